/*
 * Makes a ListView measure its rows under a very large height limit, so its height comes from its
 * rows when it sits inside a ScrollView.
 */
package prinenor.com.trafficlaw.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 放在 ScrollView 里的 ListView: 按全部条目量出高度, 由外层 ScrollView 滚动.
 */
public class SearchListView extends ListView {

    public SearchListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With an AT_MOST spec, ListView measures rows up to this limit. Shifting by 2 keeps the
        // value within the 30 size bits of a MeasureSpec.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
