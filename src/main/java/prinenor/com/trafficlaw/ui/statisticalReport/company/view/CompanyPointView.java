/*
 * Callbacks for a StatisticView: success carries no payload, and failure carries an error message
 * string.
 */
package prinenor.com.trafficlaw.ui.statisticalReport.company.view;

import prinenor.com.trafficlaw.ui.statisticalReport.StatisticView;

public interface CompanyPointView extends StatisticView {
    void getCompanyPointSuc();

    void getCompanyPointFailed(String errorMsg);
}
