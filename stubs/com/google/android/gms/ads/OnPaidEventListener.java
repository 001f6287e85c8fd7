// Stand-in for Google Mobile Ads (AdMob): paid-event listener (no ad earns here, so it is never called).
package com.google.android.gms.ads;

public interface OnPaidEventListener {
    void onPaidEvent(AdValue adValue);
}
