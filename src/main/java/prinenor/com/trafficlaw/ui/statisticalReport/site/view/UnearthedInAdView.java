package prinenor.com.trafficlaw.ui.statisticalReport.site.view;

import prinenor.com.trafficlaw.data.network.model.responseEntity.UnearthInAdResEntity;
import prinenor.com.trafficlaw.ui.statisticalReport.StatisticView;

/**
 * 挖潜之意外发现view
 */

public interface UnearthedInAdView extends StatisticView {
    /**
     * 获取数据成功
     */
    void getUnearthedInAdSuc(UnearthInAdResEntity.DataBean data);

    /**
     * 获取数据失败
     */
    void getUnearthedInAdFailed(String message);
}
