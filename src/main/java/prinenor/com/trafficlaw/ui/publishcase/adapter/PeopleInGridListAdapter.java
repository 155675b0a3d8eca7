/*
 * Lists the people in a grid by writing each entry's user name into user_name_tv. The single
 * constructor takes both the row layout and the initial list, which may be null.
 */
package prinenor.com.trafficlaw.ui.publishcase.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import prinenor.com.trafficlaw.R;
import prinenor.com.trafficlaw.data.network.model.responseEntity.GetGridPeopleResponseEntity;

import java.util.List;

public class PeopleInGridListAdapter extends BaseQuickAdapter<GetGridPeopleResponseEntity.DataBean, BaseViewHolder> {

    public PeopleInGridListAdapter(@LayoutRes int layoutResId, @Nullable List<GetGridPeopleResponseEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetGridPeopleResponseEntity.DataBean item) {
        helper.setText(R.id.user_name_tv, item.getUserName());
    }
}
