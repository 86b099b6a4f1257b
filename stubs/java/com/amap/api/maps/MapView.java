// Stand-in for the AMap 3D map SDK's MapView (com.amap.api:3dmap): the served SDK draws with native GL
// libraries that cannot load here. A plain view that places the markers it is given around the camera's target
// and shows a marker's info window; only the members the app calls.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

public class MapView extends FrameLayout {
    private final AMap map = new AMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setBackgroundColor(Color.rgb(0xE8, 0xEE, 0xE0));
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
        // the map is "loaded" once the view has been laid out
        post(new Runnable() {
            @Override
            public void run() {
                map.loaded();
            }
        });
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
        removeAllViews();
    }

    /** Screen position of a point: the camera's target at the centre, 2^zoom pixels per 1/256 degree. */
    float[] toScreen(LatLng p) {
        LatLng c = map.target();
        double scale = Math.pow(2, map.zoom());
        return new float[]{(float) (getWidth() / 2 + (p.longitude - c.longitude) * scale),
                (float) (getHeight() / 2 - (p.latitude - c.latitude) * scale)};
    }

    void showInfoWindow(Marker marker, View window) {
        removeAllViews();
        if (window == null) return;
        addView(window, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.LEFT));
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // the info window sits above the marker it belongs to
        Marker shown = map.shownMarker();
        if (shown != null && getChildCount() > 0) {
            View w = getChildAt(0);
            float[] xy = toScreen(shown.getPosition());
            int l = (int) xy[0] - w.getMeasuredWidth() / 2, t = (int) xy[1] - w.getMeasuredHeight() - 24;
            w.layout(l, t, l + w.getMeasuredWidth(), t + w.getMeasuredHeight());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Marker m : map.markers()) {
            float[] xy = toScreen(m.getPosition());
            paint.setColor(Color.HSVToColor(new float[]{m.getHue(), 0.9f, 0.9f}));
            canvas.drawCircle(xy[0], xy[1] - 12, 12, paint);
        }
    }
}
