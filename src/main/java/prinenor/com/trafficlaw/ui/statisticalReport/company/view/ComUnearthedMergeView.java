/*
 * Callbacks for a StatisticView that receives a whole ComUnearthedMergeResEntity on success or an
 * error message string otherwise.
 */
package prinenor.com.trafficlaw.ui.statisticalReport.company.view;

import prinenor.com.trafficlaw.data.network.model.responseEntity.ComUnearthedMergeResEntity;
import prinenor.com.trafficlaw.ui.statisticalReport.StatisticView;

public interface ComUnearthedMergeView extends StatisticView {
    void getComUnearthedSuc(ComUnearthedMergeResEntity entity);

    void getComUnearthedFailed(String errorMsg);
}
