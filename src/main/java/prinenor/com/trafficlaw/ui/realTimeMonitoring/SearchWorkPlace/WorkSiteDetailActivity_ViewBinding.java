/*
 * Binds each @BindView field of WorkSiteDetailActivity to its view in a given root view by
 * resource id. unbind sets all those fields back to null. The binding keeps the activity in target
 * from construction until unbind, and unbind uses that reference to tell whether the bindings were
 * already cleared.
 */
package prinenor.com.trafficlaw.ui.realTimeMonitoring.SearchWorkPlace;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;

import prinenor.com.trafficlaw.R;
import prinenor.com.trafficlaw.widget.CustomExpandableListView;

public class WorkSiteDetailActivity_ViewBinding<T extends WorkSiteDetailActivity> implements Unbinder {
    /**
     * The bound activity; it stays non-null until unbind runs.
     */
    protected T target;

    /**
     * Each lookup requires the view to exist with the expected type. The quoted field name is used
     * in the error raised when a lookup fails, so a layout without one of these ids fails here,
     * not later.
     */
    @UiThread
    public WorkSiteDetailActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.titleBackIv = Utils.findRequiredViewAsType(source, R.id.title_back_iv, "field 'titleBackIv'", RelativeLayout.class);
        target.titleCenterText = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'titleCenterText'", TextView.class);
        target.outSoilCountTv = Utils.findRequiredViewAsType(source, R.id.out_soil_count_tv, "field 'outSoilCountTv'", TextView.class);
        target.outSoilTypeTv = Utils.findRequiredViewAsType(source, R.id.out_soil_type_tv, "field 'outSoilTypeTv'", TextView.class);
        target.outSoilTypeIv = Utils.findRequiredViewAsType(source, R.id.out_soil_type_iv, "field 'outSoilTypeIv'", ImageView.class);
        target.siteNameTv = Utils.findRequiredViewAsType(source, R.id.site_name_tv, "field 'siteNameTv'", TextView.class);
        target.siteLocationIv = Utils.findRequiredViewAsType(source, R.id.site_location_iv, "field 'siteLocationIv'", ImageView.class);
        target.siteLocationTv = Utils.findRequiredViewAsType(source, R.id.site_location_tv, "field 'siteLocationTv'", TextView.class);
        target.lineChar = Utils.findRequiredViewAsType(source, R.id.line_char, "field 'lineChar'", LineChart.class);
        target.expandableListview = Utils.findRequiredViewAsType(source, R.id.expandable_listview, "field 'expandableListview'", CustomExpandableListView.class);
        target.outSoilVehicleCountTv = Utils.findRequiredViewAsType(source, R.id.out_soil_vehicle_count_tv, "field 'outSoilVehicleCountTv'", TextView.class);
        target.outSoilCountNumberTv = Utils.findRequiredViewAsType(source, R.id.out_soil_count_number_tv, "field 'outSoilCountNumberTv'", TextView.class);
        target.outSoilCompanyCountTv = Utils.findRequiredViewAsType(source, R.id.out_soil_company_count_tv, "field 'outSoilCompanyCountTv'", TextView.class);
        target.belongAreaTv = Utils.findRequiredViewAsType(source, R.id.belong_area_tv, "field 'belongAreaTv'", TextView.class);
        target.startOutSoilTimeTv = Utils.findRequiredViewAsType(source, R.id.start_out_soil_time_tv, "field 'startOutSoilTimeTv'", TextView.class);
        target.newOutSoilTimeTv = Utils.findRequiredViewAsType(source, R.id.new_out_soil_time_tv, "field 'newOutSoilTimeTv'", TextView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
        target.timeOutsoilCountTv = Utils.findRequiredViewAsType(source, R.id.time_outsoil_count_tv, "field 'timeOutsoilCountTv'", TextView.class);
    }

    /**
     * Subclasses that override unbind must call this version.
     */
    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second call throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields releases the activity's references to its views. Any later use of
        // them in the activity would hit null.
        target.titleBackIv = null;
        target.titleCenterText = null;
        target.outSoilCountTv = null;
        target.outSoilTypeTv = null;
        target.outSoilTypeIv = null;
        target.siteNameTv = null;
        target.siteLocationIv = null;
        target.siteLocationTv = null;
        target.lineChar = null;
        target.expandableListview = null;
        target.outSoilVehicleCountTv = null;
        target.outSoilCountNumberTv = null;
        target.outSoilCompanyCountTv = null;
        target.belongAreaTv = null;
        target.startOutSoilTimeTv = null;
        target.newOutSoilTimeTv = null;
        target.scrollView = null;
        target.timeOutsoilCountTv = null;

        // Clearing target marks this binding as used up.
        this.target = null;
    }
}
