/*
 * Butter Knife binding for BlackSiteFg. The constructor resolves each of the nine annotated views
 * by id in the inflated source and assigns it, checked against the field's declared type, to the
 * fragment's package-private field. unbind clears them again. No listeners are attached, so
 * unbinding only nulls the fields and the target reference.
 */
package prinenor.com.trafficlaw.ui.statisticalReport.site.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinenor.stateviewlib.StateView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.HorizontalBarChart;

import prinenor.com.trafficlaw.R;

public class BlackSiteFg_ViewBinding<T extends BlackSiteFg> implements Unbinder {
  protected T target;

  @UiThread
  public BlackSiteFg_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the given field description when an id is absent or of
    // the wrong type, so the inflated layout must hold all nine views.
    target.sitesTv = Utils.findRequiredViewAsType(source, R.id.sites_tv, "field 'sitesTv'", TextView.class);
    target.sitesTv1 = Utils.findRequiredViewAsType(source, R.id.sites_tv1, "field 'sitesTv1'", TextView.class);
    target.sitesDateTv = Utils.findRequiredViewAsType(source, R.id.sites_date_tv, "field 'sitesDateTv'", TextView.class);
    target.chartDateTv = Utils.findRequiredViewAsType(source, R.id.chart_date_tv, "field 'chartDateTv'", TextView.class);
    target.unearthChartR = Utils.findRequiredViewAsType(source, R.id.unearth_chart_r, "field 'unearthChartR'", BarChart.class);
    target.siteCpTv = Utils.findRequiredViewAsType(source, R.id.site_cp_tv, "field 'siteCpTv'", TextView.class);
    target.unearthHChart = Utils.findRequiredViewAsType(source, R.id.unearth_hChart, "field 'unearthHChart'", HorizontalBarChart.class);
    target.areaRv = Utils.findRequiredViewAsType(source, R.id.area_rv, "field 'areaRv'", RecyclerView.class);
    target.blackSiteSv = Utils.findRequiredViewAsType(source, R.id.black_site_sv, "field 'blackSiteSv'", StateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws here, because the first call ends by setting target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.sitesTv = null;
    target.sitesTv1 = null;
    target.sitesDateTv = null;
    target.chartDateTv = null;
    target.unearthChartR = null;
    target.siteCpTv = null;
    target.unearthHChart = null;
    target.areaRv = null;
    target.blackSiteSv = null;

    this.target = null;
  }
}
