package com.belvelio.module.presidentmailbox.photoview.gestures;

/**
 * The listener interface for receiving onGesture events.
 * The class that is interested in processing a onGesture
 * event implements this interface, and the object created
 * with that class is registered with a component using the
 * component's
 * <code>{@link GestureDetector#setOnGestureListener}</code> method. When
 * the onGesture event occurs, that object's appropriate
 * method is invoked.
 *
 * @see GestureDetector#setOnGestureListener
 */
public interface OnGestureListener {

    /**
     * dx and dy are the movement since the previous drag callback.
     */
    void onDrag(float dx, float dy);

    /**
     * Gives the start point plus the velocity along each axis.
     */
    void onFling(float startX, float startY, float velocityX,
                 float velocityY);

    /**
     * Scaling is centered on the point (focusX, focusY).
     */
    void onScale(float scaleFactor, float focusX, float focusY);

}
