/*
 * Callbacks a statistics screen implements to receive the universal report rows, or an error
 * message when loading fails.
 */
package prinenor.com.trafficlaw.ui.statisticalReport.universal;

import prinenor.com.trafficlaw.data.network.model.responseEntity.UniversalResEntity;
import prinenor.com.trafficlaw.ui.statisticalReport.StatisticView;

import java.util.List;

public interface UniversalView extends StatisticView {

    void getUniversalFailed(String errorMsg);

    void getUniversalSuc(List<UniversalResEntity.DataBean> dataBeans);

}
