/*
 * Lays adapter items into rows of equal-width cells inside a vertical LinearLayout. The spacing,
 * column and height setters only store values, so they take effect on the next setAdapter call.
 */
package prinenor.com.trafficlaw.widget.listlinear;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

/**
 * 按适配器填充的网格式 LinearLayout: 条目按 mColumn 个一行排开, 每个条目等宽,
 * 行与行之间隔 lineSpacing, 同一行条目之间隔 rowSpacing. 每次 setAdapter 都按当前数据重建.
 */
public class ListLinearLayout extends LinearLayout {

    private int mLineSpacing;//行间距
    private int mRowSpacing;//列间距
    private int mColumn = 1;//每行个数
    private int mItemHeight = ViewGroup.LayoutParams.WRAP_CONTENT;//条目高度(px)

    public ListLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setPaddingLeft(int left) {
        setPadding(left, getPaddingTop(), getPaddingRight(), getPaddingBottom());
    }

    public void setPaddingRight(int right) {
        setPadding(getPaddingLeft(), getPaddingTop(), right, getPaddingBottom());
    }

    public void setLineSpacing(int lineSpacing) {
        mLineSpacing = lineSpacing;
    }

    public void setRowSpacing(int rowSpacing) {
        mRowSpacing = rowSpacing;
    }

    public void setmColumn(int column) {
        // Clamped to at least 1 so that i % mColumn in setAdapter can never divide by zero.
        mColumn = Math.max(1, column);
    }

    /**
     * @param itemHeight 条目高度, 单位 dp
     */
    public void setItemHeight(int itemHeight) {
        // Converted from dp to px, so 48 dp at density 2.0 stores 96; until this is called, cells
        // use WRAP_CONTENT.
        mItemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, itemHeight,
                getResources().getDisplayMetrics());
    }

    public void setAdapter(LinearLayoutAdapter<?> adapter) {
        // Old rows are cleared first, so repeated calls rebuild rather than append; a null adapter
        // leaves the layout empty.
        removeAllViews();
        if (adapter == null) return;
        int count = adapter.getData().size();
        LinearLayout row = null;
        for (int i = 0; i < count; i++) {
            // With mColumn 3 and five items, i = 0..4 gives columns 0,1,2,0,1, so new rows start
            // at i 0 and 3; only rows after the first get the line spacing.
            int column = i % mColumn;
            if (column == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                LayoutParams rowParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                rowParams.topMargin = i == 0 ? 0 : mLineSpacing;
                addView(row, rowParams);
            }
            row.addView(adapter.getView(i), itemParams(column));
        }
        // 最后一行不满时用空白占位, 保证各列等宽
        if (row != null) {
            // Five items in three columns leave two cells in the last row, so one Space fills
            // column 2 and each item keeps a third of the width; an empty adapter leaves row null.
            for (int column = row.getChildCount(); column < mColumn; column++) {
                row.addView(new Space(getContext()), itemParams(column));
            }
        }
    }

    private LayoutParams itemParams(int column) {
        // Width 0 with weight 1 splits the row evenly, and only cells after the first get a left
        // margin, so spacing falls between cells only.
        LayoutParams params = new LayoutParams(0, mItemHeight, 1);
        params.leftMargin = column == 0 ? 0 : mRowSpacing;
        return params;
    }
}
