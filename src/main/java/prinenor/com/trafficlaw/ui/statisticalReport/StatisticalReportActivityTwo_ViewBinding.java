/*
 * Connects StatisticalReportActivityTwo's fields to views and routes clicks, then undoes both. The
 * two-argument constructor finds each id under source, casts it and stores it in the target. The
 * eight clickable views are also kept in this object's own fields and get a listener that calls
 * target.onViewClicked. unbind clears every target field first, then uses the kept references to
 * detach the listeners, and drops the target last. A binding is single-use: after unbind, a second
 * call throws.
 */
package prinenor.com.trafficlaw.ui.statisticalReport;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import prinenor.com.trafficlaw.R;

/**
 * Binds the 21 views of StatisticalReportActivityTwo by id and sends taps on 8 views to its click
 * method. Written by hand in the form of ButterKnife 8.5 bindings: ButterKnife.bind finds this
 * class by the name StatisticalReportActivityTwo_ViewBinding and calls its (target, View)
 * constructor. A missing id or a view of another type throws IllegalStateException.
 */
public class StatisticalReportActivityTwo_ViewBinding<T extends StatisticalReportActivityTwo> implements Unbinder {
    /**
     * The activity being bound; it is null once unbind has run, which is how a second unbind is
     * detected.
     */
    protected T target;

    /**
     * The eight clickable views are held here as well because unbind clears the target's fields
     * before it removes the listeners.
     */
    private View titleLeftTextView;

    private View companyOnlineRateLlView;

    private View areaImgView;

    private View companyImgView;

    private View sideImgView;

    private View unloadImgView;

    private View vehicleImgView;

    private View specialImgView;

    /**
     * Uses the window's decor view as root, so ids are looked up across the whole activity window.
     */
    @UiThread
    public StatisticalReportActivityTwo_ViewBinding(T target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because each anonymous listener below captures it.
     */
    @UiThread
    public StatisticalReportActivityTwo_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView plus castView is used instead of findRequiredViewAsType because the
        // uncast View is kept for the listener; the message names both the field and the method
        // that need this id.
        view = Utils.findRequiredView(source, R.id.title_left_text, "field 'titleLeftText' and method 'onViewClicked'");
        // castView throws IllegalStateException naming the field when the view is not a TextView.
        target.titleLeftText = Utils.castView(view, R.id.title_left_text, "field 'titleLeftText'", TextView.class);
        titleLeftTextView = view;
        // ButterKnife's DebouncingOnClickListener drops clicks that arrive before the main thread
        // has processed the previous one, so a double tap usually reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views with no click binding are looked up and cast in one step.
        target.titleCenterText = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'titleCenterText'", TextView.class);
        target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
        // menu_recycler_view and recycler_view are separate ids, bound to separate fields.
        target.menuRecyclerView = Utils.findRequiredViewAsType(source, R.id.menu_recycler_view, "field 'menuRecyclerView'", RecyclerView.class);
        target.animateRl = Utils.findRequiredViewAsType(source, R.id.animate_rl, "field 'animateRl'", RelativeLayout.class);
        target.leftImg = Utils.findRequiredViewAsType(source, R.id.left_img, "field 'leftImg'", ImageView.class);
        target.companyOnlineMinTv = Utils.findRequiredViewAsType(source, R.id.company_online_min_tv, "field 'companyOnlineMinTv'", TextView.class);
        target.companyOnlineMaxTv = Utils.findRequiredViewAsType(source, R.id.company_online_max_tv, "field 'companyOnlineMaxTv'", TextView.class);
        // Same pattern as the title text: keep the View, bind the field, attach a listener.
        view = Utils.findRequiredView(source, R.id.company_online_rate_ll, "field 'companyOnlineRateLl' and method 'onViewClicked'");
        target.companyOnlineRateLl = Utils.castView(view, R.id.company_online_rate_ll, "field 'companyOnlineRateLl'", LinearLayout.class);
        companyOnlineRateLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rightImage = Utils.findRequiredViewAsType(source, R.id.right_image, "field 'rightImage'", ImageView.class);
        target.oneLineLl = Utils.findRequiredViewAsType(source, R.id.one_line_ll, "field 'oneLineLl'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.titleRoot = Utils.findRequiredViewAsType(source, R.id.title_root, "field 'titleRoot'", RelativeLayout.class);
        // Bound without a cast, as a plain View.
        target.separateLine = Utils.findRequiredView(source, R.id.separate_line, "field 'separateLine'");
        // The six category icons follow, and each forwards its click, with itself as the argument,
        // to the same onViewClicked.
        view = Utils.findRequiredView(source, R.id.area_img, "field 'areaImg' and method 'onViewClicked'");
        target.areaImg = Utils.castView(view, R.id.area_img, "field 'areaImg'", ImageView.class);
        areaImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.company_img, "field 'companyImg' and method 'onViewClicked'");
        target.companyImg = Utils.castView(view, R.id.company_img, "field 'companyImg'", ImageView.class);
        companyImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.side_img, "field 'sideImg' and method 'onViewClicked'");
        target.sideImg = Utils.castView(view, R.id.side_img, "field 'sideImg'", ImageView.class);
        sideImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.unload_img, "field 'unloadImg' and method 'onViewClicked'");
        target.unloadImg = Utils.castView(view, R.id.unload_img, "field 'unloadImg'", ImageView.class);
        unloadImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.vehicle_img, "field 'vehicleImg' and method 'onViewClicked'");
        target.vehicleImg = Utils.castView(view, R.id.vehicle_img, "field 'vehicleImg'", ImageView.class);
        vehicleImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.special_img, "field 'specialImg' and method 'onViewClicked'");
        target.specialImg = Utils.castView(view, R.id.special_img, "field 'specialImg'", ImageView.class);
        specialImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // titleBackIv is a FrameLayout and has no click binding here.
        target.titleBackIv = Utils.findRequiredViewAsType(source, R.id.title_back_iv, "field 'titleBackIv'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target null and throws instead of touching the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing the fields lets the target drop its references to the view tree.
        target.titleLeftText = null;
        target.titleCenterText = null;
        target.appBar = null;
        target.menuRecyclerView = null;
        target.animateRl = null;
        target.leftImg = null;
        target.companyOnlineMinTv = null;
        target.companyOnlineMaxTv = null;
        target.companyOnlineRateLl = null;
        target.rightImage = null;
        target.oneLineLl = null;
        target.recyclerView = null;
        target.titleRoot = null;
        target.separateLine = null;
        target.areaImg = null;
        target.companyImg = null;
        target.sideImg = null;
        target.unloadImg = null;
        target.vehicleImg = null;
        target.specialImg = null;
        target.titleBackIv = null;

        // The listeners hold the target, so they are taken off the views too.
        titleLeftTextView.setOnClickListener(null);
        // Each kept view is cleared after its listener, so this object no longer references the
        // views.
        titleLeftTextView = null;
        companyOnlineRateLlView.setOnClickListener(null);
        companyOnlineRateLlView = null;
        areaImgView.setOnClickListener(null);
        areaImgView = null;
        companyImgView.setOnClickListener(null);
        companyImgView = null;
        sideImgView.setOnClickListener(null);
        sideImgView = null;
        unloadImgView.setOnClickListener(null);
        unloadImgView = null;
        vehicleImgView.setOnClickListener(null);
        vehicleImgView = null;
        specialImgView.setOnClickListener(null);
        specialImgView = null;

        // Cleared last; any later unbind now throws.
        this.target = null;
    }
}
