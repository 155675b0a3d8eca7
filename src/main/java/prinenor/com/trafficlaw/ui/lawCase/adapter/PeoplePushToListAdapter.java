/*
 * Fills a simple row for each user in an unclaimed case's detail, showing the user's name and tag.
 */
package prinenor.com.trafficlaw.ui.lawCase.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import prinenor.com.trafficlaw.R;
import prinenor.com.trafficlaw.data.network.model.responseEntity.UnclaimedCaseDetailResponseEntity;

import java.util.List;

public class PeoplePushToListAdapter extends BaseQuickAdapter<UnclaimedCaseDetailResponseEntity.DataBean.DetailBean.UsersBean, BaseViewHolder> {
    public PeoplePushToListAdapter(@LayoutRes int layoutResId, @Nullable List<UnclaimedCaseDetailResponseEntity.DataBean.DetailBean.UsersBean> data) {
        super(layoutResId, data);
    }

    /**
     * Sets only the two texts. No child click ids are registered, so taps inside a row reach no
     * child-click listener.
     */
    @Override
    protected void convert(BaseViewHolder helper, UnclaimedCaseDetailResponseEntity.DataBean.DetailBean.UsersBean item) {
        helper.setText(R.id.user_name_tv, item.getUserName());
        helper.setText(R.id.user_tag_tv, item.getTagName());
    }
}
