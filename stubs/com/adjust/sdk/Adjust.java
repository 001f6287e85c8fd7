// Stand-in for the Adjust SDK: the attribution entry points; it sends and records nothing.
package com.adjust.sdk;

public final class Adjust {
    private Adjust() {
    }

    /**
     * Empty here, unlike the Adjust SDK, which starts tracking with this config.
     */
    public static void onCreate(AdjustConfig config) {
    }

    public static void onResume() {
    }

    public static void onPause() {
    }

    public static void trackEvent(AdjustEvent event) {
    }

    public static void trackAdRevenue(AdjustAdRevenue adRevenue) {
    }

    public static void trackPlayStoreSubscription(AdjustPlayStoreSubscription subscription) {
    }
}
