/*
 * Callbacks for a StatisticView that receives either a whole ComOnlineMergeResEntity on success or
 * an error message on failure.
 */
package prinenor.com.trafficlaw.ui.statisticalReport.company.view;

import prinenor.com.trafficlaw.data.network.model.responseEntity.ComOnlineMergeResEntity;
import prinenor.com.trafficlaw.ui.statisticalReport.StatisticView;

public interface ComOnlineMergeView extends StatisticView {
    void getComOnlineSuc(ComOnlineMergeResEntity entity);

    void getComOnlieFailed(String errorMsg);
}
