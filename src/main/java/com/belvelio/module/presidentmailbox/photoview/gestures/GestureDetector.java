package com.belvelio.module.presidentmailbox.photoview.gestures;

import android.view.MotionEvent;

/**
 * Detects various gestures and events.
 * Users might register a {@link OnGestureListener} implementation with this class to
 * be notified of gesture events.
 */
public interface GestureDetector {

    boolean onTouchEvent(MotionEvent ev);

    boolean isScaling();

    /**
     * Sets the listener that receives the drag, fling and scale callbacks.
     */
    void setOnGestureListener(OnGestureListener listener);
}
