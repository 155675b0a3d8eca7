package prinenor.com.trafficlaw.ui.statisticalReport.area.view;

import prinenor.com.trafficlaw.data.network.model.responseEntity.UnloadResponseEntity;
import prinenor.com.trafficlaw.ui.statisticalReport.StatisticView;

/**
 * 出土 Fg视图接口
 */
public interface UnloadView extends StatisticView {

    //获取出土数据成功
    void getUnloadSuc(UnloadResponseEntity.DataBean dataBeans);

    //获取出土数据失败
    void getUnloadFailed(String errorMsg);
}
