/*
 * Lists ranked site rows, each showing a name and a volume. The unit label above the volume
 * depends on pageType, which only the (layoutResId, pageType) constructor sets.
 */
package prinenor.com.trafficlaw.ui.statisticalReport.area.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import prinenor.com.trafficlaw.R;
import prinenor.com.trafficlaw.data.network.model.responseEntity.SusSiteResEntity;

import java.util.List;

public class SusSiteRvAdapter extends BaseQuickAdapter<SusSiteResEntity.DataBean.SusUnearthedDetailRankModelBean, BaseViewHolder> {
    /**
     * The other two constructors leave this at 0. In that case convert never overwrites the unit
     * label from the layout.
     */
    private int pageType;

    public SusSiteRvAdapter(@LayoutRes int layoutResId, @Nullable List<SusSiteResEntity.DataBean.SusUnearthedDetailRankModelBean> data) {
        super(layoutResId, data);
    }

    public SusSiteRvAdapter(@Nullable List<SusSiteResEntity.DataBean.SusUnearthedDetailRankModelBean> data) {
        super(data);
    }

    public SusSiteRvAdapter(@LayoutRes int layoutResId, int pageType) {
        super(layoutResId);
        this.pageType = pageType;
    }

    @Override
    protected void convert(BaseViewHolder helper, final SusSiteResEntity.DataBean.SusUnearthedDetailRankModelBean item) {
        // Types 2 and 3 write two different fixed labels into the same view, and any other value
        // leaves the view unchanged. Since pageType is fixed per adapter, every row gets the same
        // label.
        if (pageType == 2) {
            helper.setText(R.id.earth_unit_tv, "出土量(立方)");
        } else if (pageType == 3) {
            helper.setText(R.id.earth_unit_tv, "消纳量(立方)");
        }
        // Removes every semicolon from the name, so "A;B;" is shown as "AB".
        String name = item.getUnLoadName().replaceAll(";", "");
        helper.setText(R.id.sus_site_name_tv, name);
        // Prefixing the empty string turns the value into a String before it goes to setText.
        helper.setText(R.id.volume_of_excavated_earth_tv, "" + item.getUnearthed());
        helper.setOnClickListener(R.id.item_sus_rl, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }
}
