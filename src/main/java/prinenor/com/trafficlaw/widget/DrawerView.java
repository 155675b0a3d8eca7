/*
 * Slides a vertical LinearLayout down with translationY so that only its first child stays
 * visible, and back up when opened. A click on the first child flips mOpen through setOpen, which
 * moves the view, animated or not, and calls the listener. onSizeChanged reapplies the offset for
 * the current state, because the closed offset depends on the height.
 */
package prinenor.com.trafficlaw.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 底部抽屉: 竖直排列, 第一个子 View 是把手, 其余是内容. 点把手展开/收起;
 * 收起时整块向下滑出, 只留把手可见. 每次 setOpen 都通知 OnDrawerListener.
 */
public class DrawerView extends LinearLayout {

    private static final long ANIM_DURATION = 250;

    public interface OnDrawerListener {
        void onDrawerOpened(DrawerView panel);

        void onDrawerClosed(DrawerView panel);
    }

    /**
     * Starts open, so the layout first appears fully shown with no translation.
     */
    private boolean mOpen = true;
    private OnDrawerListener mListener;

    public DrawerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            getChildAt(0).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setOpen(!mOpen, true);
                }
            });
        }
    }

    public void setOnPanelListener(OnDrawerListener listener) {
        mListener = listener;
    }

    /**
     * @param open    true 展开, false 收起
     * @param animate 是否滑动过去
     */
    public void setOpen(boolean open, boolean animate) {
        mOpen = open;
        float target = open ? 0 : closedOffset();
        // Cancels any running slide so that it cannot finish later and override the new position.
        animate().cancel();
        // Before the first layout the height is 0, so the move is immediate, and the closed offset
        // there is also 0.
        if (animate && getHeight() > 0) {
            animate().translationY(target).setDuration(ANIM_DURATION).start();
        } else {
            setTranslationY(target);
        }
        // The listener is called on every setOpen, even when the state has not changed, and before
        // any animation ends.
        if (mListener != null) {
            if (open) mListener.onDrawerOpened(this);
            else mListener.onDrawerClosed(this);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // 尺寸变化后按当前状态重新定位
        animate().cancel();
        // closedOffset reads the current height, so a closed drawer that grows would otherwise
        // show part of its content.
        setTranslationY(mOpen ? 0 : closedOffset());
    }

    /**
     * 收起时向下移动的距离: 把手以下的全部高度.
     */
    private float closedOffset() {
        int handleBottom = getPaddingTop();
        if (getChildCount() > 0) {
            View handle = getChildAt(0);
            // Example: height 600, top padding 10, handle margin 0 and handle height 80 give an
            // offset of 600 − 90 = 510.
            handleBottom += ((LayoutParams) handle.getLayoutParams()).topMargin + handle.getMeasuredHeight();
        }
        return Math.max(0, getHeight() - handleBottom);
    }
}
