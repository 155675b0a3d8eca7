/*
 * Binds the RecyclerView and the StateView of VehicleInstallDetailFg from the inflated layout, and
 * clears them again on unbind.
 */
package prinenor.com.trafficlaw.ui.statisticalReport.vehicle.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinenor.stateviewlib.StateView;

import prinenor.com.trafficlaw.R;

public class VehicleInstallDetailFg_ViewBinding<T extends VehicleInstallDetailFg> implements Unbinder {
  protected T target;

  @UiThread
  public VehicleInstallDetailFg_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the
    // description string names the field in that error.
    target.vehilceInstallImgRv = Utils.findRequiredViewAsType(source, R.id.vehilce_install_img_rv, "field 'vehilceInstallImgRv'", RecyclerView.class);
    target.vehicleDetailSv = Utils.findRequiredViewAsType(source, R.id.vehicle_detail_sv, "field 'vehicleDetailSv'", StateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vehilceInstallImgRv = null;
    target.vehicleDetailSv = null;

    this.target = null;
  }
}
