/*
 * Screen callbacks: on success one method receives the install response's single DataBean, and on
 * failure the other receives an error message string.
 */
package prinenor.com.trafficlaw.ui.statisticalReport.vehicle.view;

import prinenor.com.trafficlaw.data.network.model.responseEntity.VehicleInstallResEntity;

import prinenor.com.trafficlaw.ui.statisticalReport.StatisticView;

/**
 * 已安装设备车辆统计 视图接口
 */
public interface VehicleReportInstallView extends StatisticView {
    void getVehicleReportInstallSuc(VehicleInstallResEntity.DataBean dataBean);

    void getVehicleReportInstallFailed(String errorMsg);
}
