/*
 * Builds a GradientDrawable from a ShapeAttr and sets it as a view's background.
 */
package com.obtafen.utils;

import android.annotation.TargetApi;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.View;

import com.obtafen.bean.response.ShapeAttr;

/**
 * Targets Jelly Bean because View.setBackground first appeared in API 16.
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class ShapeUtil {
    public static void setShape(View mView, ShapeAttr shapeAttr) {
        GradientDrawable gd = new GradientDrawable();//创建drawable

        // -1 marks an unset color here; a stroke also needs a nonzero width.
        if (shapeAttr.getFillColor() != -1) {
            gd.setColor(shapeAttr.getFillColor());
        }
        if (shapeAttr.getStrokeColor() != -1 && shapeAttr.getStrokeWidth() != 0) {
            gd.setStroke(shapeAttr.getStrokeWidth(), shapeAttr.getStrokeColor());
        }

        // Eight radii set each corner as x, y pairs; one value sets all corners; any other length
        // leaves the corners square.
        if (shapeAttr.getRoundRadius().length > 0) {
            if (shapeAttr.getRoundRadius().length == 8) {
                gd.setCornerRadii(shapeAttr.getRoundRadius());
            } else if (shapeAttr.getRoundRadius().length == 1) {
                gd.setCornerRadius(shapeAttr.getRoundRadius()[0]);
            }
        }
        mView.setBackground(gd);
    }
}
