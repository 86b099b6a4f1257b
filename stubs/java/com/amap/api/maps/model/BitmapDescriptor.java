// Stand-in for the AMap 3D map SDK's BitmapDescriptor (see com.amap.api.maps.MapView): a marker's colour (hue).
package com.amap.api.maps.model;

public final class BitmapDescriptor {
    final float hue;

    BitmapDescriptor(float hue) {
        this.hue = hue;
    }
}
