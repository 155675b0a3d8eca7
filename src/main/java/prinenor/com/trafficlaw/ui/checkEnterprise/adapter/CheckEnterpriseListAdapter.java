/*
 * Binds each enterprise in an enterprise list response to one row of a BaseQuickAdapter-backed
 * RecyclerView, showing the enterprise's name and its total vehicle count.
 */
package prinenor.com.trafficlaw.ui.checkEnterprise.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import prinenor.com.trafficlaw.R;
import prinenor.com.trafficlaw.data.network.model.responseEntity.GetEnterpriseListResponseEntity;

import java.util.List;

public class CheckEnterpriseListAdapter extends BaseQuickAdapter<GetEnterpriseListResponseEntity.DataBean.EnterpriseModelBean, BaseViewHolder> {
    public CheckEnterpriseListAdapter(@LayoutRes int layoutResId, @Nullable List<GetEnterpriseListResponseEntity.DataBean.EnterpriseModelBean> data) {
        super(layoutResId, data);
    }

    public CheckEnterpriseListAdapter(@Nullable List<GetEnterpriseListResponseEntity.DataBean.EnterpriseModelBean> data) {
        super(data);
    }

    public CheckEnterpriseListAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }


    /**
     * BaseQuickAdapter calls this for each row it binds, passing a reused view holder, so both
     * views are set on every call.
     */
    @Override
    protected void convert(BaseViewHolder helper, GetEnterpriseListResponseEntity.DataBean.EnterpriseModelBean item) {

        TextView companyName = helper.getView(R.id.company_name_tv);
        companyName.setText(item.getEnterpriseName());

        TextView companyVehicleCount = helper.getView(R.id.company_vehicle_count_tv);
        // Appending an empty string turns the vehicle total into text, so setText gets a
        // CharSequence; an int passed to TextView.setText would be looked up as a string resource
        // id.
        companyVehicleCount.setText(item.getTotalVeh() + "");

    }
}
