// Stand-in for Google Play services (maps): there is nothing to set up.
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {
    private MapsInitializer() {
    }

    /**
     * Does nothing here, unlike the real initializer.
     */
    public static void initialize(Context context) {
    }
}
