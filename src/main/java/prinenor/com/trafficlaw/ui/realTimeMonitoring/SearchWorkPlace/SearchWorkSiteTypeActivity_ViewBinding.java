/*
 * Connects SearchWorkSiteTypeActivity's view fields to its layout and routes clicks to its
 * onViewClicked. The constructor looks up each required view in source, casts it to the field's
 * type and assigns it on target. For the eight clickable views it also keeps the view in a field
 * of its own and installs a debouncing listener that forwards the click. unbind undoes all of this
 * and may run only once.
 */
package prinenor.com.trafficlaw.ui.realTimeMonitoring.SearchWorkPlace;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import prinenor.com.trafficlaw.R;

public class SearchWorkSiteTypeActivity_ViewBinding<T extends SearchWorkSiteTypeActivity> implements Unbinder {
    /**
     * Set to null by unbind; that null is how a second unbind is detected.
     */
    protected T target;

    /**
     * The clickable views are kept here so that unbind can detach their listeners after the
     * target's own fields have been cleared.
     */
    private View allView;
    private View advanceOutSoilView;
    private View unreportOutSoilView;
    private View reportUnoutSoilView;
    private View approveSiteView;
    private View reportOutSoilView;
    private View titleLeftTextView;
    private View titleRightTextView;

    @UiThread
    public SearchWorkSiteTypeActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws, with this description in the message, if the layout lacks the
        // id, so every listed view must exist in the layout.
        view = Utils.findRequiredView(source, R.id.all, "field 'all' and method 'onViewClicked'");
        // castView checks that the view really is a Button and reports the field name if it is
        // not.
        target.all = Utils.castView(view, R.id.all, "field 'all'", Button.class);
        allView = view;
        // DebouncingOnClickListener drops a click that arrives before the main thread has
        // re-enabled clicks after the previous one, so a quick double tap toggles a status only
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the tapped view on so that onViewClicked can switch on its id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.advance_out_soil, "field 'advanceOutSoil' and method 'onViewClicked'");
        target.advanceOutSoil = Utils.castView(view, R.id.advance_out_soil, "field 'advanceOutSoil'", Button.class);
        advanceOutSoilView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.unreport_out_soil, "field 'unreportOutSoil' and method 'onViewClicked'");
        target.unreportOutSoil = Utils.castView(view, R.id.unreport_out_soil, "field 'unreportOutSoil'", Button.class);
        unreportOutSoilView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.report_unout_soil, "field 'reportUnoutSoil' and method 'onViewClicked'");
        target.reportUnoutSoil = Utils.castView(view, R.id.report_unout_soil, "field 'reportUnoutSoil'", Button.class);
        reportUnoutSoilView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.approve_site, "field 'approveSite' and method 'onViewClicked'");
        target.approveSite = Utils.castView(view, R.id.approve_site, "field 'approveSite'", Button.class);
        approveSiteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.report_out_soil, "field 'reportOutSoil' and method 'onViewClicked'");
        target.reportOutSoil = Utils.castView(view, R.id.report_out_soil, "field 'reportOutSoil'", Button.class);
        reportOutSoilView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Both title texts get the same forwarding listener as the selection buttons, so confirm
        // and close also go through onViewClicked.
        view = Utils.findRequiredView(source, R.id.title_left_text, "field 'titleLeftText' and method 'onViewClicked'");
        target.titleLeftText = Utils.castView(view, R.id.title_left_text, "field 'titleLeftText'", TextView.class);
        titleLeftTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views with no click handling are found and cast in one call and get no field of their
        // own, since there is no listener to remove later.
        target.leftImg = Utils.findRequiredViewAsType(source, R.id.left_img, "field 'leftImg'", ImageView.class);
        target.titleBackIv = Utils.findRequiredViewAsType(source, R.id.title_back_iv, "field 'titleBackIv'", FrameLayout.class);
        target.titleCenterText = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'titleCenterText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.title_right_text, "field 'titleRightText' and method 'onViewClicked'");
        target.titleRightText = Utils.castView(view, R.id.title_right_text, "field 'titleRightText'", TextView.class);
        titleRightTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rightImage = Utils.findRequiredViewAsType(source, R.id.right_image, "field 'rightImage'", ImageView.class);
        // separateLine is a plain View, so no cast is needed.
        target.separateLine = Utils.findRequiredView(source, R.id.separate_line, "field 'separateLine'");
        target.titleRoot = Utils.findRequiredViewAsType(source, R.id.title_root, "field 'titleRoot'", RelativeLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second call throws here instead of failing later on the already-cleared view
        // references.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Drops the target's references to its views.
        target.all = null;
        target.advanceOutSoil = null;
        target.unreportOutSoil = null;
        target.reportUnoutSoil = null;
        target.approveSite = null;
        target.reportOutSoil = null;
        target.titleLeftText = null;
        target.leftImg = null;
        target.titleBackIv = null;
        target.titleCenterText = null;
        target.titleRightText = null;
        target.rightImage = null;
        target.separateLine = null;
        target.titleRoot = null;

        // Each listener is detached before its reference is cleared, so the views stop calling
        // target.onViewClicked.
        allView.setOnClickListener(null);
        allView = null;
        advanceOutSoilView.setOnClickListener(null);
        advanceOutSoilView = null;
        unreportOutSoilView.setOnClickListener(null);
        unreportOutSoilView = null;
        reportUnoutSoilView.setOnClickListener(null);
        reportUnoutSoilView = null;
        approveSiteView.setOnClickListener(null);
        approveSiteView = null;
        reportOutSoilView.setOnClickListener(null);
        reportOutSoilView = null;
        titleLeftTextView.setOnClickListener(null);
        titleLeftTextView = null;
        titleRightTextView.setOnClickListener(null);
        titleRightTextView = null;

        // Clearing target last marks the binding as spent for the check at the top.
        this.target = null;
    }
}
