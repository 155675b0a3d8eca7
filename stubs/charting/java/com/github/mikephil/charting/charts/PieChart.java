// Stand-in for com.github.mikephil.charting.charts.PieChart (MPAndroidChart): one slice per entry,
// clockwise from the top, with the entry's label and its value (or share in percent) on the
// slice. A tap selects the slice under it.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.ChartUtils;

import java.util.List;

/**
 * Draws the single data set as a full disc of slices clockwise from the top, whereas
 * MPAndroidChart by default leaves a hole in the centre; a selected slice here is moved outward by
 * half the padding rather than drawn with a larger radius by the data set's selection shift.
 */
public class PieChart extends Chart<PieData> {

    private boolean usePercentValues;
    private final RectF oval = new RectF();

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Values are written as their share of the whole, in percent. */
    public void setUsePercentValues(boolean enabled) {
        this.usePercentValues = enabled;
    }

    @Override
    protected void collectLegend(List<String> labels, List<Integer> colors) {
        PieDataSet set = mData.getDataSet();
        for (int i = 0; i < set.getEntryCount(); i++) {
            labels.add(set.getEntryForIndex(i).getLabel());
            colors.add(set.getColor(i));
        }
    }

    @Override
    protected void drawChart(Canvas canvas, float height) {
        float pad = 8 * mDensity;
        float radius = Math.min(getWidth(), height) / 2f - pad;
        if (radius <= 0) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = height / 2f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        PieDataSet set = mData.getDataSet();
        float sum = mData.getYValueSum();
        float start = -90f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = sum > 0 ? e.getValue() / sum * 360f : 0f;
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(set.getColor(i));
            // 选中的扇形稍微外移
            float shift = mHighlighted != null && (int) mHighlighted.getX() == i ? pad / 2 : 0f;
            double mid = Math.toRadians(start + sweep / 2);
            float dx = (float) Math.cos(mid) * shift;
            float dy = (float) Math.sin(mid) * shift;
            canvas.drawArc(new RectF(oval.left + dx, oval.top + dy, oval.right + dx, oval.bottom + dy),
                    start, sweep, true, mPaint);
            if (set.isDrawValuesEnabled() && sweep > 0) {
                float tx = cx + (float) Math.cos(mid) * radius * 0.6f;
                float ty = cy + (float) Math.sin(mid) * radius * 0.6f;
                mTextPaint.setTextSize(set.getValueTextSize());
                mTextPaint.setColor(set.getValueTextColor());
                mTextPaint.setTextAlign(Paint.Align.CENTER);
                String value = usePercentValues
                        ? ChartUtils.format(Math.round(e.getValue() / sum * 1000f) / 10f) + " %"
                        : ChartUtils.format(e.getValue());
                if (e.getLabel() != null && !e.getLabel().isEmpty()) {
                    canvas.drawText(e.getLabel(), tx, ty, mTextPaint);
                    ty += mTextPaint.getFontSpacing();
                }
                canvas.drawText(value, tx, ty, mTextPaint);
            }
            start += sweep;
        }
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float px, float py) {
        float dx = px - oval.centerX();
        float dy = py - oval.centerY();
        if (dx * dx + dy * dy > oval.width() * oval.width() / 4) {
            return null;
        }
        // 从顶部顺时针的角度
        float angle = (float) Math.toDegrees(Math.atan2(dy, dx)) + 90f;
        if (angle < 0) {
            angle += 360f;
        }
        PieDataSet set = mData.getDataSet();
        float sum = mData.getYValueSum();
        float start = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = sum > 0 ? set.getEntryForIndex(i).getValue() / sum * 360f : 0f;
            if (angle >= start && angle < start + sweep) {
                return new Highlight(i, set.getEntryForIndex(i).getValue(), 0);
            }
            start += sweep;
        }
        return null;
    }

    /** A slice's highlight carries its index as x. */
    @Override
    protected Entry getEntryForHighlight(Highlight h) {
        return mData.getDataSet().getEntryForIndex((int) h.getX());
    }
}
