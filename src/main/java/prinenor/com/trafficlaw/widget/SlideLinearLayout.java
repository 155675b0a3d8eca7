/*
 * Drags the whole layout vertically with translationY and fades it. On release past a quarter of
 * its height it finishes the host Activity. onInterceptTouchEvent takes a gesture from the
 * children only when one finger moves mostly vertically. onTouchEvent then drives the drag, and
 * also handles gestures that no child consumed. mDownX, mDownY and mDragging are shared by the two
 * methods for the current gesture.
 */
package prinenor.com.trafficlaw.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * 看大图用的根布局: 竖直拖动时整块跟手移动并渐隐, 松手时拖过高度的 1/4 就关闭所在的 Activity,
 * 否则弹回原位. 横向滑动(翻页)和多指操作(缩放)照常交给子 View.
 */
public class SlideLinearLayout extends LinearLayout {

    private static final long ANIM_DURATION = 200;

    /**
     * Minimum move in pixels, scaled for the display, before a move counts as a drag.
     */
    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    private boolean mDragging;

    public SlideLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getRawX();
                mDownY = ev.getRawY();
                // Each new gesture clears the drag flag so the previous gesture cannot carry over.
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getRawX() - mDownX);
                float dy = Math.abs(ev.getRawY() - mDownY);
                // 单指、竖直方向为主时才接管
                if (ev.getPointerCount() == 1 && dy > mTouchSlop && dy > dx * 2) {
                    // Example with a 16 px slop: dx 10 and dy 30 is taken, since 30 > 16 and 30 >
                    // 20. dx 20 and dy 30 is left to the child, since 30 is not more than 40.
                    mDragging = true;
                }
                break;
        }
        // Once this returns true, the rest of the gesture goes to onTouchEvent instead of the
        // child.
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getRawX();
                mDownY = event.getRawY();
                mDragging = false;
                // Returning true on DOWN keeps the gesture coming here when no child claimed it.
                return true;
            case MotionEvent.ACTION_MOVE:
                // On this path only the slop is checked, with no direction test, since no child
                // took the gesture.
                if (!mDragging && event.getPointerCount() == 1
                        && Math.abs(event.getRawY() - mDownY) > mTouchSlop) {
                    mDragging = true;
                }
                if (mDragging) {
                    // The offset follows the finger both up and down.
                    float offset = event.getRawY() - mDownY;
                    setTranslationY(offset);
                    if (getHeight() > 0) {
                        // Alpha falls with distance and stops at 0.2. Example: dragging 300 px on
                        // a 1000 px layout gives 0.7.
                        setAlpha(Math.max(0.2f, 1 - Math.abs(offset) / getHeight()));
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    Activity activity = findActivity();
                    // Only an UP past a quarter of the height, with an Activity found, closes it.
                    // A CANCEL or a shorter drag springs back.
                    if (event.getActionMasked() == MotionEvent.ACTION_UP && activity != null
                            && Math.abs(getTranslationY()) > getHeight() / 4f) {
                        activity.finish();
                    } else {
                        // Animates both the translation and the alpha back to rest.
                        animate().translationY(0).alpha(1).setDuration(ANIM_DURATION).start();
                    }
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    private Activity findActivity() {
        Context context = getContext();
        // Unwraps ContextWrapper layers until an Activity is found, and returns null when none is
        // found.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
