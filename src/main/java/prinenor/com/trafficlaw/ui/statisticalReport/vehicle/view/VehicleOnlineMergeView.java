/*
 * Screen callbacks: on success one method receives the whole merged online response entity, and on
 * failure the other receives an error message.
 */
package prinenor.com.trafficlaw.ui.statisticalReport.vehicle.view;

import prinenor.com.trafficlaw.data.network.model.responseEntity.VehicleOnLineMergeResEntity;

import prinenor.com.trafficlaw.ui.statisticalReport.StatisticView;

/**
 * 车辆上线时长统计(带统计时间) 视图接口
 */
public interface VehicleOnlineMergeView extends StatisticView {
    void getVehicleOnlineSuc(VehicleOnLineMergeResEntity dataBean);

    void getVehicleOnlineFailed(String errorMsg);
}
