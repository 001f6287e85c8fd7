// Stand-in for AppLovin SDK: its resource ids that the code names, pointing at framework resources.
package com.applovin.sdk;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int applovin_ic_warning = android.R.drawable.stat_sys_warning;

        private drawable() {
        }
    }
}
