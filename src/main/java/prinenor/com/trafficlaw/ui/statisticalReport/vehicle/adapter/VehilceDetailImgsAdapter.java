/*
 * Lists vehicles, with each row showing the plate number, the install time and a nested grid of
 * that vehicle's images. Every bind builds a new four-column grid layout manager and a new image
 * adapter for the row's inner list, then loads the vehicle's image list into it.
 */
package prinenor.com.trafficlaw.ui.statisticalReport.vehicle.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import prinenor.com.trafficlaw.R;
import prinenor.com.trafficlaw.data.network.model.responseEntity.VehicleInstallImgsResEntity;
import prinenor.com.trafficlaw.utils.RecyclerViewUtil;

import java.util.List;

public class VehilceDetailImgsAdapter extends BaseQuickAdapter<VehicleInstallImgsResEntity.DataBean.DataItemsBean,BaseViewHolder> {
    public VehilceDetailImgsAdapter(int layoutResId, @Nullable List<VehicleInstallImgsResEntity.DataBean.DataItemsBean> data) {
        super(layoutResId, data);
    }

    public VehilceDetailImgsAdapter(@Nullable List<VehicleInstallImgsResEntity.DataBean.DataItemsBean> data) {
        super(data);
    }

    public VehilceDetailImgsAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Builds the manager and the image adapter fresh on every bind, so a recycled row shows only
     * the current vehicle's images. The helper attaches them to the inner list before the data is
     * set.
     */
    @Override
    protected void convert(BaseViewHolder helper, VehicleInstallImgsResEntity.DataBean.DataItemsBean item) {
        RecyclerView itemImgRv = helper.getView(R.id.item_vehicle_rv);
        TextView vehicleNum = helper.getView(R.id.vehicle_num_tv);
        TextView installTimeTv = helper.getView(R.id.install_time_tv);
        vehicleNum.setText("车牌号："+item.getVehicleNo());
        installTimeTv.setText("安装时间:"+item.getInstallTime());
        GridLayoutManager manager = new GridLayoutManager(mContext,4);
        VehicleImgsAdapter mAdapter = new VehicleImgsAdapter(R.layout.item_vehicle_install_img);
        RecyclerViewUtil.init(manager,itemImgRv,mAdapter,false);
        mAdapter.setNewData(item.getVehicleImgs());
    }
}
