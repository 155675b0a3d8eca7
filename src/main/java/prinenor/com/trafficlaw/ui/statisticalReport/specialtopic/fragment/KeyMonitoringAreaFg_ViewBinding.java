/*
 * Connects a KeyMonitoringAreaFg's inflated layout to its annotated fields and routes clicks on
 * select_tv, btn_refresh and btn_retry to onViewClicked(View). unbind clears those fields and
 * listeners. The constructor runs on the UI thread with the layout root as source. unbind may run
 * only once, and afterwards the binding keeps no reference to the fragment.
 */
package prinenor.com.trafficlaw.ui.statisticalReport.specialtopic.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinenor.stateviewlib.StateView;

import prinenor.com.trafficlaw.R;

public class KeyMonitoringAreaFg_ViewBinding<T extends KeyMonitoringAreaFg> implements Unbinder {
  protected T target;

  private View selectTvView;

  private View btnRefreshView;

  private View btnRetryView;

  @UiThread
  public KeyMonitoringAreaFg_ViewBinding(final T target, View source) {
    this.target = target;

    target.vehicleNumTv = Utils.findRequiredViewAsType(source, R.id.vehicle_num_tv, "field 'vehicleNumTv'", TextView.class);
    View view;
    // A missing select_tv throws IllegalStateException, and so does a view of the wrong type in
    // the cast that follows.
    view = Utils.findRequiredView(source, R.id.select_tv, "field 'selectTv' and method 'onViewClicked'");
    target.selectTv = Utils.castView(view, R.id.select_tv, "field 'selectTv'", TextView.class);
    selectTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.areaNameTv = Utils.findRequiredViewAsType(source, R.id.area_name_tv, "field 'areaNameTv'", TextView.class);
    target.speNameTv = Utils.findRequiredViewAsType(source, R.id.spe_name_tv, "field 'speNameTv'", TextView.class);
    target.resShowTv = Utils.findRequiredViewAsType(source, R.id.res_show_tv, "field 'resShowTv'", TextView.class);
    target.universalRv = Utils.findRequiredViewAsType(source, R.id.universal_rv, "field 'universalRv'", RecyclerView.class);
    target.bszVehicleSv = Utils.findRequiredViewAsType(source, R.id.bsz_vehicle_sv, "field 'bszVehicleSv'", StateView.class);
    target.cunulativeNumTv = Utils.findRequiredViewAsType(source, R.id.cumulative_number_tv, "field 'cunulativeNumTv'", TextView.class);
    // The refresh and retry buttons are required views in the same layout but have no fragment
    // field. Only this binding keeps a reference to them, which unbind needs to detach their
    // listeners.
    view = Utils.findRequiredView(source, R.id.btn_refresh, "method 'onViewClicked'");
    btnRefreshView = view;
    // All three debounced listeners pass the clicked view on, and onViewClicked switches on its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_retry, "method 'onViewClicked'");
    btnRetryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vehicleNumTv = null;
    target.selectTv = null;
    target.areaNameTv = null;
    target.speNameTv = null;
    target.resShowTv = null;
    target.universalRv = null;
    target.bszVehicleSv = null;
    target.cunulativeNumTv = null;

    // The listeners are detached through the separately kept views, because the fragment's own
    // fields were cleared above.
    selectTvView.setOnClickListener(null);
    selectTvView = null;
    btnRefreshView.setOnClickListener(null);
    btnRefreshView = null;
    btnRetryView.setOnClickListener(null);
    btnRetryView = null;

    this.target = null;
  }
}
