/*
 * Screen callbacks: on success one method receives the image response's DataBean, and on failure
 * the other receives an error message string.
 */
package prinenor.com.trafficlaw.ui.statisticalReport.vehicle.view;

import prinenor.com.trafficlaw.data.network.model.responseEntity.VehicleInstallImgsResEntity;

import prinenor.com.trafficlaw.ui.statisticalReport.StatisticView;

/**
 * 已安装设备车辆 - 查看图片 视图接口
 */
public interface VehicleInstallDetailView extends StatisticView {
    void getVehicleDetailSuc(VehicleInstallImgsResEntity.DataBean dataBean);

    void getVehicleDetailFailed(String errorMsg);
}
