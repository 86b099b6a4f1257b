/*
 * Stand-in for com.github.mikephil.charting.charts.BarChart from
 * MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served by any registry here), written for this app with only the members its code calls.
 * Draws the (stacked) bars of its BarData over a left value axis with optional grid lines and the
 * x labels from the x axis formatter; a tap on a bar shows the marker above it.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.highlight.Range;

/**
 * Neither the legend nor the description is ever drawn by this stub, whatever their switches say,
 * while MPAndroidChart's BarChart draws both while they are enabled.
 */
public class BarChart extends Chart<BarData> {

    private final YAxis axisLeft = new YAxis();
    /**
     * This stub never reads or draws the right axis, so its settings change nothing, while
     * MPAndroidChart's BarChart draws a right axis as well while it is enabled.
     */
    private final YAxis axisRight = new YAxis();
    private final XAxis xAxis = new XAxis();
    private boolean drawGridBackground;
    /**
     * Starts on here, whereas MPAndroidChart's BarChart starts with full-bar highlighting off.
     */
    private boolean highlightFullBar = true;
    private final RectF content = new RectF();
    private float xMin;
    private float xMax;
    private float yMin;
    private float yMax;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    /** Fills the area behind the bars with light grey when on. */
    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    /** When on, a tap selects the whole stacked bar; when off, the tapped segment. */
    public void setHighlightFullBarEnabled(boolean enabled) {
        highlightFullBar = enabled;
    }

    /** Pinch zoom is not offered by this stand-in; kept for the callers that turn it off. */
    public void setPinchZoom(boolean enabled) {
    }

    // ---- geometry

    private void computeBounds() {
        xMin = Float.MAX_VALUE;
        xMax = -Float.MAX_VALUE;
        yMin = 0;
        yMax = 0;
        for (BarDataSet set : data.getDataSets()) {
            for (BarEntry e : set.getEntries()) {
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                for (Range r : e.getRanges()) {
                    yMin = Math.min(yMin, Math.min(r.from, r.to));
                    yMax = Math.max(yMax, Math.max(r.from, r.to));
                }
            }
        }
        if (xMin > xMax) {
            xMin = 0;
            xMax = 0;
        }
        if (axisLeft.hasAxisMinimum()) {
            yMin = axisLeft.getAxisMinimum();
        }
        if (yMax <= yMin) {
            yMax = yMin + 1;
        }
        // The top is only rounded up to whole label steps, with no extra room above the tallest
        // bar, while MPAndroidChart's YAxis by default adds 10% of the range on top.
        yMax = niceCeil(yMax - yMin, axisLeft.getLabelCount() - 1) + yMin;
        float labelW = axisLeft.isEnabled() ? textPaint.measureText(axisLeft.getFormattedLabel(yMax)) + dp(8) : dp(4);
        float labelH = textPaint.getTextSize() + dp(6);
        content.set(getPaddingLeft() + labelW, getPaddingTop() + dp(8) + (xAxis.isBottom() ? 0 : labelH),
                getWidth() - getPaddingRight() - dp(8), getHeight() - getPaddingBottom() - (xAxis.isBottom() ? labelH : 0));
    }

    private static float niceCeil(float range, int steps) {
        float raw = range / Math.max(1, steps);
        float mag = (float) Math.pow(10, Math.floor(Math.log10(raw)));
        float norm = raw / mag;
        float step = norm <= 1 ? 1 : norm <= 2 ? 2 : norm <= 5 ? 5 : 10;
        return step * mag * Math.max(1, steps);
    }

    private float px(float x) {
        float slots = xMax - xMin + 1;
        return content.left + (x - xMin + 0.5f) / slots * content.width();
    }

    private float py(float y) {
        return content.bottom - (y - yMin) / (yMax - yMin) * content.height();
    }

    private float halfBar() {
        float slots = xMax - xMin + 1;
        return data.getBarWidth() / slots * content.width() / 2f;
    }

    // ---- drawing

