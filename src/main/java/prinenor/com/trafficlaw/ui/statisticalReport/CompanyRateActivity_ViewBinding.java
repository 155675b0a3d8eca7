/*
 * Connects CompanyRateActivity's view fields to the inflated layout and later clears them. The
 * constructor finds each view by id under source and writes it into the target's package-visible
 * fields. unbind nulls the same fields and then the stored target.
 */
package prinenor.com.trafficlaw.ui.statisticalReport;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinenor.stateviewlib.StateView;

import prinenor.com.trafficlaw.R;

/**
 * The type parameter lets the binding accept CompanyRateActivity or any subclass of it.
 */
public class CompanyRateActivity_ViewBinding<T extends CompanyRateActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CompanyRateActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is missing from the layout or
    // the view has a different type; the quoted field name goes into that message.
    target.titleLeftText = Utils.findRequiredViewAsType(source, R.id.title_left_text, "field 'titleLeftText'", TextView.class);
    target.leftImg = Utils.findRequiredViewAsType(source, R.id.left_img, "field 'leftImg'", ImageView.class);
    target.titleBackIv = Utils.findRequiredViewAsType(source, R.id.title_back_iv, "field 'titleBackIv'", FrameLayout.class);
    target.titleCenterText = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'titleCenterText'", TextView.class);
    target.titleRightText = Utils.findRequiredViewAsType(source, R.id.title_right_text, "field 'titleRightText'", TextView.class);
    target.rightImage = Utils.findRequiredViewAsType(source, R.id.right_image, "field 'rightImage'", ImageView.class);
    // separateLine is declared as a plain View, so it is looked up without a type cast.
    target.separateLine = Utils.findRequiredView(source, R.id.separate_line, "field 'separateLine'");
    target.titleRoot = Utils.findRequiredViewAsType(source, R.id.title_root, "field 'titleRoot'", RelativeLayout.class);
    target.areaNameTv = Utils.findRequiredViewAsType(source, R.id.area_name_tv, "field 'areaNameTv'", TextView.class);
    target.speNameTv = Utils.findRequiredViewAsType(source, R.id.spe_name_tv, "field 'speNameTv'", TextView.class);
    target.resShowTv = Utils.findRequiredViewAsType(source, R.id.res_show_tv, "field 'resShowTv'", TextView.class);
    target.universalRv = Utils.findRequiredViewAsType(source, R.id.universal_rv, "field 'universalRv'", RecyclerView.class);
    target.universalSv = Utils.findRequiredViewAsType(source, R.id.universal_sv, "field 'universalSv'", StateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleLeftText = null;
    target.leftImg = null;
    target.titleBackIv = null;
    target.titleCenterText = null;
    target.titleRightText = null;
    target.rightImage = null;
    target.separateLine = null;
    target.titleRoot = null;
    target.areaNameTv = null;
    target.speNameTv = null;
    target.resShowTv = null;
    target.universalRv = null;
    target.universalSv = null;

    // Clearing target last lets the null check above detect repeated calls.
    this.target = null;
  }
}
