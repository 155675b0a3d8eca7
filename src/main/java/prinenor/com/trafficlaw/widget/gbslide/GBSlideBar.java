/*
 * Draws adapter-supplied StateListDrawables as evenly spaced stops joined by a line, with the
 * adapter's text and colour under each one, and lets a touch pick a stop. cellWidth and centerX
 * set the geometry shared by onDraw and positionAt: the content width is split into count cells,
 * and each stop sits in the middle of its cell. A touch updates mPressedPosition while the finger
 * is down and mPosition on release. Only the release notifies the listener.
 */
package prinenor.com.trafficlaw.widget.gbslide;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * 横向分档滑条: 适配器给出 N 档, 各档等宽排开, 上面是档位图标(一条横线串起), 下面是文字.
 * 手指按下/拖动时最近的一档显示按下状态, 抬起时选定该档并通知 GBSlideBarListener.
 */
public class GBSlideBar extends View {

    /**
     * State sets passed to each drawable's setState. The empty array selects the drawable's
     * default item.
     */
    private static final int[] STATE_SELECTED = {android.R.attr.state_selected};
    private static final int[] STATE_PRESSED = {android.R.attr.state_pressed};
    private static final int[] STATE_NORMAL = {};

    private GBSlideBarAdapter mAdapter;
    private GBSlideBarListener mListener;
    private int mPosition;//选中的档
    /**
     * -1 means no finger is down. While set, it takes priority over the selected state in onDraw.
     */
    private int mPressedPosition = -1;//手指下的档

    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mDefaultIconSize;
    private final int mTextGap;

    public GBSlideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDefaultIconSize = dp(24);
        mTextGap = dp(4);
        mLinePaint.setColor(Color.parseColor("#dddddd"));
        mLinePaint.setStrokeWidth(dp(2));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
    }

    public void setAdapter(GBSlideBarAdapter adapter) {
        mAdapter = adapter;
        // Clears any press left from the old adapter and asks for a new measure, since the size
        // depends on the item count and the icon size.
        mPressedPosition = -1;
        requestLayout();
        invalidate();
    }

    /**
     * 选中第 position 档(不回调监听).
     */
    public void setPosition(int position) {
        // The value is not range-checked. A value outside 0..count-1 leaves no stop drawn as
        // selected until a touch picks one.
        mPosition = position;
        invalidate();
    }

    public void setOnGbSlideBarListener(GBSlideBarListener listener) {
        mListener = listener;
    }

    private int count() {
        return mAdapter == null ? 0 : mAdapter.getCount();
    }

    private int iconSize() {
        // Takes the largest intrinsic width or height over all items. If none reports a size, 24
        // dp is used.
        int size = 0;
        for (int i = 0; i < count(); i++) {
            StateListDrawable item = mAdapter.getItem(i);
            if (item != null) size = Math.max(size, Math.max(item.getIntrinsicWidth(), item.getIntrinsicHeight()));
        }
        return size > 0 ? size : mDefaultIconSize;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int iconSize = iconSize();
        Paint.FontMetricsInt fm = mTextPaint.getFontMetricsInt();
        // Asks for two icon sizes per stop, and one stop's worth with no adapter. Example: 4 stops
        // with 48 px icons give 384 px plus padding.
        int width = getPaddingLeft() + getPaddingRight() + Math.max(1, count()) * iconSize * 2;
        // The height stacks the icon, the 4 dp gap and one line of text from ascent to descent.
        int height = getPaddingTop() + iconSize + mTextGap + (fm.descent - fm.ascent) + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    private float cellWidth() {
        // Divides by count, so callers must avoid zero. onDraw returns early and onTouchEvent
        // returns false when count is 0.
        return (float) (getWidth() - getPaddingLeft() - getPaddingRight()) / count();
    }

    private float centerX(int position) {
        // Example: 400 px of content with 4 stops puts the centres at 50, 150, 250 and 350, plus
        // the left padding.
        return getPaddingLeft() + cellWidth() * (position + 0.5f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = count();
        if (n == 0) return;
        int iconSize = iconSize();
        float iconCy = getPaddingTop() + iconSize / 2f;
        // The line runs from the first centre to the last and is drawn before the icons, so they
        // cover it. With one stop the line has zero length.
        canvas.drawLine(centerX(0), iconCy, centerX(n - 1), iconCy, mLinePaint);
        // ascent is negative, so subtracting it puts the top of the text just below the icon and
        // the gap.
        float baseline = getPaddingTop() + iconSize + mTextGap - mTextPaint.getFontMetrics().ascent;
        for (int i = 0; i < n; i++) {
            float cx = centerX(i);
            StateListDrawable item = mAdapter.getItem(i);
            if (item != null) {
                // Pressed takes priority over selected, so the stop under the finger shows pressed
                // even when it is the selected one.
                item.setState(i == mPressedPosition ? STATE_PRESSED : i == mPosition ? STATE_SELECTED : STATE_NORMAL);
                // Each icon keeps its own intrinsic size centred on its stop, and falls back to
                // the shared icon size when it has none.
                int w = item.getIntrinsicWidth() > 0 ? item.getIntrinsicWidth() : iconSize;
                int h = item.getIntrinsicHeight() > 0 ? item.getIntrinsicHeight() : iconSize;
                int left = Math.round(cx - w / 2f);
                int top = Math.round(iconCy - h / 2f);
                item.setBounds(left, top, left + w, top + h);
                item.draw(canvas);
            }
            String text = mAdapter.getText(i);
            if (text != null) {
                mTextPaint.setColor(mAdapter.getTextColor(i));
                canvas.drawText(text, cx, baseline, mTextPaint);
            }
        }
    }

    /**
     * 离横坐标 x 最近的一档.
     */
    private int positionAt(float x) {
        // Truncating by the cell width gives the cell that holds x, and that cell's centre is the
        // nearest one. An x outside the content is clamped to the first or last stop. Example:
        // cell width 100, no padding, x = 260 gives 2.
        int position = (int) ((x - getPaddingLeft()) / cellWidth());
        return Math.max(0, Math.min(count() - 1, position));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled or empty bar returns false, so the gesture goes elsewhere.
        if (!isEnabled() || count() == 0) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a parent from intercepting, so drags along the bar stay with it.
                getParent().requestDisallowInterceptTouchEvent(true);
                mPressedPosition = positionAt(event.getX());
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                mPressedPosition = positionAt(event.getX());
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                mPressedPosition = -1;
                // The release point decides the selection, not the last pressed stop.
                mPosition = positionAt(event.getX());
                invalidate();
                performClick();
                // Called on every release, even when the same stop is picked again.
                if (mListener != null) mListener.onPositionSelected(mPosition);
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture only clears the press. The selection stays the same and the
                // listener is not called.
                mPressedPosition = -1;
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }

    private int dp(float value) {
        // The cast truncates, so fractional pixel results round down.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
