package prinenor.com.trafficlaw.ui.statisticalReport.area.view;

import prinenor.com.trafficlaw.data.network.model.responseEntity.ReginOnlineResponseEntity;
import prinenor.com.trafficlaw.ui.statisticalReport.StatisticView;

/**
 * 区域下所有企业上线Fg 界面接口
 */
public interface AreaOnlineChildView extends StatisticView {

    //获取区域下所有企业数据成功
    void getRegionOnlineSuc(ReginOnlineResponseEntity.DataBean dataBeans);

    //获取区域下所有企业数据失败
    void getRegionOnlineFailed(String errorMsg);
}
