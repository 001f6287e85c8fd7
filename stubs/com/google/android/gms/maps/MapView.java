// Stand-in for Google Play services (maps): a plain view that draws a map-coloured field and the marker the camera centres on.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

public class MapView extends View {
    private final GoogleMap map = new GoogleMap(this);
    private final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFFE6E1D3);
        markerPaint.setColor(0xFFDB4437);
    }

    /**
     * Does nothing here; the real MapView needs each of these calls forwarded to show its map.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void onLowMemory() {
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }

    // The marker is drawn where it lies from the camera's target, a degree being 256 * 2^zoom / 360 dp.
    @Override
    protected void onDraw(Canvas canvas) {
        if (map.marker == null || map.camera == null) {
            return;
        }
        float scale = (float) (256 * Math.pow(2, map.camera.zoom) / 360) * getResources().getDisplayMetrics().density;
        float x = getWidth() / 2f + (float) (map.marker.position.longitude - map.camera.target.longitude) * scale;
        float y = getHeight() / 2f - (float) (map.marker.position.latitude - map.camera.target.latitude) * scale;
        float radius = 12 * getResources().getDisplayMetrics().density;
        canvas.drawCircle(x, y - radius, radius, markerPaint);
    }
}
