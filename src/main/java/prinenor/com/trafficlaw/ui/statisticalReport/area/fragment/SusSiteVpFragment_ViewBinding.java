/*
 * Butter Knife binding for SusSiteVpFragment: the constructor finds each view in the inflated
 * layout and assigns it to the fragment's fields, and unbind clears them. Binding needs the layout
 * to exist, and each binding can be unbound once.
 */
package prinenor.com.trafficlaw.ui.statisticalReport.area.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinenor.stateviewlib.StateView;
import com.github.mikephil.charting.charts.BarChart;

import prinenor.com.trafficlaw.R;

public class SusSiteVpFragment_ViewBinding<T extends SusSiteVpFragment> implements Unbinder {
  protected T target;

  @UiThread
  public SusSiteVpFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the source view or has another view
    // type, so removing or retyping one of these ids in the layout breaks binding.
    target.sitesTv = Utils.findRequiredViewAsType(source, R.id.sites_tv, "field 'sitesTv'", TextView.class);
    target.sitesTv1 = Utils.findRequiredViewAsType(source, R.id.sites_tv1, "field 'sitesTv1'", TextView.class);
    target.sitesDateTv = Utils.findRequiredViewAsType(source, R.id.sites_date_tv, "field 'sitesDateTv'", TextView.class);
    target.siteChart = Utils.findRequiredViewAsType(source, R.id.unearth_chart_r, "field 'siteChart'", BarChart.class);
    target.siteCpTv = Utils.findRequiredViewAsType(source, R.id.site_cp_tv, "field 'siteCpTv'", TextView.class);
    target.areaAppbar = Utils.findRequiredViewAsType(source, R.id.area_appbar, "field 'areaAppbar'", AppBarLayout.class);
    target.siteRv = Utils.findRequiredViewAsType(source, R.id.site_rv, "field 'siteRv'", RecyclerView.class);
    target.coorLy = Utils.findRequiredViewAsType(source, R.id.coor_ly, "field 'coorLy'", CoordinatorLayout.class);
    target.susSiteSv = Utils.findRequiredViewAsType(source, R.id.sus_site_sv, "field 'susSiteSv'", StateView.class);
    target.chartDateTv = Utils.findRequiredViewAsType(source, R.id.chart_date_tv, "field 'chartDateTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The stored target doubles as a bound flag: a second unbind throws because the first set it
    // to null.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each view field drops the fragment's references to the destroyed layout; code using
    // them afterwards meets null.
    target.sitesTv = null;
    target.sitesTv1 = null;
    target.sitesDateTv = null;
    target.siteChart = null;
    target.siteCpTv = null;
    target.areaAppbar = null;
    target.siteRv = null;
    target.coorLy = null;
    target.susSiteSv = null;
    target.chartDateTv = null;

    this.target = null;
  }
}
