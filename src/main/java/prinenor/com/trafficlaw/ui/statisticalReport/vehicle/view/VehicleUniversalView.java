/*
 * Screen callbacks: on success one method receives the list of universal response data beans, and
 * on failure the other receives an error message string.
 */
package prinenor.com.trafficlaw.ui.statisticalReport.vehicle.view;

import java.util.List;

import prinenor.com.trafficlaw.data.network.model.responseEntity.VehicleUniversalResEntity;

import prinenor.com.trafficlaw.ui.statisticalReport.StatisticView;

/**
 * 车辆公用(未密闭/超载/超速时长) 视图接口
 */
public interface VehicleUniversalView extends StatisticView {
    void getVehicleUniversalSuc(List<VehicleUniversalResEntity.DataBean> dataBeans);

    void getVehicleUniversalFailed(String errorMsg);
}
