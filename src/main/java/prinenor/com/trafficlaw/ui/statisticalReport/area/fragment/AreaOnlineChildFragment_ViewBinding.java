/*
 * Connects AreaOnlineChildFragment's annotated view fields to the views with matching ids under a
 * given root, and releases them again. The constructor looks up each view by id and expected type.
 * unbind sets the same nine fields back to null and drops the target, so the fragment no longer
 * holds views it has let go of.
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
import com.github.mikephil.charting.charts.HorizontalBarChart;

import prinenor.com.trafficlaw.R;

public class AreaOnlineChildFragment_ViewBinding<T extends AreaOnlineChildFragment> implements Unbinder {
  protected T target;

  @UiThread
  public AreaOnlineChildFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name in its message if the id is missing or the view
    // has another type, so the layout and the field types must stay in step.
    target.onlineAvTv = Utils.findRequiredViewAsType(source, R.id.online_av_tv, "field 'onlineAvTv'", TextView.class);
    target.areaHChart = Utils.findRequiredViewAsType(source, R.id.area_hChart, "field 'areaHChart'", HorizontalBarChart.class);
    target.areaRv = Utils.findRequiredViewAsType(source, R.id.area_rv, "field 'areaRv'", RecyclerView.class);
    target.onLineTv = Utils.findRequiredViewAsType(source, R.id.online_tv, "field 'onLineTv'", TextView.class);
    target.onLineCpTv = Utils.findRequiredViewAsType(source, R.id.online_cp_tv, "field 'onLineCpTv'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.state_view, "field 'stateView'", StateView.class);
    target.areaAppbar = Utils.findRequiredViewAsType(source, R.id.area_appbar, "field 'areaAppbar'", AppBarLayout.class);
    target.coorLy = Utils.findRequiredViewAsType(source, R.id.coor_ly, "field 'coorLy'", CoordinatorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds the target already null and throws, so a double unbind is reported
    // rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.onlineAvTv = null;
    target.areaHChart = null;
    target.areaRv = null;
    target.onLineTv = null;
    target.onLineCpTv = null;
    target.dateTv = null;
    target.stateView = null;
    target.areaAppbar = null;
    target.coorLy = null;

    // Clearing the target marks the binding as finished and lets any later unbind detect that.
    this.target = null;
  }
}
