/*
 * Stand-in for com.maplibrary.location.AMapLoc (a local wrapper around AMap location, not served
 * by any registry), written for this app with only the members it calls.
 * AMap's location service cannot run in this build (no AMap key, service or device position), so
 * each startLocation() answers the listener, on the main thread, with a failed fix: an
 * AMapLocation whose error code is ERROR_CODE_FAILURE_LOCATION. Callers treat a non-zero error
 * code as "no position".
 */
package com.maplibrary.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocation;

public class AMapLoc {

    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocListener listener;
    private boolean started;

    private final Runnable answer = new Runnable() {
        @Override
        public void run() {
            if (!started || listener == null) {
                return;
            }
            AMapLocation location = new AMapLocation("stand-in");
            location.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION);
            location.setErrorInfo("location is not available in this build");
            listener.onLocationChanged(location);
        }
    };

    public AMapLoc(Context context) {
    }

    public void setAMapLocListener(AMapLocListener listener) {
        this.listener = listener;
    }

    /** Asks for a position; the listener is answered after the current message. */
    public void startLocation() {
        started = true;
        main.removeCallbacks(answer);
        main.post(answer);
    }

    public void stopLocation() {
        started = false;
        main.removeCallbacks(answer);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }
}
