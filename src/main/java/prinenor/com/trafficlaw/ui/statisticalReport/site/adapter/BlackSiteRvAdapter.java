/*
 * RecyclerView adapter on BaseQuickAdapter that renders each region bean of a black-site response
 * as one row. Each row shows a fixed site-count unit label, the region name and that region's
 * total count. The base adapter calls convert for each bound position, and setNewData from the
 * owning fragment replaces the rows.
 */
package prinenor.com.trafficlaw.ui.statisticalReport.site.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import prinenor.com.trafficlaw.R;
import prinenor.com.trafficlaw.data.network.model.responseEntity.BlackSiteResEntity;

import java.util.List;

public class BlackSiteRvAdapter extends BaseQuickAdapter<BlackSiteResEntity.DataBean.BlackSiteRegionModelBean, BaseViewHolder> {
    /**
     * Set only by the layout-plus-pageType constructor; the other two constructors leave it at 0.
     */
    private int pageType;

    public BlackSiteRvAdapter(@LayoutRes int layoutResId, @Nullable List<BlackSiteResEntity.DataBean.BlackSiteRegionModelBean> data) {
        super(layoutResId, data);
    }

    public BlackSiteRvAdapter(@Nullable List<BlackSiteResEntity.DataBean.BlackSiteRegionModelBean> data) {
        super(data);
    }

    public BlackSiteRvAdapter(@LayoutRes int layoutResId, int pageType) {
        super(layoutResId);
        this.pageType = pageType;
    }

    @Override
    protected void convert(BaseViewHolder helper, BlackSiteResEntity.DataBean.BlackSiteRegionModelBean item) {
        helper.setText(R.id.earth_unit_tv, "工地数(个)");
        helper.setText(R.id.sus_site_name_tv, item.getRegionName());
        // Appending an empty string turns the int into text (a count of 7 becomes "7"), so the
        // CharSequence overload of setText is chosen rather than one taking a resource id.
        helper.setText(R.id.volume_of_excavated_earth_tv, item.getTotalCount() + "");
        helper.setOnClickListener(R.id.item_sus_rl, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }
}
