// Stand-in for Google Play services (maps): the map's gesture settings, kept and not acted on.
package com.google.android.gms.maps;

public final class UiSettings {
    private boolean zoomGesturesEnabled = true;

    public void setAllGesturesEnabled(boolean enabled) {
        // Only the zoom flag exists here; the real call sets every gesture.
        zoomGesturesEnabled = enabled;
    }

    public boolean isZoomGesturesEnabled() {
        return zoomGesturesEnabled;
    }

    public void setZoomGesturesEnabled(boolean enabled) {
        zoomGesturesEnabled = enabled;
    }
}
