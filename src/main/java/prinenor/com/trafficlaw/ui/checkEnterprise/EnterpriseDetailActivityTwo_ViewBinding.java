/*
 * Connects each view field of EnterpriseDetailActivityTwo to its view in a layout hierarchy and
 * later releases them. The constructor looks up every view by id under source and assigns it to
 * the matching target field. unbind then sets those same fields to null and drops target. The
 * constructor must run before unbind, and unbind may run only once.
 */
package prinenor.com.trafficlaw.ui.checkEnterprise;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import prinenor.com.trafficlaw.R;

public class EnterpriseDetailActivityTwo_ViewBinding<T extends EnterpriseDetailActivityTwo> implements Unbinder {
  /**
   * Non-null from construction until unbind; the null check in unbind uses it to detect a second
   * call.
   */
  protected T target;

  @UiThread
  public EnterpriseDetailActivityTwo_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view is not the given
    // class; the quoted field name goes into that error message.
    target.titleBackIv = Utils.findRequiredViewAsType(source, R.id.title_back_iv, "field 'titleBackIv'", RelativeLayout.class);
    target.titleCenterText = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'titleCenterText'", TextView.class);
    target.titleRightText = Utils.findRequiredViewAsType(source, R.id.title_right_text, "field 'titleRightText'", TextView.class);
    target.titleRightIv = Utils.findRequiredViewAsType(source, R.id.title_right_iv, "field 'titleRightIv'", ImageView.class);
    target.companyNameTv = Utils.findRequiredViewAsType(source, R.id.company_name_tv, "field 'companyNameTv'", TextView.class);
    target.corporateRepresentativeTv = Utils.findRequiredViewAsType(source, R.id.corporate_representative_tv, "field 'corporateRepresentativeTv'", TextView.class);
    target.contactNumberTv = Utils.findRequiredViewAsType(source, R.id.contact_number_tv, "field 'contactNumberTv'", TextView.class);
    target.companyLocationTv = Utils.findRequiredViewAsType(source, R.id.company_location_tv, "field 'companyLocationTv'", TextView.class);
    target.stopAreaTv = Utils.findRequiredViewAsType(source, R.id.stop_area_tv, "field 'stopAreaTv'", TextView.class);
    target.allVehicleTv = Utils.findRequiredViewAsType(source, R.id.all_vehicle_tv, "field 'allVehicleTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls exactly the fields the constructor set, so the activity keeps no reference to the
    // views.
    target.titleBackIv = null;
    target.titleCenterText = null;
    target.titleRightText = null;
    target.titleRightIv = null;
    target.companyNameTv = null;
    target.corporateRepresentativeTv = null;
    target.contactNumberTv = null;
    target.companyLocationTv = null;
    target.stopAreaTv = null;
    target.allVehicleTv = null;
    target.mRecyclerView = null;

    // Clearing target marks the binding as released.
    this.target = null;
  }
}
