/*
 * Callbacks a statistics view implements for a monitor-area request: success delivers one
 * MonitorAreaResEntity.DataBean, and failure delivers an error message.
 */
package prinenor.com.trafficlaw.ui.statisticalReport.specialtopic.view;

import prinenor.com.trafficlaw.data.network.model.responseEntity.MonitorAreaResEntity;
import prinenor.com.trafficlaw.ui.statisticalReport.StatisticView;

public interface MonitorAreaDetailView extends StatisticView {

    void getMonitorAreaSuc(MonitorAreaResEntity.DataBean content);

    void getMonitorAreaFailed(String msg);
}
