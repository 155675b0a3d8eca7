/*
 * Binds the EnterpriseBaseInformationActivity layout (text views, a BarChart and two clickable
 * views) and releases them in unbind. The constructor assigns each looked-up view to its target
 * field. For the query-vehicle button and the to_enterprise_detail_ll container, it also stores
 * the view and attaches a debounced click listener. unbind undoes this in order: fields to null,
 * then listeners detached, then target cleared.
 */
package prinenor.com.trafficlaw.ui.checkEnterprise;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;

import prinenor.com.trafficlaw.R;

public class EnterpriseBaseInformationActivity_ViewBinding<T extends EnterpriseBaseInformationActivity> implements Unbinder {
  /**
   * Non-null while bound; unbind nulls it, and any later call then throws.
   */
  protected T target;

  /**
   * Kept only so unbind can detach the query-vehicle button's listener.
   */
  private View view2131755345;

  /**
   * Same for the detail container, which has no field of its own on the activity.
   */
  private View view2131755336;

  @UiThread
  public EnterpriseBaseInformationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.titleBackIv = Utils.findRequiredViewAsType(source, R.id.title_back_iv, "field 'titleBackIv'", RelativeLayout.class);
    target.titleCenterText = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'titleCenterText'", TextView.class);
    target.companyNameTv = Utils.findRequiredViewAsType(source, R.id.company_name_tv, "field 'companyNameTv'", TextView.class);
    target.onlinePercentTv = Utils.findRequiredViewAsType(source, R.id.online_percent_tv, "field 'onlinePercentTv'", TextView.class);
    target.onlineAppraiseTv = Utils.findRequiredViewAsType(source, R.id.online_appraise_tv, "field 'onlineAppraiseTv'", TextView.class);
    // The chart lookup is checked against BarChart, so a layout that uses another chart class
    // fails here.
    target.vehicleOnlineCountBc = Utils.findRequiredViewAsType(source, R.id.vehicle_online_count_bc, "field 'vehicleOnlineCountBc'", BarChart.class);
    target.tvCompanyAddress = Utils.findRequiredViewAsType(source, R.id.tv_company_address, "field 'tvCompanyAddress'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.bt_query_vehicle, "field 'btQueryVehicle' and method 'onViewClicked'");
    target.btQueryVehicle = Utils.castView(view, R.id.bt_query_vehicle, "field 'btQueryVehicle'", TextView.class);
    view2131755345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no argument here, so both clickable views make the same call and the
        // activity cannot tell which one was tapped.
        target.onViewClicked();
      }
    });
    target.onlinePercent = Utils.findRequiredViewAsType(source, R.id.online_percent, "field 'onlinePercent'", TextView.class);
    target.onlineState = Utils.findRequiredViewAsType(source, R.id.online_state, "field 'onlineState'", TextView.class);
    // Bound only for its click: the description names just the method, and nothing is assigned on
    // target.
    view = Utils.findRequiredView(source, R.id.to_enterprise_detail_ll, "method 'onViewClicked'");
    view2131755336 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBackIv = null;
    target.titleCenterText = null;
    target.companyNameTv = null;
    target.onlinePercentTv = null;
    target.onlineAppraiseTv = null;
    target.vehicleOnlineCountBc = null;
    target.tvCompanyAddress = null;
    target.btQueryVehicle = null;
    target.onlinePercent = null;
    target.onlineState = null;

    // Listeners are detached before the stored references are dropped, because once those are
    // nulled the views can no longer be reached from here.
    view2131755345.setOnClickListener(null);
    view2131755345 = null;
    view2131755336.setOnClickListener(null);
    view2131755336 = null;

    this.target = null;
  }
}
