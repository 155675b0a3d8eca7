/*
 * Connects each @BindView field of CheckCredentialsActivity to its view and later clears them.
 * ButterKnife.bind(this) in the activity creates this class with the activity's window view. The
 * constructor looks up each id under that view and stores the result in the matching field of the
 * target, and unbind() sets each of those fields and the stored target back to null. Construction
 * and unbind() form a one-time pair: once unbound, the instance cannot be unbound again.
 */
package prinenor.com.trafficlaw.ui.realTimeMonitoring.CheckCredentials;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import prinenor.com.trafficlaw.R;

public class CheckCredentialsActivity_ViewBinding<T extends CheckCredentialsActivity> implements Unbinder {
  /**
   * The bound activity; it becomes null after unbind(), which is how a repeated unbind is
   * detected.
   */
  protected T target;

  @UiThread
  public CheckCredentialsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id is
    // missing under source or the view has another class, so a layout change that drops or retypes
    // any of these ids fails the activity as soon as it binds.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvVehicleNumber = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_number, "field 'tvVehicleNumber'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvPath = Utils.findRequiredViewAsType(source, R.id.tv_path, "field 'tvPath'", TextView.class);
    target.transportEnterprise = Utils.findRequiredViewAsType(source, R.id.transport_enterprise, "field 'transportEnterprise'", TextView.class);
    target.tvTransportEnterprise = Utils.findRequiredViewAsType(source, R.id.tv_transport_enterprise, "field 'tvTransportEnterprise'", TextView.class);
    target.projectName = Utils.findRequiredViewAsType(source, R.id.project_name, "field 'projectName'", TextView.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
    target.disposalPoint = Utils.findRequiredViewAsType(source, R.id.disposal_point, "field 'disposalPoint'", TextView.class);
    target.tvDisposalPoint = Utils.findRequiredViewAsType(source, R.id.tv_disposal_point, "field 'tvDisposalPoint'", TextView.class);
    target.driver = Utils.findRequiredViewAsType(source, R.id.driver, "field 'driver'", TextView.class);
    target.tvDriver = Utils.findRequiredViewAsType(source, R.id.tv_driver, "field 'tvDriver'", TextView.class);
    target.validity = Utils.findRequiredViewAsType(source, R.id.validity, "field 'validity'", TextView.class);
    target.tvValidity = Utils.findRequiredViewAsType(source, R.id.tv_validity, "field 'tvValidity'", TextView.class);
    target.titleLeftText = Utils.findRequiredViewAsType(source, R.id.title_left_text, "field 'titleLeftText'", TextView.class);
    target.leftImg = Utils.findRequiredViewAsType(source, R.id.left_img, "field 'leftImg'", ImageView.class);
    target.titleBackIv = Utils.findRequiredViewAsType(source, R.id.title_back_iv, "field 'titleBackIv'", FrameLayout.class);
    target.titleCenterText = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'titleCenterText'", TextView.class);
    target.titleRightText = Utils.findRequiredViewAsType(source, R.id.title_right_text, "field 'titleRightText'", TextView.class);
    target.rightImage = Utils.findRequiredViewAsType(source, R.id.right_image, "field 'rightImage'", ImageView.class);
    // separateLine is declared as a plain View, so only its presence is checked and no cast is
    // needed.
    target.separateLine = Utils.findRequiredView(source, R.id.separate_line, "field 'separateLine'");
    target.titleRoot = Utils.findRequiredViewAsType(source, R.id.title_root, "field 'titleRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field drops the activity's references to its views, so they can be released
    // even if the activity object stays reachable.
    target.title = null;
    target.tvVehicleNumber = null;
    target.number = null;
    target.tvNumber = null;
    target.tvPath = null;
    target.transportEnterprise = null;
    target.tvTransportEnterprise = null;
    target.projectName = null;
    target.tvProjectName = null;
    target.disposalPoint = null;
    target.tvDisposalPoint = null;
    target.driver = null;
    target.tvDriver = null;
    target.validity = null;
    target.tvValidity = null;
    target.titleLeftText = null;
    target.leftImg = null;
    target.titleBackIv = null;
    target.titleCenterText = null;
    target.titleRightText = null;
    target.rightImage = null;
    target.separateLine = null;
    target.titleRoot = null;

    // Cleared last so the null check above catches any later call.
    this.target = null;
  }
}
