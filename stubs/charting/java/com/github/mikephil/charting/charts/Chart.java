// Stand-in for com.github.mikephil.charting.charts.Chart (MPAndroidChart): the base chart view. It
// holds the data, legend and description, draws a "no data" text until data is set, and on a tap
// selects the value under the finger and tells the OnChartValueSelectedListener.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;
import java.util.List;

public abstract class Chart<T extends ChartData<? extends DataSet<? extends Entry>>> extends View {

    protected T mData;
    protected Highlight mHighlighted;
    protected final float mDensity;
    protected final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Held so callers can configure it, but this stub never draws it. MPAndroidChart draws the
     * description text at the bottom right by default.
     */
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private OnChartValueSelectedListener selectionListener;
    private boolean touchEnabled = true;

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mDensity = getResources().getDisplayMetrics().density;
    }

    public void setData(T data) {
        this.mData = data;
        this.mHighlighted = null;
        invalidate();
    }

    public T getData() {
        return mData;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.selectionListener = listener;
    }

    public void setTouchEnabled(boolean enabled) {
        this.touchEnabled = enabled;
    }

    protected boolean hasData() {
        return mData != null && mData.getEntryCount() > 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // This stub also shows the empty text when the data has no entries. MPAndroidChart shows
        // its settable "No chart data available." text only when no data is set.
        if (!hasData()) {
            mTextPaint.setTextSize(12 * mDensity);
            mTextPaint.setColor(0xFF898E93);
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("暂无数据", getWidth() / 2f, getHeight() / 2f, mTextPaint);
            return;
        }
        float legendHeight = drawLegend(canvas);
        drawChart(canvas, getHeight() - legendHeight);
    }

    /** Draws the chart above the legend, in the height given. */
    protected abstract void drawChart(Canvas canvas, float height);

    /** The legend's keys: one label and colour per series (a pie: per slice). */
    protected void collectLegend(List<String> labels, List<Integer> colors) {
        for (DataSet<? extends Entry> set : mData.getDataSets()) {
            labels.add(set.getLabel());
            colors.add(set.getColor());
        }
    }

    /** Draws the legend on one row at the bottom and returns the height it takes (0 if none). */
    private float drawLegend(Canvas canvas) {
        if (!legend.isEnabled()) {
            return 0f;
        }
        List<String> labels = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        collectLegend(labels, colors);
        mTextPaint.setTextSize(legend.getTextSize());
        mTextPaint.setColor(legend.getTextColor());
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        float textHeight = mTextPaint.getFontSpacing();
        float pad = 4 * mDensity;
        float square = textHeight * 0.7f;
        float height = textHeight + 2 * pad;
        float x = pad;
        float baseline = getHeight() - pad - mTextPaint.descent();
        boolean any = false;
        for (int i = 0; i < labels.size(); i++) {
            String label = labels.get(i);
            if (label == null || label.isEmpty()) {
                continue;
            }
            any = true;
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(colors.get(i));
            float top = getHeight() - pad - textHeight / 2f - square / 2f;
            canvas.drawRect(x, top, x + square, top + square, mPaint);
            x += square + pad;
            canvas.drawText(label, x, baseline, mTextPaint);
            x += mTextPaint.measureText(label) + 3 * pad;
        }
        return any ? height : 0f;
    }

    /** The value under this point, or null. */
    protected abstract Highlight getHighlightByTouchPoint(float x, float y);

    /** The entry a highlight stands for. */
    protected Entry getEntryForHighlight(Highlight h) {
        return mData.getDataSetByIndex(h.getDataSetIndex()).getEntryForXValue(h.getX());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || !hasData()) {
            return super.onTouchEvent(event);
        }
        // Only a tap is handled here. MPAndroidChart's bar and line charts also zoom on pinch and
        // double tap, and move the highlight when the finger drags.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_UP:
                Highlight h = getHighlightByTouchPoint(event.getX(), event.getY());
                // 再点一次同一个值即取消选中
                if (h == null || h.equalTo(mHighlighted)) {
                    mHighlighted = null;
                    if (selectionListener != null) {
                        selectionListener.onNothingSelected();
                    }
                } else {
                    mHighlighted = h;
                    if (selectionListener != null) {
                        selectionListener.onValueSelected(getEntryForHighlight(h), h);
                    }
                }
                invalidate();
                performClick();
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
