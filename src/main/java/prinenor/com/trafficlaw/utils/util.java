/*
 * Static UI helpers. They build number-plus-unit text with the unit styled by spans, colour one
 * selected TextView against others, place a compound drawable, toggle visibility, read the status
 * bar height and replay a synthetic drag. analogUserScroll and setMoveToBottom both feed dispatch,
 * which creates each MotionEvent, delivers it to a view or an activity, and recycles it.
 */
package prinenor.com.trafficlaw.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.prinenor.commonlibrary.utils.AppUtils;
import com.prinenor.commonlibrary.utils.DimenUtils;

import prinenor.com.trafficlaw.R;

/**
 * 界面小工具：带单位的数字、选中文字的颜色、文字旁的图标、显示隐藏、模拟滑动
 */
public class util {
    private static final int UNIT_TEXT_SIZE_SP = 12;

    /**
     * 数字加单位，单位用给定颜色和较小字号
     */
    public static SpannableString getMultTextSize(int value, String unit, @ColorRes int unitColor) {
        return getMultTextSize(String.valueOf(value), unit, unitColor, UNIT_TEXT_SIZE_SP);
    }

    public static SpannableString getMultTextSize(String value, String unit, @ColorRes int unitColor, int unitSizeSp) {
        SpannableString text = new SpannableString(value + unit);
        // The unit spans from the end of value to the end of the text. Example: value "35" and
        // unit "km" style indices 2 to 4.
        int start = value.length();
        int color = ContextCompat.getColor(AppUtils.getAppContext(), unitColor);
        text.setSpan(new ForegroundColorSpan(color), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The second argument true sets the size in dip units, so it does not scale with the
        // user's font size setting.
        text.setSpan(new AbsoluteSizeSpan(unitSizeSp, true), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }

    /**
     * 第一个为选中项(主题蓝)，其余为未选中(灰)
     */
    public static void setTextColor(TextView selected, TextView... others) {
        // Fixed colours: color_3a62ac for the selected view and color_acb0ba for the others.
        setTvColor(selected, R.color.color_3a62ac, R.color.color_acb0ba, others);
    }

    /**
     * 第一个用选中颜色，其余用未选中颜色
     */
    public static void setTvColor(TextView selected, @ColorRes int selectedColor, @ColorRes int normalColor, TextView... others) {
        // Colours are resolved against the selected view's context. others may be empty, which
        // recolours only the selected view.
        Context context = selected.getContext();
        selected.setTextColor(ContextCompat.getColor(context, selectedColor));
        for (TextView other : others) {
            other.setTextColor(ContextCompat.getColor(context, normalColor));
        }
    }

    /**
     * 在文字旁放图标
     *
     * @param direction 1 左，2 上，3 右，4 下
     * @param padding   图标和文字的间距(px)
     */
    public static void setTextDrawable(TextView tv, Context context, @DrawableRes int resId, int direction, int padding) {
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        // setCompoundDrawables uses the drawable's bounds as they are. Setting them to the
        // intrinsic size first is what makes the icon visible at its natural size.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // Only the side that matches direction gets the drawable and the other three are cleared,
        // so earlier compound drawables are removed. A direction outside 1–4 removes all of them.
        tv.setCompoundDrawables(direction == 1 ? drawable : null, direction == 2 ? drawable : null,
                direction == 3 ? drawable : null, direction == 4 ? drawable : null);
        tv.setCompoundDrawablePadding(padding);
    }

    public static void displayView(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void hideView(View view) {
        view.setVisibility(View.GONE);
    }

    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Looks up the platform dimen by name and returns 0 when no such resource id exists.
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * 在 view 上模拟一次手指从 (x1, y1) 滑到 (x2, y2)
     */
    public static void analogUserScroll(View view, int metaState, float x1, float y1, float x2, float y2) {
        // All events share one downTime so they form a single gesture. The two MOVE steps pass
        // through the midpoint and then the end point.
        long downTime = SystemClock.uptimeMillis();
        dispatch(view, null, downTime, MotionEvent.ACTION_DOWN, x1, y1, metaState);
        dispatch(view, null, downTime, MotionEvent.ACTION_MOVE, (x1 + x2) / 2, (y1 + y2) / 2, metaState);
        dispatch(view, null, downTime, MotionEvent.ACTION_MOVE, x2, y2, metaState);
        dispatch(view, null, downTime, MotionEvent.ACTION_UP, x2, y2, metaState);
    }

    /**
     * 在页面上模拟向上滑动 distance 像素，把下方内容移上来
     */
    public static void setMoveToBottom(int distance, Activity activity) {
        // Starts 100 px above the screen height that DimenUtils returns and moves up by distance
        // at x = 0. Example: a 1920 px screen with distance 500 goes from 1820 through 1570 to
        // 1320.
        float y1 = DimenUtils.getScreenHeight() - 100;
        float y2 = y1 - distance;
        long downTime = SystemClock.uptimeMillis();
        dispatch(null, activity, downTime, MotionEvent.ACTION_DOWN, 0, y1, 0);
        dispatch(null, activity, downTime, MotionEvent.ACTION_MOVE, 0, (y1 + y2) / 2, 0);
        dispatch(null, activity, downTime, MotionEvent.ACTION_MOVE, 0, y2, 0);
        dispatch(null, activity, downTime, MotionEvent.ACTION_UP, 0, y2, 0);
    }

    private static void dispatch(View view, Activity activity, long downTime, int action, float x, float y, int metaState) {
        // Each event takes the current uptime as its event time against the shared downTime. The
        // view is used whenever it is non-null, so activity must be non-null when view is null.
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, metaState);
        if (view != null) {
            view.dispatchTouchEvent(event);
        } else {
            activity.dispatchTouchEvent(event);
        }
        // The event goes back to the pool after dispatch and must not be used afterwards.
        event.recycle();
    }
}
