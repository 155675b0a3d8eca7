/*
 * Looks up each view the work-place search screen needs in a root view, stores them in the
 * activity's fields, and sends clicks on six of them to the activity's onViewClicked handlers. The
 * constructor does every lookup and attaches every listener in one pass. unbind undoes that work:
 * it nulls the activity's fields, detaches the listeners and drops the target. The clickable views
 * are also held in private fields of this binder, so their listeners can still be removed after
 * the activity's own fields are cleared. A binder is used once; a second unbind throws.
 */
package prinenor.com.trafficlaw.ui.realTimeMonitoring.SearchWorkPlace;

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

public class SearchWorkPlaceActivity_ViewBinding<T extends SearchWorkPlaceActivity> implements Unbinder {
    /**
     * Activity whose fields are filled in; set by the constructor and cleared at the end of
     * unbind, so null marks a binder that has already been released.
     */
    protected T target;

    /**
     * Private references to the six clickable views, one per listener set in the constructor;
     * unbind needs them to remove each listener, because by then the matching activity fields are
     * already null.
     */
    private View view2131756156;
    private View view2131756159;
    private View view2131756162;
    private View view2131756165;
    private View view2131756168;
    private View view2131755880;

    /**
     * Runs on the UI thread. Each lookup throws, with a message that includes the quoted field
     * text, if source has no view with that id or the view has another type; binding then stops at
     * the first such id, and fields assigned before it stay set.
     */
    @UiThread
    public SearchWorkPlaceActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.titleLeftText = Utils.findRequiredViewAsType(source, R.id.title_left_text, "field 'titleLeftText'", TextView.class);
        target.leftImg = Utils.findRequiredViewAsType(source, R.id.left_img, "field 'leftImg'", ImageView.class);
        target.titleBackIv = Utils.findRequiredViewAsType(source, R.id.title_back_iv, "field 'titleBackIv'", FrameLayout.class);
        target.titleCenterText = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'titleCenterText'", TextView.class);
        target.titleRightText = Utils.findRequiredViewAsType(source, R.id.title_right_text, "field 'titleRightText'", TextView.class);
        target.rightImage = Utils.findRequiredViewAsType(source, R.id.right_image, "field 'rightImage'", ImageView.class);
        // separateLine is looked up without a type check, so a view of any class with that id is
        // accepted.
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
        target.advanceOutSoilCountTv = Utils.findRequiredViewAsType(source, R.id.advance_out_soil_count_tv, "field 'advanceOutSoilCountTv'", TextView.class);
        // A clickable view is first found as a plain View and then cast for its typed field; the
        // same object is kept in a private field and given a listener. The description names both
        // the field and the method, so a failure message points at either one.
        View view = Utils.findRequiredView(source, R.id.advance_out_soil_rl, "field 'advanceOutSoilRl' and method 'onViewClicked'");
        target.advanceOutSoilRl = Utils.castView(view, R.id.advance_out_soil_rl, "field 'advanceOutSoilRl'", RelativeLayout.class);
        view2131756156 = view;
        // DebouncingOnClickListener forwards a click to doClick and drops rapid repeat taps; this
        // anonymous listener captures the final target, so it keeps the activity reachable until
        // unbind detaches it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on, so a single onViewClicked(View) can tell the five
                // count rows apart by their ids.
                target.onViewClicked(p0);
            }
        });
        target.unreportOutSoilCountTv = Utils.findRequiredViewAsType(source, R.id.unreport_out_soil_count_tv, "field 'unreportOutSoilCountTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.unreport_out_soil_rl, "field 'unreportOutSoilRl' and method 'onViewClicked'");
        target.unreportOutSoilRl = Utils.castView(view, R.id.unreport_out_soil_rl, "field 'unreportOutSoilRl'", RelativeLayout.class);
        view2131756159 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.reportUnoutSoilCountTv = Utils.findRequiredViewAsType(source, R.id.report_unout_soil_count_tv, "field 'reportUnoutSoilCountTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.report_unout_soil_rl, "field 'reportUnoutSoilRl' and method 'onViewClicked'");
        target.reportUnoutSoilRl = Utils.castView(view, R.id.report_unout_soil_rl, "field 'reportUnoutSoilRl'", RelativeLayout.class);
        view2131756162 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.approveSiteCountTv = Utils.findRequiredViewAsType(source, R.id.approve_site_count_tv, "field 'approveSiteCountTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.approve_site_rl, "field 'approveSiteRl' and method 'onViewClicked'");
        target.approveSiteRl = Utils.castView(view, R.id.approve_site_rl, "field 'approveSiteRl'", RelativeLayout.class);
        view2131756165 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.reportOutSoilCountTv = Utils.findRequiredViewAsType(source, R.id.report_out_soil_count_tv, "field 'reportOutSoilCountTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.report_out_soil_rl, "field 'reportOutSoilRl' and method 'onViewClicked'");
        target.reportOutSoilRl = Utils.castView(view, R.id.report_out_soil_rl, "field 'reportOutSoilRl'", RelativeLayout.class);
        view2131756168 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.siteImg = Utils.findRequiredViewAsType(source, R.id.site_img, "field 'siteImg'", ImageView.class);
        target.siteName = Utils.findRequiredViewAsType(source, R.id.site_name, "field 'siteName'", TextView.class);
        // detailSite is handled differently from the other clickable views: its listener calls the
        // no-argument onViewClicked, so that handler is not told which view was clicked.
        view = Utils.findRequiredView(source, R.id.detail_site, "field 'detailSite' and method 'onViewClicked'");
        target.detailSite = Utils.castView(view, R.id.detail_site, "field 'detailSite'", TextView.class);
        view2131755880 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.siteLocation = Utils.findRequiredViewAsType(source, R.id.site_location, "field 'siteLocation'", TextView.class);
        target.singleSiteLl = Utils.findRequiredViewAsType(source, R.id.single_site_ll, "field 'singleSiteLl'", LinearLayout.class);
        target.locationTv = Utils.findRequiredViewAsType(source, R.id.location_tv, "field 'locationTv'", TextView.class);
    }

    /**
     * Call once, on the UI thread, when the activity's views go away; the null check turns a
     * second call into an IllegalStateException instead of a NullPointerException on the private
     * view fields, which are already null.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing the activity's fields first releases its view references; the listeners are
        // removed afterwards through this binder's own references, because the activity no longer
        // holds the clickable views.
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
        target.advanceOutSoilCountTv = null;
        target.advanceOutSoilRl = null;
        target.unreportOutSoilCountTv = null;
        target.unreportOutSoilRl = null;
        target.reportUnoutSoilCountTv = null;
        target.reportUnoutSoilRl = null;
        target.approveSiteCountTv = null;
        target.approveSiteRl = null;
        target.reportOutSoilCountTv = null;
        target.reportOutSoilRl = null;
        target.siteImg = null;
        target.siteName = null;
        target.detailSite = null;
        target.siteLocation = null;
        target.singleSiteLl = null;
        target.locationTv = null;

        // Removing each listener lets go of the anonymous listener that captured target; the
        // private reference is then nulled so the binder holds no views.
        view2131756156.setOnClickListener(null);
        view2131756156 = null;
        view2131756159.setOnClickListener(null);
        view2131756159 = null;
        view2131756162.setOnClickListener(null);
        view2131756162 = null;
        view2131756165.setOnClickListener(null);
        view2131756165 = null;
        view2131756168.setOnClickListener(null);
        view2131756168 = null;
        view2131755880.setOnClickListener(null);
        view2131755880 = null;

        // Clearing target last releases the activity and arms the guard above, so any later unbind
        // call throws.
        this.target = null;
    }
}
