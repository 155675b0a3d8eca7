package prinenor.com.trafficlaw.ui.statisticalReport.vehicle.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import prinenor.com.trafficlaw.R;

/**
 * Binds the 4 views of VehicleInstallDetailActivity by id and sends taps on 1 views to its click
 * method. Written by hand in the form of ButterKnife 8.5 bindings: ButterKnife.bind finds this
 * class by the name VehicleInstallDetailActivity_ViewBinding and calls its (target, View)
 * constructor. A missing id or a view of another type throws IllegalStateException.
 */
public class VehicleInstallDetailActivity_ViewBinding<T extends VehicleInstallDetailActivity> implements Unbinder {
    protected T target;

    private View titleLeftTextView;

    @UiThread
    public VehicleInstallDetailActivity_ViewBinding(T target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VehicleInstallDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.title_left_text, "field 'titleLeftText' and method 'onViewClicked'");
        target.titleLeftText = Utils.castView(view, R.id.title_left_text, "field 'titleLeftText'", TextView.class);
        titleLeftTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.titleCenterText = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'titleCenterText'", TextView.class);
        target.separateLine = Utils.findRequiredView(source, R.id.separate_line, "field 'separateLine'");
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleLeftText = null;
        target.titleCenterText = null;
        target.separateLine = null;
        target.container = null;

        // The listeners hold the target, so they are taken off the views too.
        titleLeftTextView.setOnClickListener(null);
        titleLeftTextView = null;

        this.target = null;
    }
}
