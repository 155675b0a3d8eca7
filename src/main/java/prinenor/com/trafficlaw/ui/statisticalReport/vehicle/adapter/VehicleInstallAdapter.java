/*
 * Lists companies with their installed vehicle count. Tapping a row builds a request for that
 * company over the adapter's date range and opens the install detail screen, titled with the
 * company name.
 */
package prinenor.com.trafficlaw.ui.statisticalReport.vehicle.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import prinenor.com.trafficlaw.R;
import prinenor.com.trafficlaw.data.network.model.requestEntity.VehicleInstallReqEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.VehicleInstallResEntity;
import prinenor.com.trafficlaw.ui.statisticalReport.vehicle.activity.VehicleInstallDetailActivity;

import java.util.List;

/**
 * 车辆安装统计
 */
public class VehicleInstallAdapter extends BaseQuickAdapter<VehicleInstallResEntity.DataBean.ChildDataBean,BaseViewHolder> {

    /**
     * Only the three-argument constructor sets these dates. With the other constructors they stay
     * null, and clicks send null dates.
     */
    private String beginTiem;
    private String endTime;

    public VehicleInstallAdapter(int layoutResId, @Nullable List<VehicleInstallResEntity.DataBean.ChildDataBean> data) {
        super(layoutResId, data);
    }

    public VehicleInstallAdapter(@Nullable List<VehicleInstallResEntity.DataBean.ChildDataBean> data) {
        super(data);
    }

    public VehicleInstallAdapter(int layoutResId, String beginTiem, String endTime) {
        super(layoutResId);
        this.beginTiem = beginTiem;
        this.endTime = endTime;
    }

    @Override
    protected void convert(BaseViewHolder helper, VehicleInstallResEntity.DataBean.ChildDataBean item) {
        TextView companyNameTv = helper.getView(R.id.company_name_tv);
        TextView installNumsTv = helper.getView(R.id.install_nums_tv);
        RelativeLayout itemVehicleRl = helper.getView(R.id.item_vehicle_rl);
        companyNameTv.setText(item.getName());
        // Appends the unit to the count, so a count of 12 reads "12台".
        installNumsTv.setText(item.getVehCount()+"台");
        // Sets a fresh listener on every bind, so a recycled row opens the item it currently
        // shows.
        itemVehicleRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VehicleInstallReqEntity reqEntity = new VehicleInstallReqEntity();
                // Every request carries this fixed app key. The department id is the tapped item's
                // id.
                reqEntity.setApp_Key("wh_ztc");
                reqEntity.setBeginDate(beginTiem);
                reqEntity.setEndDate(endTime);
                reqEntity.setDepartmentId(item.getId());
                // The adapter's context must be an Activity, or this cast throws.
                VehicleInstallDetailActivity.startVehicleInstallImgActivity((Activity)mContext,item.getName(),reqEntity);
            }
        });

    }
}
