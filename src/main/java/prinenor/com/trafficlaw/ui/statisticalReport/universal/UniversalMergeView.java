/*
 * Callbacks for a merged statistics response, which carries a time window with the list, and for
 * its failure message.
 */
package prinenor.com.trafficlaw.ui.statisticalReport.universal;

import prinenor.com.trafficlaw.data.network.model.responseEntity.UniversalMergeResEntity;
import prinenor.com.trafficlaw.ui.statisticalReport.StatisticView;

public interface UniversalMergeView extends StatisticView {
    void getUniversalSuc(UniversalMergeResEntity dataBean);

    void getUniversalFailed(String errorMsg);
}
