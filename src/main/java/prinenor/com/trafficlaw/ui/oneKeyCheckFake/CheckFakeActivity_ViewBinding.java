/*
 * Connects CheckFakeActivity's map screen to its fields: 16 lookups, of which the green, yellow
 * and red switches, the locate text and the back area also forward taps to onViewClicked. The
 * constructor stores each view on the target and keeps each tappable one in a private field.
 * unbind clears the target's fields first, then uses those kept views to detach the listeners, and
 * finally drops the target, so it can run once.
 */
package prinenor.com.trafficlaw.ui.oneKeyCheckFake;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar;

import prinenor.com.trafficlaw.R;

/**
 * Binds the 16 views of CheckFakeActivity by id and sends taps on 5 views to its click method.
 * Written by hand in the form of ButterKnife 8.5 bindings: ButterKnife.bind finds this class by
 * the name CheckFakeActivity_ViewBinding and calls its (target, View) constructor. A missing id or
 * a view of another type throws IllegalStateException.
 */
public class CheckFakeActivity_ViewBinding<T extends CheckFakeActivity> implements Unbinder {
    /**
     * Null only after unbind, which relies on that to refuse a second call.
     */
    protected T target;

    /**
     * These five fields exist only so unbind can still reach the tappable views after the target's
     * fields are nulled.
     */
    private View switchGreenView;

    private View switchYellowView;

    private View switchRedView;

    private View locationUserView;

    private View titleBackIvView;

    /**
     * Uses the activity's decor view as the search root, so the content view has to be set before
     * this constructor runs.
     */
    @UiThread
    public CheckFakeActivity_ViewBinding(T target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CheckFakeActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // switchBlink is bound without a click listener, unlike the three colour switches below.
        target.switchBlink = Utils.findRequiredViewAsType(source, R.id.switch_blink, "field 'switchBlink'", SwitchCompat.class);
        target.searchAddress = Utils.findRequiredViewAsType(source, R.id.search_address, "field 'searchAddress'", TextView.class);
        view = Utils.findRequiredView(source, R.id.switch_green, "field 'switchGreen' and method 'onViewClicked'");
        target.switchGreen = Utils.castView(view, R.id.switch_green, "field 'switchGreen'", SwitchCompat.class);
        switchGreenView = view;
        // A SwitchCompat toggles its checked state in performClick before it calls this listener,
        // so onViewClicked already sees the new state.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.switch_yellow, "field 'switchYellow' and method 'onViewClicked'");
        target.switchYellow = Utils.castView(view, R.id.switch_yellow, "field 'switchYellow'", SwitchCompat.class);
        switchYellowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.switch_red, "field 'switchRed' and method 'onViewClicked'");
        target.switchRed = Utils.castView(view, R.id.switch_red, "field 'switchRed'", SwitchCompat.class);
        switchRedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views bound with findRequiredViewAsType are found and cast in one call and get no
        // listener.
        target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
        // The AMap MapView is only stored here; its lifecycle calls are not made by this class.
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.main_map, "field 'mMapView'", MapView.class);
        view = Utils.findRequiredView(source, R.id.location_user, "field 'locationUser' and method 'onViewClicked'");
        target.locationUser = Utils.castView(view, R.id.location_user, "field 'locationUser'", TextView.class);
        locationUserView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvRange = Utils.findRequiredViewAsType(source, R.id.tv_range, "field 'tvRange'", TextView.class);
        target.verticalSeekbar = Utils.findRequiredViewAsType(source, R.id.verticalSeekbar, "field 'verticalSeekbar'", VerticalSeekBar.class);
        target.locationFixed = Utils.findRequiredViewAsType(source, R.id.location_fixed, "field 'locationFixed'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.title_back_iv, "field 'titleBackIv' and method 'onViewClicked'");
        // The back control is cast to RelativeLayout, so the view with id title_back_iv must be
        // one, or castView throws.
        target.titleBackIv = Utils.castView(view, R.id.title_back_iv, "field 'titleBackIv'", RelativeLayout.class);
        titleBackIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.titleCenterText = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'titleCenterText'", TextView.class);
        target.titleRightText = Utils.findRequiredViewAsType(source, R.id.title_right_text, "field 'titleRightText'", TextView.class);
        target.titleRightIv = Utils.findRequiredViewAsType(source, R.id.title_right_iv, "field 'titleRightIv'", ImageView.class);
        target.layoutSwitch = Utils.findRequiredViewAsType(source, R.id.layout_switch, "field 'layoutSwitch'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a repeat call, which would otherwise dereference the already nulled kept
        // views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.switchBlink = null;
        target.searchAddress = null;
        target.switchGreen = null;
        target.switchYellow = null;
        target.switchRed = null;
        target.address = null;
        target.mMapView = null;
        target.locationUser = null;
        target.tvRange = null;
        target.verticalSeekbar = null;
        target.locationFixed = null;
        target.titleBackIv = null;
        target.titleCenterText = null;
        target.titleRightText = null;
        target.titleRightIv = null;
        target.layoutSwitch = null;

        // The listeners hold the target, so they are taken off the views too.
        switchGreenView.setOnClickListener(null);
        switchGreenView = null;
        switchYellowView.setOnClickListener(null);
        switchYellowView = null;
        switchRedView.setOnClickListener(null);
        switchRedView = null;
        locationUserView.setOnClickListener(null);
        locationUserView = null;
        titleBackIvView.setOnClickListener(null);
        titleBackIvView = null;

        // Cleared last so the check above detects a repeat call.
        this.target = null;
    }
}
