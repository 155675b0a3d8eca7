// Stand-in for com.github.mikephil.charting.data.LineDataSet (MPAndroidChart): the points of one
// line, its width and the circles on its points.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.utils.ChartUtils;

import java.util.List;

public class LineDataSet extends DataSet<Entry> {
    // 像素
    private float lineWidth = ChartUtils.dpToPx(1f);
    private float circleRadius = ChartUtils.dpToPx(4f);
    private int circleColor = 0xFF5490EB;

    public LineDataSet(List<Entry> values, String label) {
        super(values, label);
    }

    /** Line width in dp. */
    public void setLineWidth(float width) {
        this.lineWidth = ChartUtils.dpToPx(width);
    }

    public float getLineWidth() {
        return lineWidth;
    }

    /** Radius of the point circles in dp. */
    public void setCircleRadius(float radius) {
        this.circleRadius = ChartUtils.dpToPx(radius);
    }

    public float getCircleRadius() {
        return circleRadius;
    }

    public void setCircleColor(int color) {
        this.circleColor = color;
    }

    public int getCircleColor() {
        return circleColor;
    }
}
