/*
 * Connects each view field of EnterpriseDetailActivity to its view in a layout hierarchy and later
 * releases them. The fields are the title and company text views plus a collapsing toolbar, tab
 * layout, app bar and view pager. The constructor finds every view by id under source and stores
 * it in the matching target field, and unbind nulls those same fields and drops target. T may be
 * EnterpriseDetailActivity or a subclass, so the assignments reach its fields directly; unbind may
 * run only once after construction.
 */
package prinenor.com.trafficlaw.ui.checkEnterprise;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import prinenor.com.trafficlaw.R;

public class EnterpriseDetailActivity_ViewBinding<T extends EnterpriseDetailActivity> implements Unbinder {
  /**
   * Holds the activity between construction and unbind; null afterwards, which unbind checks.
   */
  protected T target;

  @UiThread
  public EnterpriseDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is of another class; the
    // quoted field name identifies the field in that error.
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
    // These four lookups demand CollapsingToolbarLayout, TabLayout, AppBarLayout and ViewPager, so
    // a layout with a different view type under one of these ids fails here.
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsingToolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws rather than clearing fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Releases every view reference the constructor stored, in the same order.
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
    target.collapsingToolbar = null;
    target.tabLayout = null;
    target.appbar = null;
    target.viewpager = null;

    // Dropping target makes any later unbind call hit the check above.
    this.target = null;
  }
}
