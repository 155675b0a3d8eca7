/*
 * Binds each @BindView field of ConsumptivePointDetailActivity by looking up its id in the source
 * view and casting it to the declared type. unbind sets every one of those fields back to null and
 * drops the target, so the binder can be cleared only once. The constructor must run before the
 * activity touches any bound view, and unbind after it stops using them.
 */
package prinenor.com.trafficlaw.ui.realTimeMonitoring.SearchConsumptivePoint;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;

import prinenor.com.trafficlaw.R;
import prinenor.com.trafficlaw.widget.CustomExpandableListView;

public class ConsumptivePointDetailActivity_ViewBinding<T extends ConsumptivePointDetailActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a second call.
   */
  protected T target;

  @UiThread
  public ConsumptivePointDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup requires the id to exist with the given type; the quoted field name identifies
    // which binding failed in the error the lookup raises.
    target.titleBackIv = Utils.findRequiredViewAsType(source, R.id.title_back_iv, "field 'titleBackIv'", RelativeLayout.class);
    target.titleCenterText = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'titleCenterText'", TextView.class);
    target.consumptiveCountTv = Utils.findRequiredViewAsType(source, R.id.consumptive_count_tv, "field 'consumptiveCountTv'", TextView.class);
    target.consumptiveTypeTv = Utils.findRequiredViewAsType(source, R.id.consumptive_type_tv, "field 'consumptiveTypeTv'", TextView.class);
    target.consumptiveTypeIv = Utils.findRequiredViewAsType(source, R.id.consumptive_type_iv, "field 'consumptiveTypeIv'", ImageView.class);
    target.consumptiveNameTv = Utils.findRequiredViewAsType(source, R.id.consumptive_name_tv, "field 'consumptiveNameTv'", TextView.class);
    target.consumptiveLocationIv = Utils.findRequiredViewAsType(source, R.id.consumptive_location_iv, "field 'consumptiveLocationIv'", ImageView.class);
    target.consumptiveLocationTv = Utils.findRequiredViewAsType(source, R.id.consumptive_location_tv, "field 'consumptiveLocationTv'", TextView.class);
    target.consumptiveVehicleCountTv = Utils.findRequiredViewAsType(source, R.id.consumptive_vehicle_count_tv, "field 'consumptiveVehicleCountTv'", TextView.class);
    target.consumptiveCountNumberTv = Utils.findRequiredViewAsType(source, R.id.consumptive_count_number_tv, "field 'consumptiveCountNumberTv'", TextView.class);
    target.consumptiveSiteCountTv = Utils.findRequiredViewAsType(source, R.id.consumptive_site_count_tv, "field 'consumptiveSiteCountTv'", TextView.class);
    target.belongAreaTv = Utils.findRequiredViewAsType(source, R.id.belong_area_tv, "field 'belongAreaTv'", TextView.class);
    target.startConsumptiveTimeTv = Utils.findRequiredViewAsType(source, R.id.start_consumptive_time_tv, "field 'startConsumptiveTimeTv'", TextView.class);
    target.newConsumptiveTimeTv = Utils.findRequiredViewAsType(source, R.id.new_consumptive_time_tv, "field 'newConsumptiveTimeTv'", TextView.class);
    // The chart and list use their library and widget types rather than TextView or ImageView, so
    // the cast type must match the field's declaration.
    target.lineChar = Utils.findRequiredViewAsType(source, R.id.line_char, "field 'lineChar'", LineChart.class);
    target.expandableListview = Utils.findRequiredViewAsType(source, R.id.expandable_listview, "field 'expandableListview'", CustomExpandableListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of silently nulling fields on an already-cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    // All sixteen fields set in the constructor are cleared here, so the activity keeps no
    // references to its views after unbinding.
    target.titleBackIv = null;
    target.titleCenterText = null;
    target.consumptiveCountTv = null;
    target.consumptiveTypeTv = null;
    target.consumptiveTypeIv = null;
    target.consumptiveNameTv = null;
    target.consumptiveLocationIv = null;
    target.consumptiveLocationTv = null;
    target.consumptiveVehicleCountTv = null;
    target.consumptiveCountNumberTv = null;
    target.consumptiveSiteCountTv = null;
    target.belongAreaTv = null;
    target.startConsumptiveTimeTv = null;
    target.newConsumptiveTimeTv = null;
    target.lineChar = null;
    target.expandableListview = null;

    // Clearing the reference last is what makes any later unbind call throw.
    this.target = null;
  }
}
