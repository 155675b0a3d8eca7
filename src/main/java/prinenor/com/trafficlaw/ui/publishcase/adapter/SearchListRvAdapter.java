/*
 * Lists search results by writing each CaseInfoUniversal's getOne() value into name_tv. The three
 * constructors only forward the layout and the data to BaseQuickAdapter.
 */
package prinenor.com.trafficlaw.ui.publishcase.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import prinenor.com.trafficlaw.R;
import prinenor.com.trafficlaw.data.network.model.responseEntity.CaseInfoUniversal;

import java.util.List;

public class SearchListRvAdapter extends BaseQuickAdapter<CaseInfoUniversal, BaseViewHolder> {

    public SearchListRvAdapter(int layoutResId, @Nullable List<CaseInfoUniversal> data) {
        super(layoutResId, data);
    }

    public SearchListRvAdapter(@Nullable List<CaseInfoUniversal> data) {
        super(data);
    }

    public SearchListRvAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CaseInfoUniversal item) {
        // getOne() is the only value of the item that the row shows.
        helper.setText(R.id.name_tv, item.getOne());
    }
}
