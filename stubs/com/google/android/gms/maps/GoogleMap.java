// Stand-in for Google Play services (maps): the map of a MapView, which keeps its marker and camera and draws them.
package com.google.android.gms.maps;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

public final class GoogleMap {
    private final MapView view;
    private final UiSettings uiSettings = new UiSettings();
    private boolean myLocationEnabled;
    Marker marker;
    CameraUpdate camera;

    GoogleMap(MapView view) {
        this.view = view;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationEnabled(boolean enabled) {
        // Only the flag is kept; the real map throws SecurityException without location
        // permission.
        myLocationEnabled = enabled;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Marker addMarker(MarkerOptions options) {
        // Replaces the one kept marker; the real map keeps every added marker.
        marker = new Marker(options.getPosition());
        view.invalidate();
        return marker;
    }

    public void animateCamera(CameraUpdate update) {
        camera = update;
        view.invalidate();
    }

    public void snapshot(SnapshotReadyCallback callback) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        callback.onSnapshotReady(bitmap);
    }

    public interface SnapshotReadyCallback {
        void onSnapshotReady(Bitmap snapshot);
    }
}
