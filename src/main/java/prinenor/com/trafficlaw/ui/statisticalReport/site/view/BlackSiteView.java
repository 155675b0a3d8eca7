package prinenor.com.trafficlaw.ui.statisticalReport.site.view;

import prinenor.com.trafficlaw.data.network.model.responseEntity.BlackSiteResEntity;
import prinenor.com.trafficlaw.ui.statisticalReport.StatisticView;

/**
 * 黑点名单页面
 */

public interface BlackSiteView extends StatisticView {

    /**
     * 获取数据成功
     */
    void getBlackSiteSuc(BlackSiteResEntity.DataBean data);

    /**
     * 获取数据失败
     */
    void getBlackSiteFailed(String message);
}
