/*
 * Draws a CheckBox as a switch. The default check mark is removed, and onMeasure asks for 50×28 dp
 * plus padding. onDraw paints a pill-shaped track coloured by isChecked, with a white round thumb
 * at the right end when checked and at the left end otherwise. Toggling stays with CheckBox's own
 * click handling.
 */
package prinenor.com.trafficlaw.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.CheckBox;

/**
 * 开关按钮: 点击切换选中状态, 画成圆角滑轨加圆形滑块, 选中时滑块在右、滑轨变绿.
 */
public class CheckSwitchButton extends CheckBox {

    private static final int COLOR_TRACK_ON = Color.parseColor("#4cd964");
    private static final int COLOR_TRACK_OFF = Color.parseColor("#dddddd");
    private static final int COLOR_THUMB = Color.WHITE;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mTrack = new RectF();

    public CheckSwitchButton(Context context, AttributeSet attrs) {
        // Removes the check-mark drawable so that only the custom drawing shows.
        super(context, attrs);
        setButtonDrawable(null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // resolveSize keeps the preferred size unless the parent's spec is EXACTLY or a smaller
        // AT_MOST. At density 2 with no padding, the preferred size is 100×56 px.
        int width = resolveSize((int) (50 * density) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize((int) (28 * density) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        // Drawing is skipped when the padding leaves no room.
        if (right <= left || bottom <= top) return;
        float radius = (bottom - top) / 2f;
        mTrack.set(left, top, right, bottom);
        mPaint.setColor(isChecked() ? COLOR_TRACK_ON : COLOR_TRACK_OFF);
        canvas.drawRoundRect(mTrack, radius, radius, mPaint);
        // 滑块比滑轨内缩 2dp
        float inset = 2 * getResources().getDisplayMetrics().density;
        float thumbRadius = Math.max(0, radius - inset);
        // The thumb shares the centre of the track's rounded end and is inset by 2 dp. Example: a
        // 56 px tall track at density 2 gives radius 28 and thumb radius 24.
        float cx = isChecked() ? right - radius : left + radius;
        mPaint.setColor(COLOR_THUMB);
        canvas.drawCircle(cx, top + radius, thumbRadius, mPaint);
    }
}
