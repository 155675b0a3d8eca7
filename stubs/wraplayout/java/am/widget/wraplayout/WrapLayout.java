// Stand-in for am.widget.wraplayout.WrapLayout (WrapLayout library, not served): a ViewGroup
// that lays its children out left to right in rows, starting a new row when the next child
// does not fit, with the spacing and row gravity that are set on it.
package am.widget.wraplayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Measures and places children in rows: onMeasure walks the visible children and starts a new row
 * when the spacing plus the next child's width would exceed the inner width, then sizes itself
 * from the widest row and the summed row heights; onLayout splits the rows again in the same way
 * from the measured sizes and shifts each row for center or right gravity.
 */
public class WrapLayout extends ViewGroup {

    private int mHorizontalSpacing;   // 同一行子View之间的间距
    private int mVerticalSpacing;     // 行与行之间的间距
    private int mGravity = Gravity.START;

    public WrapLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHorizontalSpacing(int pixelSize) {
        mHorizontalSpacing = pixelSize;
        requestLayout();
    }

    public void setVerticalSpacing(int pixelSize) {
        mVerticalSpacing = pixelSize;
        requestLayout();
    }

    public void setGravity(int gravity) {
        mGravity = gravity;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int maxRowWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int rowWidth = 0;
        int rowHeight = 0;
        int widest = 0;
        int height = 0;
        boolean rowEmpty = true;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (!rowEmpty && rowWidth + mHorizontalSpacing + w > maxRowWidth) {
                // 换行
                widest = Math.max(widest, rowWidth);
                height += rowHeight + mVerticalSpacing;
                rowWidth = 0;
                rowHeight = 0;
                rowEmpty = true;
            }
            rowWidth += rowEmpty ? w : mHorizontalSpacing + w;
            rowHeight = Math.max(rowHeight, h);
            rowEmpty = false;
        }
        widest = Math.max(widest, rowWidth);
        height += rowHeight;
        int width = resolveSize(widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        height = resolveSize(Math.max(height + getPaddingTop() + getPaddingBottom(),
                getSuggestedMinimumHeight()), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRowWidth = r - l - getPaddingLeft() - getPaddingRight();
        int top = getPaddingTop();
        int rowStart = 0;
        while (rowStart < getChildCount()) {
            // 找出这一行放得下的子View
            int rowEnd = rowStart;
            int rowWidth = 0;
            int rowHeight = 0;
            boolean rowEmpty = true;
            while (rowEnd < getChildCount()) {
                View child = getChildAt(rowEnd);
                if (child.getVisibility() != GONE) {
                    int w = child.getMeasuredWidth();
                    if (!rowEmpty && rowWidth + mHorizontalSpacing + w > maxRowWidth) {
                        break;
                    }
                    rowWidth += rowEmpty ? w : mHorizontalSpacing + w;
                    rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
                    rowEmpty = false;
                }
                rowEnd++;
            }
            int left = getPaddingLeft();
            int horizontal = Gravity.getAbsoluteGravity(mGravity, getLayoutDirection())
                    & Gravity.HORIZONTAL_GRAVITY_MASK;
            if (horizontal == Gravity.CENTER_HORIZONTAL) {
                left += (maxRowWidth - rowWidth) / 2;
            } else if (horizontal == Gravity.RIGHT) {
                left += maxRowWidth - rowWidth;
            }
            for (int i = rowStart; i < rowEnd; i++) {
                View child = getChildAt(i);
                if (child.getVisibility() == GONE) {
                    continue;
                }
                child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
                left += child.getMeasuredWidth() + mHorizontalSpacing;
            }
            if (!rowEmpty) {
                top += rowHeight + mVerticalSpacing;
            }
            rowStart = rowEnd;
        }
    }
}
