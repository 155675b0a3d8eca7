package prinenor.com.trafficlaw.ui.statisticalReport.site.view;

import prinenor.com.trafficlaw.data.network.model.responseEntity.SiteUnearthResEntity;
import prinenor.com.trafficlaw.ui.statisticalReport.StatisticView;

/**
 * 点位挖潜view
 */

public interface SiteUnearthView extends StatisticView{
    /**
     * 获取数据成功
     */
    void getSiteUnearthSuc(SiteUnearthResEntity.DataBean data);
    /**
     * 获取数据失败
     */
    void getSiteUnearthFailed(String message);
}
