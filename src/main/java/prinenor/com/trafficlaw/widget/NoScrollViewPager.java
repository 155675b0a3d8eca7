/*
 * Puts ViewPager's touch handling behind mPagingEnabled, which starts false. setCurrentItem
 * changes pages in either state.
 */
package prinenor.com.trafficlaw.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可关闭手势滑动的 ViewPager: 关闭后不响应左右滑动, 只能用 setCurrentItem 切页.
 */
public class NoScrollViewPager extends ViewPager {

    private boolean mPagingEnabled = false;//默认不可滑动

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagingEnabled(boolean enabled) {
        mPagingEnabled = enabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When paging is disabled, touches are neither intercepted nor consumed, so they stay with
        // the page's views or go back to the parent.
        return mPagingEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return mPagingEnabled && super.onTouchEvent(ev);
    }
}
