/*
 * Stand-in for com.github.mikephil.charting.charts.PieChart from
 * MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served by any registry here), written for this app with only the members its code calls.
 * Draws the slices of its PieData as a full circle (or a ring when the hole is on), each value
 * written on its slice (as a share of the total when percent values are on) and, optionally, the
 * entry labels and a legend; a tap on a slice pulls it out a little.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.List;

/**
 * The description is never drawn by this stub, while MPAndroidChart's PieChart draws it while it
 * is enabled.
 */
public class PieChart extends Chart<PieData> {

    private boolean drawEntryLabels = true;
    private boolean drawHole = true;
    private boolean highlightPerTap = true;
    private boolean usePercentValues;
    private final RectF oval = new RectF();

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTap = enabled;
    }

    /** When on, each slice shows its share of the total (in percent) instead of its value. */
    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    @Override
    protected boolean canHighlight() {
        return highlightPerTap;
    }

    private float total(List<PieEntry> entries) {
        float sum = 0;
        for (PieEntry e : entries) {
            sum += Math.abs(e.getValue());
        }
        return sum;
    }

    private void computeOval() {
        float legendH = getLegend().isEnabled() ? dp(20) : 0;
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom() - legendH;
        float r = Math.max(0, Math.min(w, h) / 2f - dp(8));
        float cx = getPaddingLeft() + w / 2f;
        float cy = getPaddingTop() + h / 2f;
        oval.set(cx - r, cy - r, cx + r, cy + r);
    }

    @Override
    protected void drawChart(Canvas canvas) {
        PieDataSet set = data.getDataSet();
        if (set == null) {
            return;
        }
        List<PieEntry> entries = set.getEntries();
        float total = total(entries);
        computeOval();
        float r = oval.width() / 2f;
        float start = 270f;
        paint.setStyle(Paint.Style.FILL);
        Paint values = new Paint(Paint.ANTI_ALIAS_FLAG);
        values.setColor(data.getValueTextColor());
        values.setTextSize(dp(data.getValueTextSize()));
        values.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < entries.size(); i++) {
            PieEntry e = entries.get(i);
            float sweep = total == 0 ? 0 : Math.abs(e.getValue()) / total * 360f * phaseY;
            double mid = Math.toRadians(start + sweep / 2f);
            RectF o = new RectF(oval);
            if (e == highlighted) {
                float shift = dp(6);
                o.offset((float) Math.cos(mid) * shift, (float) Math.sin(mid) * shift);
            }
            paint.setColor(set.getColor(i));
            canvas.drawArc(o, start, sweep, true, paint);
            if (sweep > 8 && set.isDrawValuesEnabled()) {
                float tr = drawHole ? r * 0.75f : r * 0.6f;
                float tx = oval.centerX() + (float) Math.cos(mid) * tr;
                float ty = oval.centerY() + (float) Math.sin(mid) * tr;
                float shown = usePercentValues && total != 0 ? Math.abs(e.getValue()) / total * 100f : e.getValue();
                String text = set.getValueFormatter() != null ? set.getValueFormatter().getFormattedValue(shown) : String.valueOf(shown);
                canvas.drawText(text, tx, ty, values);
                if (drawEntryLabels && e.getLabel() != null && e.getLabel().length() > 0) {
                    canvas.drawText(e.getLabel(), tx, ty + values.getTextSize(), values);
                }
            }
            start += sweep;
        }
        // Only the plain white hole is drawn here, with no half-transparent ring around it as
        // MPAndroidChart's PieChart draws by default.
        if (drawHole) {
            paint.setColor(0xFFFFFFFF);
            canvas.drawCircle(oval.centerX(), oval.centerY(), r * 0.5f, paint);
        }
        if (getLegend().isEnabled()) {
            float x = getPaddingLeft() + dp(8);
            float y = getHeight() - getPaddingBottom() - dp(6);
            float box = dp(8);
            textPaint.setTextAlign(Paint.Align.LEFT);
            for (int i = 0; i < entries.size(); i++) {
                String label = entries.get(i).getLabel() == null ? "" : entries.get(i).getLabel();
                paint.setColor(set.getColor(i));
                canvas.drawRect(x, y - box, x + box, y, paint);
                canvas.drawText(label, x + box + dp(3), y, textPaint);
                x += box + dp(12) + textPaint.measureText(label);
            }
        }
    }

    /**
     * Only taps reach this stub, so the pie cannot be turned by dragging, which MPAndroidChart's
     * PieChart allows by default.
     */
    @Override
    protected boolean findValueAt(float x, float y) {
        PieDataSet set = data.getDataSet();
        if (set == null) {
            return false;
        }
        computeOval();
        float dx = x - oval.centerX();
        float dy = y - oval.centerY();
        float r = oval.width() / 2f;
        if (dx * dx + dy * dy > r * r) {
            return false;
        }
        double angle = (Math.toDegrees(Math.atan2(dy, dx)) + 360 - 270 + 720) % 360;
        List<PieEntry> entries = set.getEntries();
        float total = total(entries);
        float acc = 0;
        for (int i = 0; i < entries.size(); i++) {
            PieEntry e = entries.get(i);
            float sweep = total == 0 ? 0 : Math.abs(e.getValue()) / total * 360f;
            if (angle >= acc && angle < acc + sweep) {
                if (highlighted == e) {
                    highlighted = null;
                    return false;
                }
                highlighted = e;
                highlight = new Highlight(i, e.getValue(), -1);
                highlightX = x;
                highlightY = y;
                return true;
            }
            acc += sweep;
        }
        return false;
    }
}
