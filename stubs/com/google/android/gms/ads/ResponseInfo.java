// Stand-in for Google Mobile Ads (AdMob): the response of an ad network (there is none here).
package com.google.android.gms.ads;

public final class ResponseInfo {
    private ResponseInfo() {
    }

    public String getMediationAdapterClassName() {
        return null;
    }
}
