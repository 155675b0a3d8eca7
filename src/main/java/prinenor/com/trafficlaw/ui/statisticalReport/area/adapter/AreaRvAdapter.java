/*
 * Shows one entry per row from a region's vehicle-online data using BaseQuickAdapter. convert
 * writes the name and the rate with a percent sign, and tapping the row opens the enterprise
 * information screen for that entry.
 */
package prinenor.com.trafficlaw.ui.statisticalReport.area.adapter;

import android.app.Activity;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import prinenor.com.trafficlaw.R;
import prinenor.com.trafficlaw.data.network.model.responseEntity.ReginOnlineResponseEntity;
import prinenor.com.trafficlaw.ui.checkEnterprise.EnterpriseBaseInformationActivity;

import java.util.List;

public class AreaRvAdapter extends BaseQuickAdapter<ReginOnlineResponseEntity.DataBean.VehicleOnLineBean, BaseViewHolder> {
    public AreaRvAdapter(@LayoutRes int layoutResId, @Nullable List<ReginOnlineResponseEntity.DataBean.VehicleOnLineBean> data) {
        super(layoutResId, data);
    }

    public AreaRvAdapter(@Nullable List<ReginOnlineResponseEntity.DataBean.VehicleOnLineBean> data) {
        super(data);
    }

    public AreaRvAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ReginOnlineResponseEntity.DataBean.VehicleOnLineBean item) {
        helper.setText(R.id.cp_name_tv, item.getName());
        // The rate is joined with a percent sign, so a rate of 87 is shown as "87%".
        helper.setText(R.id.rate_tv, item.getOnLineRate() + "%");
        // item is final, so the listener opens the entry bound to this row. When a recycled row is
        // bound again, a new listener replaces the old one.
        helper.setOnClickListener(R.id.cp_rl, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast requires the adapter's context to be an Activity; any other context
                // throws ClassCastException on tap. Along with the entry's id, name and rate, it
                // passes the fixed literal 2 and two fixed time strings.
                EnterpriseBaseInformationActivity.startEnterpriseBaseInformationActivity((Activity) mContext,
                        item.getId(), item.getName(), item.getOnLineRate(), 2, "2000-01-01 00:00:00", "2000-01-01 00:00:00");
            }
        });
    }
}
