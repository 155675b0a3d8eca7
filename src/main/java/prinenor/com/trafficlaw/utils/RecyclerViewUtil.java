/*
 * Sets the layout manager, the fixed-size flag and the adapter on a RecyclerView in one call, in
 * that order.
 */
package prinenor.com.trafficlaw.utils;

import android.support.v7.widget.RecyclerView;

/**
 * RecyclerView 的统一初始化
 */
public class RecyclerViewUtil {

    /**
     * @param hasFixedSize 条目变化不影响 RecyclerView 自身大小时为 true
     */
    public static void init(RecyclerView.LayoutManager manager, RecyclerView recyclerView, RecyclerView.Adapter adapter, boolean hasFixedSize) {
        recyclerView.setLayoutManager(manager);
        recyclerView.setHasFixedSize(hasFixedSize);
        recyclerView.setAdapter(adapter);
    }
}
