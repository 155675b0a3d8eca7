/*
 * Connects the views of a BszVehicleFg's inflated layout to its annotated fields and routes
 * select_tv clicks to onViewClicked. unbind undoes all of this. The constructor runs on the UI
 * thread with the layout root as source. unbind may run only once, and afterwards the binding
 * holds no target.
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

public class BszVehicleFg_ViewBinding<T extends BszVehicleFg> implements Unbinder {
  protected T target;

  private View selectTvView;

  @UiThread
  public BszVehicleFg_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, when the id is
    // missing or the view has another type, so a layout change fails at bind time rather than
    // later.
    target.vehicleNumTv = Utils.findRequiredViewAsType(source, R.id.vehicle_num_tv, "field 'vehicleNumTv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.select_tv, "field 'selectTv' and method 'onViewClicked'");
    target.selectTv = Utils.castView(view, R.id.select_tv, "field 'selectTv'", TextView.class);
    // The clickable view is kept in its own field because unbind clears target.selectTv before it
    // removes the listener.
    selectTvView = view;
    // The debouncing listener drops repeat clicks that come in quick succession before it forwards
    // to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.areaNameTv = Utils.findRequiredViewAsType(source, R.id.area_name_tv, "field 'areaNameTv'", TextView.class);
    target.speNameTv = Utils.findRequiredViewAsType(source, R.id.spe_name_tv, "field 'speNameTv'", TextView.class);
    target.resShowTv = Utils.findRequiredViewAsType(source, R.id.res_show_tv, "field 'resShowTv'", TextView.class);
    target.universalRv = Utils.findRequiredViewAsType(source, R.id.universal_rv, "field 'universalRv'", RecyclerView.class);
    target.bszVehicleSv = Utils.findRequiredViewAsType(source, R.id.bsz_vehicle_sv, "field 'bszVehicleSv'", StateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vehicleNumTv = null;
    target.selectTv = null;
    target.areaNameTv = null;
    target.speNameTv = null;
    target.resShowTv = null;
    target.universalRv = null;
    target.bszVehicleSv = null;

    selectTvView.setOnClickListener(null);
    selectTvView = null;

    this.target = null;
  }
}
