/*
 * Takes MotionEvents, reports whether a scale gesture is active, and passes the gestures it
 * detects to one listener.
 */
package com.obtafen.library.photoview.gestures;

import android.view.MotionEvent;

public interface GestureDetector {

    boolean onTouchEvent(MotionEvent ev);

    boolean isScaling();

    void setOnGestureListener(OnGestureListener listener);
    
}
