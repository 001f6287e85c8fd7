// Stand-in for Google Play services (maps): a marker on the map.
package com.google.android.gms.maps.model;

public final class Marker {
    public final LatLng position;

    public Marker(LatLng position) {
        this.position = position;
    }
}
