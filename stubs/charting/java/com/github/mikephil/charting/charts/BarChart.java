// Stand-in for com.github.mikephil.charting.charts.BarChart (MPAndroidChart): vertical bars, one per
// entry; several data sets stand side by side at each x. A tap selects the bar under it.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.ChartUtils;

public class BarChart extends BarLineChartBase<BarData> {

    // 每个 x 上所有柱子合占的宽度（x 单位）
    private static final float GROUP_WIDTH = 0.6f;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void drawData(Canvas canvas) {
        int setCount = mData.getDataSetCount();
        // This stub always splits a fixed 0.6 x units among the sets, side by side. In
        // MPAndroidChart each bar is BarData's width (0.85 by default), and several sets overlap
        // at the same x unless groupBars is called.
        float barWidth = GROUP_WIDTH / setCount;
        float base = Math.max(mYMin, 0f);
        for (int i = 0; i < setCount; i++) {
            BarDataSet set = mData.getDataSetByIndex(i);
            for (int j = 0; j < set.getEntryCount(); j++) {
                BarEntry e = set.getEntryForIndex(j);
                float x0 = e.getX() - GROUP_WIDTH / 2 + i * barWidth;
                RectF r = rect(x0, x0 + barWidth, base, e.getY());
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getColor(j));
                canvas.drawRect(r, mPaint);
                if (mHighlighted != null && mHighlighted.getDataSetIndex() == i && mHighlighted.getX() == e.getX()) {
                    mPaint.setColor(0x40000000);
                    canvas.drawRect(r, mPaint);
                }
                if (set.isDrawValuesEnabled()) {
                    mTextPaint.setTextSize(set.getValueTextSize());
                    if (isHorizontal()) {
                        String text = ChartUtils.format(e.getY());
                        float x = r.right + 2 * mDensity + mTextPaint.measureText(text) / 2;
                        drawValueText(canvas, set, e.getY(), x, r.centerY() - (mTextPaint.ascent() + mTextPaint.descent()) / 2);
                    } else {
                        drawValueText(canvas, set, e.getY(), r.centerX(), r.top - 2 * mDensity);
                    }
                }
            }
        }
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float px, float py) {
        if (!mContent.contains(px, py)) {
            return null;
        }
        float value = xValueAt(px, py);
        int x = Math.round(value);
        float offset = value - (x - GROUP_WIDTH / 2);
        if (offset < 0 || offset >= GROUP_WIDTH) {
            return null;
        }
        int setIndex = (int) (offset / (GROUP_WIDTH / mData.getDataSetCount()));
        BarEntry e = mData.getDataSetByIndex(setIndex).getEntryForXValue(x);
        return e == null ? null : new Highlight(e.getX(), e.getY(), setIndex);
    }
}
