// Stand-in for Google Mobile Ads (AdMob): marker type of a mediation adapter that takes extras.
package com.google.android.gms.ads.mediation;

public interface MediationExtrasReceiver {
}
