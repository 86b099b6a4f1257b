// Stand-in for the AMap 3D map SDK's BitmapDescriptorFactory (see com.amap.api.maps.MapView).
package com.amap.api.maps.model;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor defaultMarker(float hue) {
        return new BitmapDescriptor(hue);
    }
}
