/*
 * Screen callbacks: on success one method receives the whole merged universal response entity, and
 * on failure the other receives an error message string.
 */
package prinenor.com.trafficlaw.ui.statisticalReport.vehicle.view;

import prinenor.com.trafficlaw.data.network.model.responseEntity.VehicleUniversalMergeResEntity;

import prinenor.com.trafficlaw.ui.statisticalReport.StatisticView;

/**
 * 车辆公用(带统计时间) 视图接口
 */
public interface VehicleUniversalMergeView extends StatisticView {
    void getVehicleUniversalSuc(VehicleUniversalMergeResEntity dataBean);

    void getVehicleUniversalFailed(String errorMsg);
}
