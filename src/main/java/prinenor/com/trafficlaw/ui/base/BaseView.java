/*
 * Empty marker interface for view types; it declares no methods.
 */
package prinenor.com.trafficlaw.ui.base;

public interface BaseView {
}
