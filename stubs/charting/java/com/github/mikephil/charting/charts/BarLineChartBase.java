// Stand-in for com.github.mikephil.charting.charts.BarLineChartBase (MPAndroidChart): a chart with
// an x axis of categories and left and right value axes. It lays out the axis labels, draws the
// grid, and maps x and values to pixels (across for vertical charts, down for horizontal ones).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.ChartUtils;

public abstract class BarLineChartBase<T extends ChartData<? extends DataSet<? extends Entry>>> extends Chart<T> {

    // 数值轴大约的标签数
    private static final int VALUE_LABEL_COUNT = 6;

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private boolean dragEnabled = true;

    /** Where the data is drawn. */
    protected final RectF mContent = new RectF();
    // x 轴（类别）与数值轴的范围
    protected float mXMin, mXMax, mYMin, mYMax;
    private float yStep;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    /** Kept for the caller; the chart is never zoomed, so there is nothing to drag. */
    public void setDragEnabled(boolean enabled) {
        this.dragEnabled = enabled;
    }

    public boolean isDragEnabled() {
        return dragEnabled;
    }

    /** True when the x axis runs down the left side and values grow to the right. */
    protected boolean isHorizontal() {
        return false;
    }

    /** Pixel of an x value along the x axis (across, or down when horizontal). */
    protected float xPos(float x) {
        float f = (x - mXMin) / (mXMax - mXMin);
        return isHorizontal() ? mContent.top + f * mContent.height() : mContent.left + f * mContent.width();
    }

    /** The x value at a pixel along the x axis. */
    protected float xValueAt(float px, float py) {
        return isHorizontal()
                ? mXMin + (py - mContent.top) / mContent.height() * (mXMax - mXMin)
                : mXMin + (px - mContent.left) / mContent.width() * (mXMax - mXMin);
    }

    /** Pixel of a value along the value axis (up, or right when horizontal). */
    protected float yPos(float y) {
        float f = (y - mYMin) / (mYMax - mYMin);
        return isHorizontal() ? mContent.left + f * mContent.width() : mContent.bottom - f * mContent.height();
    }

    /** The rectangle between x0 and x1 and between values v0 and v1. */
    protected RectF rect(float x0, float x1, float v0, float v1) {
        float a = xPos(x0), b = xPos(x1), c = yPos(v0), d = yPos(v1);
        return isHorizontal()
                ? new RectF(Math.min(c, d), Math.min(a, b), Math.max(c, d), Math.max(a, b))
                : new RectF(Math.min(a, b), Math.min(c, d), Math.max(a, b), Math.max(c, d));
    }

    /** The canvas point of (x, value). */
    protected float[] point(float x, float y) {
        return isHorizontal() ? new float[]{yPos(y), xPos(x)} : new float[]{xPos(x), yPos(y)};
    }

    private void computeRanges() {
        // Every chart here gets half an x unit of padding at both ends. MPAndroidChart pads a bar
        // chart by half the bar width only after setFitBars(true); otherwise its x axis runs
        // exactly from the first x to the last.
        mXMin = mData.getXMin() - 0.5f;
        mXMax = mData.getXMax() + 0.5f;
        float min = axisLeft.getAxisMinimum();
        if (Float.isNaN(min)) {
            // With no minimum set, this stub always stretches the range to take in zero.
            // MPAndroidChart instead leaves a 10% margin below the data's minimum and need not
            // reach zero.
            min = Math.min(0f, mData.getYMin());
        }
        float max = Math.max(mData.getYMax(), min);
        if (max <= min) {
            max = min + 1f;
        }
        yStep = niceStep((max - min) / (VALUE_LABEL_COUNT - 1));
        if (axisLeft.getGranularity() > 0f) {
            yStep = Math.max(yStep, axisLeft.getGranularity());
        }
        mYMin = Float.isNaN(axisLeft.getAxisMinimum()) ? (float) Math.floor(min / yStep) * yStep : min;
        mYMax = (float) Math.ceil(max / yStep) * yStep;
        if (mYMax <= max) {
            mYMax += yStep;
        }
    }

    /** 1, 2, 2.5 or 5 times a power of ten, not below raw. */
    private static float niceStep(float raw) {
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double f = raw / magnitude;
        double nice = f <= 1 ? 1 : f <= 2 ? 2 : f <= 2.5 ? 2.5 : f <= 5 ? 5 : 10;
        return (float) (nice * magnitude);
    }

