/*
 * Fills each row of an enterprise's vehicle list with that vehicle's number from an enterprise
 * detail response; AllFragment attaches it to its RecyclerView.
 */
package prinenor.com.trafficlaw.ui.checkEnterprise.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import prinenor.com.trafficlaw.R;
import prinenor.com.trafficlaw.data.network.model.responseEntity.GetEnterpriseDetailResponseEntity;

import java.util.List;

public class EnterpriseDetailAllAdapter extends BaseQuickAdapter<GetEnterpriseDetailResponseEntity.DataBean.EnterpriseVehBean, BaseViewHolder> {
    public EnterpriseDetailAllAdapter(@LayoutRes int layoutResId, @Nullable List<GetEnterpriseDetailResponseEntity.DataBean.EnterpriseVehBean> data) {
        super(layoutResId, data);
    }

    public EnterpriseDetailAllAdapter(@Nullable List<GetEnterpriseDetailResponseEntity.DataBean.EnterpriseVehBean> data) {
        super(data);
    }

    public EnterpriseDetailAllAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetEnterpriseDetailResponseEntity.DataBean.EnterpriseVehBean item) {
        TextView number = helper.getView(R.id.vehicle_number_tv);

        // Null entries skip binding, so the list can hold nulls without a crash, and such a row
        // keeps whatever text its view already had.
        if (item != null) {
            String vehicleNo = item.getVehicleNo();

            item.getScore();

            number.setText(vehicleNo);
        }
    }
}
