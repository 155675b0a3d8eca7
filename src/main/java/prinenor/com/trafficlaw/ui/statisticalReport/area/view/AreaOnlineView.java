package prinenor.com.trafficlaw.ui.statisticalReport.area.view;

import prinenor.com.trafficlaw.data.network.model.responseEntity.GetRegionResponseEntity;
import prinenor.com.trafficlaw.ui.statisticalReport.StatisticView;

import java.util.List;

/**
 * 区域视图 获取区域
 */
public interface AreaOnlineView extends StatisticView {

    //获取区域成功
    void getRegionSuc(List<GetRegionResponseEntity.DataBean> dataBeen);

    //获取区域失败
    void getRegionFailed(String errorMsg);
}
