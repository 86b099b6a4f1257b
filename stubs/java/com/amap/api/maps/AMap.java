// Stand-in for the AMap 3D map SDK's AMap (see MapView): holds the markers and the camera of its MapView.
package com.amap.api.maps;

import android.view.View;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    private final MapView view;
    private final List<Marker> markers = new ArrayList<>();
    private InfoWindowAdapter infoWindowAdapter;
    private OnMapLoadedListener onMapLoadedListener;
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 10, 0, 0);
    private Marker shown;

    AMap(MapView view) {
        this.view = view;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        onMapLoadedListener = listener;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker m = new Marker(this, options);
        markers.add(m);
        if (markers.size() == 1) camera = new CameraPosition(options.getPosition(), camera.zoom, camera.tilt, camera.bearing);
        view.invalidate();
        return m;
    }

    public void moveCamera(CameraUpdate update) {
        camera = update.position;
        view.requestLayout();
        view.invalidate();
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    /** Used by Marker.showInfoWindow. */
    public void showInfoWindow(Marker marker) {
        shown = marker;
        View w = null;
        if (infoWindowAdapter != null) {
            w = infoWindowAdapter.getInfoWindow(marker);
            if (w == null) w = infoWindowAdapter.getInfoContents(marker);
        }
        view.showInfoWindow(marker, w);
    }

    void loaded() {
        if (onMapLoadedListener != null) onMapLoadedListener.onMapLoaded();
    }

    LatLng target() {
        return camera.target;
    }

    float zoom() {
        return camera.zoom;
    }

    List<Marker> markers() {
        return markers;
    }

    Marker shownMarker() {
        return shown;
    }
}