    @Override
    protected void drawChart(Canvas canvas) {
        computeBounds();
        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xFFF0F0F0);
            canvas.drawRect(content, paint);
        }
        paint.setStrokeWidth(dp(0.7f));
        int steps = axisLeft.getLabelCount() - 1;
        textPaint.setTextAlign(Paint.Align.RIGHT);
        for (int i = 0; i <= steps; i++) {
            float v = yMin + (yMax - yMin) * i / steps;
            float y = py(v);
            if (axisLeft.isEnabled() && axisLeft.isDrawGridLinesEnabled()) {
                paint.setColor(0xFFE0E0E0);
                canvas.drawLine(content.left, y, content.right, y, paint);
            }
            if (axisLeft.isEnabled()) {
                canvas.drawText(axisLeft.getFormattedLabel(v), content.left - dp(4), y + textPaint.getTextSize() / 3, textPaint);
            }
        }
        paint.setColor(0xFF999999);
        if (axisLeft.isEnabled() && axisLeft.isDrawAxisLineEnabled()) {
            canvas.drawLine(content.left, content.top, content.left, content.bottom, paint);
        }
        if (xAxis.isEnabled() && xAxis.isDrawAxisLineEnabled()) {
            canvas.drawLine(content.left, py(Math.max(yMin, 0)), content.right, py(Math.max(yMin, 0)), paint);
        }
        textPaint.setTextAlign(Paint.Align.CENTER);
        float step = Math.max(1f, xAxis.getGranularity());
        for (float x = xMin; x <= xMax; x += step) {
            float cx = px(x);
            if (xAxis.isEnabled() && xAxis.isDrawGridLinesEnabled()) {
                paint.setColor(0xFFE0E0E0);
                canvas.drawLine(cx, content.top, cx, content.bottom, paint);
            }
            if (xAxis.isEnabled()) {
                float ly = xAxis.isBottom() ? content.bottom + textPaint.getTextSize() + dp(3) : content.top - dp(4);
                canvas.drawText(xAxis.getFormattedLabel(x), cx, ly, textPaint);
            }
        }
        paint.setStyle(Paint.Style.FILL);
        float half = halfBar();
        for (BarDataSet set : data.getDataSets()) {
            for (BarEntry e : set.getEntries()) {
                Range[] ranges = e.getRanges();
                float cx = px(e.getX());
                for (int i = 0; i < ranges.length; i++) {
                    paint.setColor(set.getColor(i));
                    float top = py(ranges[i].to * phaseY);
                    float bottom = py(ranges[i].from * phaseY);
                    canvas.drawRect(cx - half, Math.min(top, bottom), cx + half, Math.max(top, bottom), paint);
                }
                if (e == highlighted && set.getHighLightAlpha() > 0) {
                    paint.setColor(set.getHighLightAlpha() << 24);
                    canvas.drawRect(cx - half, py(e.getY() * phaseY), cx + half, py(Math.max(yMin, 0)), paint);
                }
            }
        }
    }

    @Override
    protected boolean findValueAt(float x, float y) {
        computeBounds();
        float half = halfBar();
        for (BarDataSet set : data.getDataSets()) {
            for (BarEntry e : set.getEntries()) {
                float cx = px(e.getX());
                if (x >= cx - half && x <= cx + half) {
                    int stack = -1;
                    if (!highlightFullBar) {
                        Range[] ranges = e.getRanges();
                        float value = yMin + (content.bottom - y) / content.height() * (yMax - yMin);
                        for (int i = 0; i < ranges.length; i++) {
                            if (value >= Math.min(ranges[i].from, ranges[i].to) && value <= Math.max(ranges[i].from, ranges[i].to)) {
                                stack = i;
                            }
                        }
                    }
                    if (highlighted == e) {
                        highlighted = null;
                        return false;
                    }
                    highlighted = e;
                    highlight = new Highlight(e.getX(), e.getY(), stack);
                    highlightX = cx;
                    highlightY = py(e.getY());
                    return true;
                }
            }
        }
        return false;
    }
}
