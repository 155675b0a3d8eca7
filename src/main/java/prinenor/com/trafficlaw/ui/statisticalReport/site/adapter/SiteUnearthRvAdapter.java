/*
 * BaseQuickAdapter for site-level unearthing statistics. Each row shows a fixed volume unit label,
 * the site's name and its unearthed amount. convert runs per bound row, and the row list comes
 * from the base adapter's data, which the owner sets or replaces.
 */
package prinenor.com.trafficlaw.ui.statisticalReport.site.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import prinenor.com.trafficlaw.R;
import prinenor.com.trafficlaw.data.network.model.responseEntity.SiteUnearthResEntity;

import java.util.List;

public class SiteUnearthRvAdapter extends BaseQuickAdapter<SiteUnearthResEntity.DataBean.SiteStaticModelBean, BaseViewHolder> {
    /**
     * Stored only by the third constructor; with either of the other two it stays 0.
     */
    private int pageType;

    public SiteUnearthRvAdapter(@LayoutRes int layoutResId, @Nullable List<SiteUnearthResEntity.DataBean.SiteStaticModelBean> data) {
        super(layoutResId, data);
    }

    public SiteUnearthRvAdapter(@Nullable List<SiteUnearthResEntity.DataBean.SiteStaticModelBean> data) {
        super(data);
    }

    public SiteUnearthRvAdapter(@LayoutRes int layoutResId, int pageType) {
        super(layoutResId);
        this.pageType = pageType;
    }

    @Override
    protected void convert(BaseViewHolder helper, final SiteUnearthResEntity.DataBean.SiteStaticModelBean item) {
        helper.setText(R.id.earth_unit_tv, "出土量(立方)");
        helper.setText(R.id.sus_site_name_tv, item.getName());
        // Concatenating onto an empty string renders the value as text, e.g. 350 becomes "350",
        // which keeps setText on its CharSequence overload.
        helper.setText(R.id.volume_of_excavated_earth_tv, "" + item.getUnearthed());
        helper.setOnClickListener(R.id.item_sus_rl, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }


}
