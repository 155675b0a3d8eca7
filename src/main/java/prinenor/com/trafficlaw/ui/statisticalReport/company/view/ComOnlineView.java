/*
 * Callbacks for a StatisticView that gets the list of ComOnlineResEntity data beans on success or
 * an error message on failure.
 */
package prinenor.com.trafficlaw.ui.statisticalReport.company.view;

import prinenor.com.trafficlaw.data.network.model.responseEntity.ComOnlineResEntity;
import prinenor.com.trafficlaw.ui.statisticalReport.StatisticView;

import java.util.List;

public interface ComOnlineView extends StatisticView {
    void getComOnlineSuc(List<ComOnlineResEntity.DataBean> dataBean);

    void getComOnlieFailed(String errorMsg);
}
