// Stand-in for the AMap 3D map SDK's Marker (see com.amap.api.maps.MapView).
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

public final class Marker {
    private final AMap map;
    private final MarkerOptions options;

    /** Made by AMap.addMarker. */
    public Marker(AMap map, MarkerOptions options) {
        this.map = map;
        this.options = options;
    }

    /** Opens this marker's info window (the map's InfoWindowAdapter view) above it. */
    public void showInfoWindow() {
        map.showInfoWindow(this);
    }

    public LatLng getPosition() {
        return options.position;
    }

    public float getHue() {
        return options.icon.hue;
    }
}
