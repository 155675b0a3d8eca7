/*
 * Success and failure callbacks for loading Bsz vehicles; only the failure callback carries data,
 * a message.
 */
package prinenor.com.trafficlaw.ui.statisticalReport.specialtopic.view;

import prinenor.com.trafficlaw.ui.statisticalReport.StatisticView;

public interface BszVehicleView extends StatisticView {

    void getBszVehicleSuc();

    void getBszVehicleFailed(String msg);
}
