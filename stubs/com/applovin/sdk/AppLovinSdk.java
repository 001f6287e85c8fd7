// Stand-in for AppLovin SDK: the SDK instance; its mediation debugger shows nothing.
package com.applovin.sdk;

import android.content.Context;

public final class AppLovinSdk {
    private static final AppLovinSdk INSTANCE = new AppLovinSdk();

    private AppLovinSdk() {
    }

    public static AppLovinSdk getInstance(Context context) {
        return INSTANCE;
    }

    /**
     * Empty here, unlike AppLovin's, which opens a debugger screen.
     */
    public void showMediationDebugger() {
    }
}
