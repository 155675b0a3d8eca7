/*
 * Holds the data list that ListLinearLayout reads the size of, and leaves building each position's
 * View to subclasses. A null list is replaced by an empty one both in the constructor and in
 * setData, so getData never returns null.
 */
package prinenor.com.trafficlaw.widget.listlinear;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * ListLinearLayout 的数据适配器: 持有数据列表, 由子类为每个位置给出条目 View.
 */
public abstract class LinearLayoutAdapter<T> {

    private final int mLayoutId;//条目布局(子类在 getView 里自行加载)
    private List<T> mDatas;

    public LinearLayoutAdapter(int layoutId) {
        this(layoutId, new ArrayList<T>());
    }

    public LinearLayoutAdapter(int layoutId, List<T> datas) {
        mLayoutId = layoutId;
        mDatas = datas == null ? new ArrayList<T>() : datas;
    }

    public List<T> getData() {
        return mDatas;
    }

    public void setData(List<T> datas) {
        mDatas = datas == null ? new ArrayList<T>() : datas;
    }

    /**
     * 第 position 个条目的 View.
     */
    public abstract View getView(int position);
}
