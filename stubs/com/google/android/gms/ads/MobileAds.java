// Stand-in for Google Mobile Ads (AdMob): the SDK entry point; it is ready at once.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context) {
    }
}
