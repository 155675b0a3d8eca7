/*
 * Screen callbacks: on success one method receives the list of online response data beans, and on
 * failure the other receives an error message string.
 */
package prinenor.com.trafficlaw.ui.statisticalReport.vehicle.view;

import java.util.List;

import prinenor.com.trafficlaw.data.network.model.responseEntity.VehicleOnLineResEntity;

import prinenor.com.trafficlaw.ui.statisticalReport.StatisticView;

/**
 * 车辆上线时长统计 视图接口
 */
public interface VehicleOnlineView extends StatisticView {
    void getVehicleOnlineSuc(List<VehicleOnLineResEntity.DataBean> dataBean);

    void getVehicleOnlineFailed(String errorMsg);
}
