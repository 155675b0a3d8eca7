/*
 * Callbacks for a StatisticView that gets the list of ComUnearthedResEntity data beans on success,
 * or an error message string on failure.
 */
package prinenor.com.trafficlaw.ui.statisticalReport.company.view;

import prinenor.com.trafficlaw.data.network.model.responseEntity.ComUnearthedResEntity;
import prinenor.com.trafficlaw.ui.statisticalReport.StatisticView;

import java.util.List;

public interface ComUnearthedView extends StatisticView {
    void getComUnearthedSuc(List<ComUnearthedResEntity.DataBean> dataBean);

    void getComUnearthedFailed(String errorMsg);
}