    @Override
    protected void drawChart(Canvas canvas, float height) {
        computeRanges();
        float pad = 6 * mDensity;

        // 数值轴标签
        int valueCount = Math.round((mYMax - mYMin) / yStep) + 1;
        String[] valueLabels = new String[valueCount];
        for (int i = 0; i < valueCount; i++) {
            valueLabels[i] = axisLeft.getFormattedLabel(mYMin + i * yStep);
        }
        // x 轴标签，每个整数 x 一个（按 granularity 步进）
        int xStep = Math.max(1, Math.round(xAxis.getGranularity()));
        int first = (int) Math.ceil(mXMin);
        int last = (int) Math.floor(mXMax);
        mTextPaint.setTextSize(xAxis.getTextSize());
        float xLabelHeight = mTextPaint.getFontSpacing();
        float xLabelWidth = 0f;
        for (int x = first; x <= last; x += xStep) {
            xLabelWidth = Math.max(xLabelWidth, mTextPaint.measureText(xAxis.getFormattedLabel(x)));
        }
        mTextPaint.setTextSize(axisLeft.getTextSize());
        float valueLabelHeight = mTextPaint.getFontSpacing();
        float valueLabelWidth = 0f;
        for (String label : valueLabels) {
            valueLabelWidth = Math.max(valueLabelWidth, mTextPaint.measureText(label));
        }

        if (isHorizontal()) {
            mContent.set(
                    xAxis.isEnabled() ? xLabelWidth + 2 * pad : pad,
                    axisRight.isEnabled() ? valueLabelHeight + pad : pad,
                    getWidth() - pad,
                    height - (axisLeft.isEnabled() ? valueLabelHeight + pad : pad));
        } else {
            mContent.set(
                    axisLeft.isEnabled() ? valueLabelWidth + 2 * pad : pad,
                    pad,
                    getWidth() - (axisRight.isEnabled() ? valueLabelWidth + 2 * pad : pad),
                    height - (xAxis.isEnabled() ? xLabelHeight + pad : pad));
        }
        if (mContent.width() <= 0 || mContent.height() <= 0) {
            return;
        }

        // 网格线与数值标签
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mDensity * 0.5f);
        mTextPaint.setColor(axisLeft.getTextColor());
        for (int i = 0; i < valueCount; i++) {
            float v = mYMin + i * yStep;
            float p = yPos(v);
            if (axisLeft.isDrawGridLinesEnabled()) {
                mPaint.setColor(0xFFE0E0E0);
                if (isHorizontal()) {
                    canvas.drawLine(p, mContent.top, p, mContent.bottom, mPaint);
                } else {
                    canvas.drawLine(mContent.left, p, mContent.right, p, mPaint);
                }
            }
            if (isHorizontal()) {
                mTextPaint.setTextAlign(Paint.Align.CENTER);
                if (axisLeft.isEnabled()) {
                    canvas.drawText(valueLabels[i], p, mContent.bottom + pad - mTextPaint.ascent(), mTextPaint);
                }
                if (axisRight.isEnabled()) {
                    canvas.drawText(valueLabels[i], p, mContent.top - pad / 2 - mTextPaint.descent(), mTextPaint);
                }
            } else {
                float baseline = p - (mTextPaint.ascent() + mTextPaint.descent()) / 2;
                if (axisLeft.isEnabled()) {
                    mTextPaint.setTextAlign(Paint.Align.RIGHT);
                    canvas.drawText(valueLabels[i], mContent.left - pad, baseline, mTextPaint);
                }
                if (axisRight.isEnabled()) {
                    mTextPaint.setTextAlign(Paint.Align.LEFT);
                    canvas.drawText(valueLabels[i], mContent.right + pad, baseline, mTextPaint);
                }
            }
        }

        // x 轴标签；放不下时隔几个画一个
        mTextPaint.setTextSize(xAxis.getTextSize());
        mTextPaint.setColor(xAxis.getTextColor());
        float spacing = Math.abs(xPos(first + xStep) - xPos(first));
        float needed = (isHorizontal() ? xLabelHeight : xLabelWidth) + 2 * mDensity;
        int skip = 1;
        while (spacing * skip < needed && skip < 1000) {
            skip++;
        }
        int shown = 0;
        for (int x = first; x <= last; x += xStep) {
            float p = xPos(x);
            if (xAxis.isDrawGridLinesEnabled()) {
                mPaint.setColor(0xFFE0E0E0);
                if (isHorizontal()) {
                    canvas.drawLine(mContent.left, p, mContent.right, p, mPaint);
                } else {
                    canvas.drawLine(p, mContent.top, p, mContent.bottom, mPaint);
                }
            }
            if (xAxis.isEnabled() && shown++ % skip == 0) {
                String label = xAxis.getFormattedLabel(x);
                if (isHorizontal()) {
                    mTextPaint.setTextAlign(Paint.Align.RIGHT);
                    canvas.drawText(label, mContent.left - pad, p - (mTextPaint.ascent() + mTextPaint.descent()) / 2, mTextPaint);
                } else {
                    mTextPaint.setTextAlign(Paint.Align.CENTER);
                    // This stub always puts the x labels below the content. MPAndroidChart's XAxis
                    // sits at the top by default.
                    canvas.drawText(label, p, mContent.bottom + pad / 2 - mTextPaint.ascent(), mTextPaint);
                }
            }
        }

        // 坐标轴线
        mPaint.setColor(0xFFB0B0B0);
        mPaint.setStrokeWidth(mDensity);
        canvas.drawLine(mContent.left, mContent.bottom, mContent.right, mContent.bottom, mPaint);
        canvas.drawLine(mContent.left, mContent.top, mContent.left, mContent.bottom, mPaint);

        canvas.save();
        canvas.clipRect(mContent.left - mDensity * 20, mContent.top - mDensity * 20,
                mContent.right + mDensity * 40, mContent.bottom + mDensity * 20);
        drawData(canvas);
        canvas.restore();
    }

    /** Draws the series inside mContent. */
    protected abstract void drawData(Canvas canvas);

    /** Writes a value's text centred at (x, y). */
    protected void drawValueText(Canvas canvas, DataSet<? extends Entry> set, float value, float x, float y) {
        mTextPaint.setTextSize(set.getValueTextSize());
        mTextPaint.setColor(set.getValueTextColor());
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(ChartUtils.format(value), x, y, mTextPaint);
    }
}
