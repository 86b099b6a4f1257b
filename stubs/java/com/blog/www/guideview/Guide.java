/*
 * Stand-in for guideview's com.blog.www.guideview.Guide (com.binioter:guideview, not served by
 * any registry here), written for this app with only the members it calls.
 * show(Activity) lays a translucent mask over the activity with a hole around the target view,
 * places the components beside the hole, and removes itself when the user taps it.
 */
package com.blog.www.guideview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class Guide {

    private static final int ANCHOR_LEFT = 1;
    private static final int ANCHOR_TOP = 2;
    private static final int ANCHOR_RIGHT = 3;
    private static final int ANCHOR_BOTTOM = 4;
    private static final int ANCHOR_OVER = 5;
    private static final int FIT_START = 32;
    private static final int FIT_END = 48;

    private final GuideBuilder config;
    private boolean checkLocInWindow = true;
    private MaskView mask;

    Guide(GuideBuilder config) {
        this.config = config;
    }

    /**
     * True: the target's place is read from its location in the window; false: from its location
     * on screen. Either is turned into a place inside the mask.
     */
    public void setShouldCheckLocInWindow(boolean check) {
        checkLocInWindow = check;
    }

    /** Shows the guide over {@code activity}; does nothing when it is already showing. */
    public void show(Activity activity) {
        if (activity == null || mask != null || activity.isFinishing()) {
            return;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        mask = new MaskView(activity);
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (Component component : config.components) {
            View view = component.getView(inflater);
            mask.addView(view, new ComponentParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, component));
        }
        decor.addView(mask, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (config.visibilityListener != null) {
            config.visibilityListener.onShown();
        }
    }

    /** Removes the mask and tells the listener. */
    void dismiss() {
        // dismiss() is package-private in this stub and runs only from the mask's own touch
        // handling, while guideview's Guide has a public dismiss() that callers can use.
        if (mask == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) mask.getParent();
        if (parent != null) {
            parent.removeView(mask);
        }
        mask = null;
        if (config.visibilityListener != null) {
            config.visibilityListener.onDismiss();
        }
    }

    /** The highlighted area, in the mask's coordinates, padding included. */
    private RectF targetRect(View maskView) {
        RectF r = new RectF();
        View target = config.targetView;
        if (target == null) {
            return r;
        }
        int[] t = new int[2];
        int[] m = new int[2];
        if (checkLocInWindow) {
            target.getLocationInWindow(t);
            maskView.getLocationInWindow(m);
        } else {
            target.getLocationOnScreen(t);
            maskView.getLocationOnScreen(m);
        }
        float left = t[0] - m[0];
        float top = t[1] - m[1];
        r.set(left - config.paddingLeft, top - config.paddingTop,
                left + target.getWidth() + config.paddingRight,
                top + target.getHeight() + config.paddingBottom);
        return r;
    }

    private final class MaskView extends FrameLayout {
        private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint dashPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        private RectF hole = new RectF();

        MaskView(Context context) {
            super(context);
            setWillNotDraw(false);
            setClickable(true);
            maskPaint.setColor(Color.argb(config.alpha, 0, 0, 0));
            dashPaint.setColor(Color.WHITE);
            dashPaint.setStyle(Paint.Style.STROKE);
            float density = context.getResources().getDisplayMetrics().density;
            dashPaint.setStrokeWidth(Math.max(1f, density));
            dashPaint.setPathEffect(new DashPathEffect(new float[]{6 * density, 4 * density}, 0));
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            hole = targetRect(this);
            int width = r - l;
            int height = b - t;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                Component c = ((ComponentParams) child.getLayoutParams()).component;
                int cw = child.getMeasuredWidth();
                int ch = child.getMeasuredHeight();
                float x;
                float y;
                switch (c.getAnchor()) {
                    case ANCHOR_LEFT:
                        x = hole.left - cw;
                        y = along(c.getFitPosition(), hole.top, hole.bottom, ch);
                        break;
                    case ANCHOR_TOP:
                        x = along(c.getFitPosition(), hole.left, hole.right, cw);
                        y = hole.top - ch;
                        break;
                    case ANCHOR_RIGHT:
                        x = hole.right;
                        y = along(c.getFitPosition(), hole.top, hole.bottom, ch);
                        break;
                    case ANCHOR_OVER:
                        x = along(c.getFitPosition(), hole.left, hole.right, cw);
                        y = along(c.getFitPosition(), hole.top, hole.bottom, ch);
                        break;
                    case ANCHOR_BOTTOM:
                    default:
                        x = along(c.getFitPosition(), hole.left, hole.right, cw);
                        y = hole.bottom;
                        break;
                }
                int cx = (int) (x + c.getXOffset());
                int cy = (int) (y + c.getYOffset());
                cx = Math.max(0, Math.min(cx, Math.max(0, width - cw)));
                cy = Math.max(0, Math.min(cy, Math.max(0, height - ch)));
                child.layout(cx, cy, cx + cw, cy + ch);
            }
        }

        private float along(int fit, float start, float end, int size) {
            if (fit == FIT_START) {
                return start;
            }
            if (fit == FIT_END) {
                return end - size;
            }
            return (start + end - size) / 2f;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            path.reset();
            path.setFillType(Path.FillType.EVEN_ODD);
            path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            addHole(path);
            canvas.drawPath(path, maskPaint);
            if (config.dashed) {
                Path outline = new Path();
                addHole(outline);
                canvas.drawPath(outline, dashPaint);
            }
        }

        private void addHole(Path p) {
            if (config.graphStyle == 1) {
                float radius = Math.max(hole.width(), hole.height()) / 2f;
                p.addCircle(hole.centerX(), hole.centerY(), radius, Path.Direction.CCW);
            } else {
                p.addRoundRect(hole, config.corner, config.corner, Path.Direction.CCW);
            }
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent event) {
            boolean inTarget = hole.contains(event.getX(), event.getY());
            // Any touch that ends dismisses the guide in this stub; guideview can turn that off
            // with GuideBuilder.setAutoDismiss, which this builder lacks.
            if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                dismiss();
            }
            // false lets the touch reach the views below the mask
            return !(config.outsideTouchable || (inTarget && !config.overlayTarget));
        }
    }

    /** Layout params of a component view inside the mask: remembers its component. */
    private static final class ComponentParams extends FrameLayout.LayoutParams {
        final Component component;

        ComponentParams(int width, int height, Component component) {
            super(width, height);
            this.component = component;
        }
    }
}
