// Stand-in for com.github.mikephil.charting.charts.LineChart (MPAndroidChart): each data set drawn
// as a polyline through its entries with a circle on each point. A tap selects the point whose x
// is nearest to it (of several lines, the one nearest in value).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * Draws each data set as a straight-segment polyline with a filled circle on every point and a
 * vertical highlight line in one fixed colour, whereas MPAndroidChart by default draws both a
 * vertical and a horizontal highlight line in the data set's highlight colour and leaves a hole in
 * each point circle.
 */
public class LineChart extends BarLineChartBase<LineData> {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void drawData(Canvas canvas) {
        if (mHighlighted != null) {
            // 选中点的竖线
            float[] p = point(mHighlighted.getX(), mHighlighted.getY());
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(mDensity);
            mPaint.setColor(0xFFFA842D);
            canvas.drawLine(p[0], mContent.top, p[0], mContent.bottom, mPaint);
        }
        for (LineDataSet set : mData.getDataSets()) {
            Path path = new Path();
            for (int j = 0; j < set.getEntryCount(); j++) {
                Entry e = set.getEntryForIndex(j);
                float[] p = point(e.getX(), e.getY());
                if (j == 0) {
                    path.moveTo(p[0], p[1]);
                } else {
                    path.lineTo(p[0], p[1]);
                }
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(set.getLineWidth());
            mPaint.setColor(set.getColor());
            canvas.drawPath(path, mPaint);
            for (int j = 0; j < set.getEntryCount(); j++) {
                Entry e = set.getEntryForIndex(j);
                float[] p = point(e.getX(), e.getY());
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getCircleColor());
                canvas.drawCircle(p[0], p[1], set.getCircleRadius(), mPaint);
                if (set.isDrawValuesEnabled()) {
                    drawValueText(canvas, set, e.getY(), p[0], p[1] - set.getCircleRadius() - 3 * mDensity);
                }
            }
        }
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float px, float py) {
        if (!mContent.contains(px, py)) {
            return null;
        }
        Highlight best = null;
        float bestDx = Float.MAX_VALUE;
        float bestDy = Float.MAX_VALUE;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            LineDataSet set = mData.getDataSetByIndex(i);
            for (Entry e : set.getValues()) {
                float[] p = point(e.getX(), e.getY());
                float dx = Math.abs(p[0] - px);
                float dy = Math.abs(p[1] - py);
                if (dx < bestDx || (dx == bestDx && dy < bestDy)) {
                    bestDx = dx;
                    bestDy = dy;
                    best = new Highlight(e.getX(), e.getY(), i);
                }
            }
        }
        return best;
    }
}
