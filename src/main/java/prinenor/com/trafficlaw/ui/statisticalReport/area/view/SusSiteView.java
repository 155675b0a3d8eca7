package prinenor.com.trafficlaw.ui.statisticalReport.area.view;

import prinenor.com.trafficlaw.data.network.model.responseEntity.SusSiteResEntity;
import prinenor.com.trafficlaw.ui.statisticalReport.StatisticView;

/**
 * 可疑场地界面接口
 */
public interface SusSiteView extends StatisticView {
    //获取可疑场地成功
    void getSusSiteSuc(SusSiteResEntity.DataBean dataBeans);

    //获取可疑场地失败
    void getSusSiteFailed(String errorMsg);
}
