/*
 * Stand-in for guideview's com.blog.www.guideview.GuideBuilder (com.binioter:guideview, not
 * served by any registry here), written for this app with only the members it calls.
 * Collects the target view, the look of the highlight and the components, then builds a Guide.
 */
package com.blog.www.guideview;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class GuideBuilder {

    /** Told when the guide appears and when the user dismisses it. */
    public interface OnVisibilityChangedListener {
        void onShown();

        void onDismiss();
    }

    View targetView;
    int alpha = 255;
    int corner;
    int graphStyle; // 0 rounded rectangle, 1 circle
    int paddingLeft;
    int paddingTop;
    int paddingRight;
    int paddingBottom;
    boolean dashed;
    boolean overlayTarget;
    boolean outsideTouchable;
    final List<Component> components = new ArrayList<Component>();
    OnVisibilityChangedListener visibilityListener;
    private boolean built;

    public GuideBuilder() {
    }

    public GuideBuilder setTargetView(View view) {
        checkOpen();
        targetView = view;
        return this;
    }

    /** Alpha (0..255) of the dark mask around the target. */
    public GuideBuilder setAlpha(int alpha) {
        checkOpen();
        this.alpha = Math.max(0, Math.min(255, alpha));
        return this;
    }

    /** Corner radius (px) of the highlighted rectangle. */
    public GuideBuilder setHighTargetCorner(int corner) {
        checkOpen();
        this.corner = Math.max(0, corner);
        return this;
    }

    /** Shape of the highlight: 0 rounded rectangle, 1 circle. */
    public GuideBuilder setHighTargetGraphStyle(int style) {
        checkOpen();
        this.graphStyle = style;
        return this;
    }

    public GuideBuilder setHighTargetPaddingLeft(int padding) {
        checkOpen();
        paddingLeft = padding;
        return this;
    }

    public GuideBuilder setHighTargetPaddingRight(int padding) {
        checkOpen();
        paddingRight = padding;
        return this;
    }

    public GuideBuilder setHighTargetPaddingTop(int padding) {
        checkOpen();
        paddingTop = padding;
        return this;
    }

    public GuideBuilder setHighTargetPaddingBottom(int padding) {
        checkOpen();
        paddingBottom = padding;
        return this;
    }

    /** Draws a dashed line around the highlight. */
    public GuideBuilder setDashedEnabled(boolean enabled) {
        checkOpen();
        dashed = enabled;
        return this;
    }

    /** When true the mask also covers the target (clicks on the target do not reach it). */
    public GuideBuilder setOverlayTarget(boolean overlay) {
        checkOpen();
        overlayTarget = overlay;
        return this;
    }

    /** When true, touches on the mask go through to the screen below instead of dismissing. */
    public GuideBuilder setOutsideTouchable(boolean touchable) {
        checkOpen();
        outsideTouchable = touchable;
        return this;
    }

    public GuideBuilder addComponent(Component component) {
        checkOpen();
        components.add(component);
        return this;
    }

    public GuideBuilder setOnVisibilityChangedListener(OnVisibilityChangedListener listener) {
        checkOpen();
        visibilityListener = listener;
        return this;
    }

    public Guide createGuide() {
        checkOpen();
        built = true;
        return new Guide(this);
    }

    private void checkOpen() {
        if (built) {
            throw new IllegalStateException("GuideBuilder already built its Guide");
        }
    }
}
