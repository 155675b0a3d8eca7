/*
 * Looks up every view the consumptive-point map screen uses from a root view, stores each one in a
 * field of the target activity, and wires four clickable views to the activity's onViewClicked
 * handlers. The constructor does all lookup and wiring at once, so the source layout must already
 * hold every listed id. unbind reverses this by nulling the activity's fields and detaching the
 * four listeners. The private View fields exist only to carry those clickable views from the
 * constructor to unbind, which may run only once per instance.
 */
package prinenor.com.trafficlaw.ui.realTimeMonitoring.SearchConsumptivePoint;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;

import prinenor.com.trafficlaw.R;

/**
 * Generic over T so a subclass of SearchConsumptivePointActivity can share this binding; target is
 * the activity being filled and becomes null once unbind has run.
 */
public class SearchConsumptivePointActivity_ViewBinding<T extends SearchConsumptivePointActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the start point row so unbind can remove its listener; the next three fields do the same
   * for the standard row, the backfill row and the detail view.
   */
  private View view2131755759;

  private View view2131755753;

  private View view2131755756;

  private View view2131755875;

  @UiThread
  public SearchConsumptivePointActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleLeftText = Utils.findRequiredViewAsType(source, R.id.title_left_text, "field 'titleLeftText'", TextView.class);
    target.leftImg = Utils.findRequiredViewAsType(source, R.id.left_img, "field 'leftImg'", ImageView.class);
    target.titleBackIv = Utils.findRequiredViewAsType(source, R.id.title_back_iv, "field 'titleBackIv'", FrameLayout.class);
    target.titleCenterText = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'titleCenterText'", TextView.class);
    target.titleRightText = Utils.findRequiredViewAsType(source, R.id.title_right_text, "field 'titleRightText'", TextView.class);
    target.rightImage = Utils.findRequiredViewAsType(source, R.id.right_image, "field 'rightImage'", ImageView.class);
    target.separateLine = Utils.findRequiredView(source, R.id.separate_line, "field 'separateLine'");
    target.titleRoot = Utils.findRequiredViewAsType(source, R.id.title_root, "field 'titleRoot'", RelativeLayout.class);
    target.searchBtn = Utils.findRequiredViewAsType(source, R.id.search_btn, "field 'searchBtn'", TextView.class);
    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
    target.typeCardLl = Utils.findRequiredViewAsType(source, R.id.type_card_ll, "field 'typeCardLl'", LinearLayout.class);
    target.navView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navView'", NavigationView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.peopleLocation = Utils.findRequiredViewAsType(source, R.id.people_location, "field 'peopleLocation'", ImageView.class);
    target.layer = Utils.findRequiredViewAsType(source, R.id.layer, "field 'layer'", ImageView.class);
    target.nationControlPoint = Utils.findRequiredViewAsType(source, R.id.nation_control_point, "field 'nationControlPoint'", ImageView.class);
    target.cityControlPoint = Utils.findRequiredViewAsType(source, R.id.city_control_point, "field 'cityControlPoint'", ImageView.class);
    target.startConsumptivePointCountTv = Utils.findRequiredViewAsType(source, R.id.start_consumptive_point_count_tv, "field 'startConsumptivePointCountTv'", TextView.class);
    target.singleConsumptivePointLl = Utils.findRequiredViewAsType(source, R.id.single_consumptive_point_ll, "field 'singleConsumptivePointLl'", LinearLayout.class);
    // Clickable views are fetched as plain View and then cast, because the same object must also
    // get the listener and be kept for unbind.
    view = Utils.findRequiredView(source, R.id.start_consumptive_point_rl, "field 'startConsumptivePointRl' and method 'onViewClicked'");
    target.startConsumptivePointRl = Utils.castView(view, R.id.start_consumptive_point_rl, "field 'startConsumptivePointRl'", RelativeLayout.class);
    view2131755759 = view;
    // The debouncing listener drops a click that follows another in quick succession, so one tap
    // does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the pressed view, so the activity's single onViewClicked(View) receives the row
        // that was tapped.
        target.onViewClicked(p0);
      }
    });
    target.consumptivePointImg = Utils.findRequiredViewAsType(source, R.id.consumptive_point_img, "field 'consumptivePointImg'", ImageView.class);
    target.consumptivePointLocation = Utils.findRequiredViewAsType(source, R.id.consumptive_point_location, "field 'consumptivePointLocation'", TextView.class);
    target.consumptivePointName = Utils.findRequiredViewAsType(source, R.id.consumptive_point_name, "field 'consumptivePointName'", TextView.class);
    target.locationTv = Utils.findRequiredViewAsType(source, R.id.location_tv, "field 'locationTv'", TextView.class);
    target.standardConsumptivePointTv = Utils.findRequiredViewAsType(source, R.id.standard_consumptive_point_tv, "field 'standardConsumptivePointTv'", TextView.class);
    target.standardConsumptivePointCountTv = Utils.findRequiredViewAsType(source, R.id.standard_consumptive_point_count_tv, "field 'standardConsumptivePointCountTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.standard_consumptive_point_rl, "field 'standardConsumptivePointRl' and method 'onViewClicked'");
    target.standardConsumptivePointRl = Utils.castView(view, R.id.standard_consumptive_point_rl, "field 'standardConsumptivePointRl'", RelativeLayout.class);
    view2131755753 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.backfillUsePointTv = Utils.findRequiredViewAsType(source, R.id.backfill_use_point_tv, "field 'backfillUsePointTv'", TextView.class);
    target.backfillUsePointCountTv = Utils.findRequiredViewAsType(source, R.id.backfill_use_point_count_tv, "field 'backfillUsePointCountTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.backfill_use_point_rl, "field 'backfillUsePointRl' and method 'onViewClicked'");
    target.backfillUsePointRl = Utils.castView(view, R.id.backfill_use_point_rl, "field 'backfillUsePointRl'", RelativeLayout.class);
    view2131755756 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view gets no field in the activity and is kept only here; its listener calls the
    // no-argument onViewClicked overload, not the one taking the view.
    view = Utils.findRequiredView(source, R.id.detail_consumptive_point, "method 'onViewClicked'");
    view2131755875 = view;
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

    // Clearing every field stops the activity from keeping views of a layout it no longer shows.
    target.titleLeftText = null;
    target.leftImg = null;
    target.titleBackIv = null;
    target.titleCenterText = null;
    target.titleRightText = null;
    target.rightImage = null;
    target.separateLine = null;
    target.titleRoot = null;
    target.searchBtn = null;
    target.map = null;
    target.typeCardLl = null;
    target.navView = null;
    target.drawerLayout = null;
    target.peopleLocation = null;
    target.layer = null;
    target.nationControlPoint = null;
    target.cityControlPoint = null;
    target.startConsumptivePointCountTv = null;
    target.singleConsumptivePointLl = null;
    target.startConsumptivePointRl = null;
    target.consumptivePointImg = null;
    target.consumptivePointLocation = null;
    target.consumptivePointName = null;
    target.locationTv = null;
    target.standardConsumptivePointTv = null;
    target.standardConsumptivePointCountTv = null;
    target.standardConsumptivePointRl = null;
    target.backfillUsePointTv = null;
    target.backfillUsePointCountTv = null;
    target.backfillUsePointRl = null;

    // Removing the listener drops its reference to target before the field holding the view is
    // nulled.
    view2131755759.setOnClickListener(null);
    view2131755759 = null;
    view2131755753.setOnClickListener(null);
    view2131755753 = null;
    view2131755756.setOnClickListener(null);
    view2131755756 = null;
    view2131755875.setOnClickListener(null);
    view2131755875 = null;

    // Nulling target last marks the binding as cleared, which the check at the top of unbind
    // relies on.
    this.target = null;
  }
}
