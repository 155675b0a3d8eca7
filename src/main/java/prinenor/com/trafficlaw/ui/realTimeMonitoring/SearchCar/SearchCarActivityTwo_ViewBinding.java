/*
 * Looks up the views of SearchCarActivityTwo's layout by resource id and stores each one in the
 * matching field of the activity, then clears those fields again on request. The constructor does
 * every lookup in one pass against a single root view, and unbind undoes it. The two share only
 * the target reference, which is non-null between them and null afterwards, so calls must come in
 * that order and unbind may run only once. No click listeners are installed here, so unbinding
 * only has to null fields.
 */
package prinenor.com.trafficlaw.ui.realTimeMonitoring.SearchCar;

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
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;

import prinenor.com.trafficlaw.R;

/**
 * Implements ButterKnife's Unbinder so the activity can keep the returned object and release its
 * views later. Because T extends SearchCarActivityTwo, a subclass of that activity can be passed
 * too. Every field is written directly, so none of them can be private.
 */
public class SearchCarActivityTwo_ViewBinding<T extends SearchCarActivityTwo> implements Unbinder {
    /**
     * The activity whose fields were filled in. It stays set until unbind, and a null value is how
     * a second unbind is detected.
     */
    protected T target;

    /**
     * Must be called on the UI thread. Each findRequiredViewAsType call searches source for the id
     * and casts the result to the given class. When the id is missing or the type does not match,
     * it throws with the quoted text in the message. For example, a layout without R.id.map fails
     * naming field 'map', and every field after it stays unassigned.
     */
    @UiThread
    public SearchCarActivityTwo_ViewBinding(T target, View source) {
        this.target = target;

        target.titleLeftText = Utils.findRequiredViewAsType(source, R.id.title_left_text, "field 'titleLeftText'", TextView.class);
        target.leftImg = Utils.findRequiredViewAsType(source, R.id.left_img, "field 'leftImg'", ImageView.class);
        target.titleBackIv = Utils.findRequiredViewAsType(source, R.id.title_back_iv, "field 'titleBackIv'", FrameLayout.class);
        target.titleCenterText = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'titleCenterText'", TextView.class);
        target.titleRightText = Utils.findRequiredViewAsType(source, R.id.title_right_text, "field 'titleRightText'", TextView.class);
        target.rightImage = Utils.findRequiredViewAsType(source, R.id.right_image, "field 'rightImage'", ImageView.class);
        // The separator is looked up without a type check, so the field only needs to accept a
        // plain View.
        target.separateLine = Utils.findRequiredView(source, R.id.separate_line, "field 'separateLine'");
        target.titleRoot = Utils.findRequiredViewAsType(source, R.id.title_root, "field 'titleRoot'", RelativeLayout.class);
        target.searchBtn = Utils.findRequiredViewAsType(source, R.id.search_btn, "field 'searchBtn'", TextView.class);
        // Only the reference to the MapView is stored; none of its lifecycle methods are called in
        // this class.
        target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
        target.typeCardLl = Utils.findRequiredViewAsType(source, R.id.type_card_ll, "field 'typeCardLl'", LinearLayout.class);
        target.carImg = Utils.findRequiredViewAsType(source, R.id.car_img, "field 'carImg'", ImageView.class);
        target.vehicleNumber = Utils.findRequiredViewAsType(source, R.id.vehicle_number, "field 'vehicleNumber'", TextView.class);
        target.detailVehicle = Utils.findRequiredViewAsType(source, R.id.detail_vehicle, "field 'detailVehicle'", TextView.class);
        target.companyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'companyName'", TextView.class);
        target.vehicleStatus = Utils.findRequiredViewAsType(source, R.id.vehicle_status, "field 'vehicleStatus'", TextView.class);
        target.vehicleLocation = Utils.findRequiredViewAsType(source, R.id.vehicle_location, "field 'vehicleLocation'", TextView.class);
        target.singleCarLl = Utils.findRequiredViewAsType(source, R.id.single_car_ll, "field 'singleCarLl'", LinearLayout.class);
        target.navView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navView'", NavigationView.class);
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
        target.peopleLocation = Utils.findRequiredViewAsType(source, R.id.people_location, "field 'peopleLocation'", ImageView.class);
        target.layer = Utils.findRequiredViewAsType(source, R.id.layer, "field 'layer'", ImageView.class);
        target.nationControlPoint = Utils.findRequiredViewAsType(source, R.id.nation_control_point, "field 'nationControlPoint'", ImageView.class);
        target.cityControlPoint = Utils.findRequiredViewAsType(source, R.id.city_control_point, "field 'cityControlPoint'", ImageView.class);
        target.unsealedCarCountTv = Utils.findRequiredViewAsType(source, R.id.unsealed_car_count_tv, "field 'unsealedCarCountTv'", TextView.class);
        target.overspeedCarCountTv = Utils.findRequiredViewAsType(source, R.id.overspeed_car_count_tv, "field 'overspeedCarCountTv'", TextView.class);
        target.overloadCarCountTv = Utils.findRequiredViewAsType(source, R.id.overload_car_count_tv, "field 'overloadCarCountTv'", TextView.class);
        target.centerMarkerTv = Utils.findRequiredViewAsType(source, R.id.center_marker_tv, "field 'centerMarkerTv'", TextView.class);
        target.centerTextTv = Utils.findRequiredViewAsType(source, R.id.center_text_tv, "field 'centerTextTv'", TextView.class);
        target.centerCarCountTv = Utils.findRequiredViewAsType(source, R.id.center_car_count_tv, "field 'centerCarCountTv'", TextView.class);
        target.centerLl = Utils.findRequiredViewAsType(source, R.id.center_ll, "field 'centerLl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Dropping every view reference keeps these fields from holding the view tree alive for as
        // long as the activity object lives.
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
        target.carImg = null;
        target.vehicleNumber = null;
        target.detailVehicle = null;
        target.companyName = null;
        target.vehicleStatus = null;
        target.vehicleLocation = null;
        target.singleCarLl = null;
        target.navView = null;
        target.drawerLayout = null;
        target.peopleLocation = null;
        target.layer = null;
        target.nationControlPoint = null;
        target.cityControlPoint = null;
        target.unsealedCarCountTv = null;
        target.overspeedCarCountTv = null;
        target.overloadCarCountTv = null;
        target.centerMarkerTv = null;
        target.centerTextTv = null;
        target.centerCarCountTv = null;
        target.centerLl = null;

        // Cleared last, after the fields, so the null check above rejects any later call.
        this.target = null;
    }
}
