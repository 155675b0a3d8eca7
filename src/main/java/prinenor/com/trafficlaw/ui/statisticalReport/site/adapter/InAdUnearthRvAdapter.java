/*
 * Adapter on BaseQuickAdapter that lists region beans from an in-advance unearthing response. Each
 * row carries a fixed site-count unit label, the region name and its site count. The base adapter
 * binds each row through convert, and its data can be replaced through setNewData.
 */
package prinenor.com.trafficlaw.ui.statisticalReport.site.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import prinenor.com.trafficlaw.R;
import prinenor.com.trafficlaw.data.network.model.responseEntity.UnearthInAdResEntity;

import java.util.List;

public class InAdUnearthRvAdapter extends BaseQuickAdapter<UnearthInAdResEntity.DataBean.InadvanceSiteRegionModelBean, BaseViewHolder> {
    /**
     * Assigned only by the constructor that takes a layout and a pageType; the other constructors
     * leave it at 0.
     */
    private int pageType;

    public InAdUnearthRvAdapter(@LayoutRes int layoutResId, @Nullable List<UnearthInAdResEntity.DataBean.InadvanceSiteRegionModelBean> data) {
        super(layoutResId, data);
    }

    public InAdUnearthRvAdapter(@Nullable List<UnearthInAdResEntity.DataBean.InadvanceSiteRegionModelBean> data) {
        super(data);
    }

    public InAdUnearthRvAdapter(@LayoutRes int layoutResId, int pageType) {
        super(layoutResId);
        this.pageType = pageType;
    }

    @Override
    protected void convert(BaseViewHolder helper, final UnearthInAdResEntity.DataBean.InadvanceSiteRegionModelBean item) {
        helper.setText(R.id.earth_unit_tv, "工地数(个)");
        helper.setText(R.id.sus_site_name_tv, item.getRegionName());
        // Prefixing an empty string makes the count a String (a site count of 12 becomes "12"), so
        // setText treats it as text and not as a resource id.
        helper.setText(R.id.volume_of_excavated_earth_tv, "" + item.getSiteCount());

        helper.setOnClickListener(R.id.item_sus_rl, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }
}
