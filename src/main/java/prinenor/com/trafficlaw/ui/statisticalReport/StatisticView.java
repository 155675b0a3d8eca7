/*
 * Declares an empty interface with no methods or constants.
 */
package prinenor.com.trafficlaw.ui.statisticalReport;

public interface StatisticView {
}
