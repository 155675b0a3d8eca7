/*
 * Fills each row of a vehicle search result with the plate number, company, status, distance and
 * address of one vehicle. The status text selects both the colour of the status label and the car
 * icon. Fields that are missing are skipped rather than cleared, so reused rows can keep older
 * values for those fields.
 */
package prinenor.com.trafficlaw.ui.realTimeMonitoring.SearchCar.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import prinenor.com.trafficlaw.R;
import prinenor.com.trafficlaw.data.network.model.responseEntity.CarListEntity;

import java.util.List;

public class CarListAdapter extends BaseQuickAdapter<CarListEntity.DataBean.VehicleInfoModelBean,BaseViewHolder> {

    public CarListAdapter(@LayoutRes int layoutResId, @Nullable List<CarListEntity.DataBean.VehicleInfoModelBean> data) {
        super(layoutResId, data);
    }

    public CarListAdapter(@Nullable List<CarListEntity.DataBean.VehicleInfoModelBean> data) {
        super(data);
    }

    public CarListAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarListEntity.DataBean.VehicleInfoModelBean item) {
        TextView vehicleNumber = helper.getView(R.id.vehicle_number);
        vehicleNumber.setText(item.getVehicleNo());
        ImageView colorCar = helper.getView(R.id.color_car);
        TextView companyName = helper.getView(R.id.company_name);
        companyName.setText(item.getEnterpriseName());
        //车辆状态：按状态文字选择颜色和图标
        TextView vehicleStatus = helper.getView(R.id.vehicle_status);
        // Defaults are grey and the location-failure icon; they are applied when the status text
        // is not null but matches none of the six known values.
        int resColorId = mContext.getResources().getColor(R.color.color_898E93);
        int carResId = R.mipmap.checkcar_locationfailure_bigcar_icon;
        String status = item.getVehStatusInfo();
        // Matching is exact string equality against the Chinese status words, so any other wording
        // falls back to the defaults above.
        if(status!=null){
            if(status.equals("超载")){
                resColorId=mContext.getResources().getColor(R.color.color_ffc23e);
                carResId=R.mipmap.chache_chaozai_small;
            }else if(status.equals("超速")){
                resColorId=mContext.getResources().getColor(R.color.color_fa842d);
                carResId=R.mipmap.chache_chaosu_small;
            }else if(status.equals("未密闭")){
                resColorId=mContext.getResources().getColor(R.color.color_45acf5);
                carResId=R.mipmap.chache_weimibi_small;
            }else if(status.equals("定位失败")){
                resColorId=mContext.getResources().getColor(R.color.color_898E93);
                carResId=R.mipmap.chache_lixian_small;
            }else if(status.equals("通讯中断")){
                resColorId=mContext.getResources().getColor(R.color.color_F77676);
                carResId=R.mipmap.chache_dingweishibai_small;
            }else if(status.equals("正常")){
                resColorId=mContext.getResources().getColor(R.color.color_1FCE9B);
                carResId=R.mipmap.chache_zaixian_small;
            }
            // Colour, text and icon are applied together only on this branch, after one of the
            // cases (or the defaults) has been chosen.
            vehicleStatus.setTextColor(resColorId);
            vehicleStatus.setText(status);
            colorCar.setImageResource(carResId);
        }else{
            vehicleStatus.setText("定位失败");
            vehicleStatus.setTextColor(mContext.getResources().getColor(R.color.color_fc6b6b));
        }
        int distance = item.getDistance();
        // A distance of −1 is treated as unknown and leaves the distance view as it was; any other
        // value, including 0, is shown as "距离0米".
        if(distance!=-1){
            helper.setText(R.id.distance,"距离"+distance+"米");
        }
        // A null address also leaves the location view unchanged.
        if(item.getAddress()!=null){
            helper.setText(R.id.vehicle_location,item.getAddress());
        }
    }
}
