package com.obtafen.bean.response;

/**
 * The look of a background shape that ShapeUtil draws: colours -1 and stroke width 0 mean "not
 * set", and one corner radius (all corners) or eight (an x/y pair each).
 */
public class ShapeAttr {
    private int fillColor = -1;
    private int strokeColor = -1;
    private int strokeWidth;
    private float[] roundRadius = new float[0];

    public int getFillColor() {
        return fillColor;
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
    }

    public int getStrokeWidth() {
        return strokeWidth;
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public float[] getRoundRadius() {
        return roundRadius;
    }

    public void setRoundRadius(float[] roundRadius) {
        this.roundRadius = roundRadius;
    }
}
