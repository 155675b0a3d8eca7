/*
 * Binds AlarmInfosActivity's annotated view fields to views found by id under a root view, casting
 * each to its declared type. It also attaches debounced click listeners to the title-left text and
 * the location button, and both forward to onViewClicked. unbind reverses this: it nulls every
 * field, removes both listeners and then drops the target.
 */
package prinenor.com.trafficlaw.ui.realTimeMonitoring.SearchCar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;

import prinenor.com.trafficlaw.R;

public class AlarmInfosActivity_ViewBinding<T extends AlarmInfosActivity> implements Unbinder {
    /**
     * Held until unbind; setting it to null marks the bindings as cleared.
     */
    protected T target;

    /**
     * These keep the two clickable views so unbind can remove their listeners after the activity's
     * own fields have been nulled.
     */
    private View view2131755698;
    private View view2131755189;

    @UiThread
    public AlarmInfosActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a view of the wrong type throws at bind time
        // rather than leaving a null field.
        target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
        target.tv_alarm_num_red = Utils.findRequiredViewAsType(source, R.id.tv_alarm_num_red, "field 'tv_alarm_num_red'", TextView.class);
        target.layout_alarm_item = Utils.findRequiredViewAsType(source, R.id.layout_alarm_item, "field 'layout_alarm_item'", RelativeLayout.class);
        target.alarm_num = Utils.findRequiredViewAsType(source, R.id.alarm_num, "field 'alarm_num'", TextView.class);
        target.alarm_list = Utils.findRequiredViewAsType(source, R.id.alarm_list, "field 'alarm_list'", RecyclerView.class);
        target.alarmDuration = Utils.findRequiredViewAsType(source, R.id.alarm_duration, "field 'alarmDuration'", TextView.class);
        target.alarmTime = Utils.findRequiredViewAsType(source, R.id.alarm_time, "field 'alarmTime'", TextView.class);
        target.alarmLocation = Utils.findRequiredViewAsType(source, R.id.alarm_location, "field 'alarmLocation'", TextView.class);
        // title_left_text is both a field and a click target, so it is found once, cast for the
        // field, and kept for removing the listener later.
        View view = Utils.findRequiredView(source, R.id.title_left_text, "field 'titleLeftText' and method 'onViewClicked'");
        target.titleLeftText = Utils.castView(view, R.id.title_left_text, "field 'titleLeftText'", TextView.class);
        view2131755698 = view;
        // The debouncing listener ignores further clicks that arrive before the current one has
        // been handled, so a double tap does not call finish or animate twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.leftImg = Utils.findRequiredViewAsType(source, R.id.left_img, "field 'leftImg'", ImageView.class);
        target.titleBackIv = Utils.findRequiredViewAsType(source, R.id.title_back_iv, "field 'titleBackIv'", FrameLayout.class);
        target.titleCenterText = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'titleCenterText'", TextView.class);
        target.titleRightText = Utils.findRequiredViewAsType(source, R.id.title_right_text, "field 'titleRightText'", TextView.class);
        target.rightImage = Utils.findRequiredViewAsType(source, R.id.right_image, "field 'rightImage'", ImageView.class);
        target.separateLine = Utils.findRequiredView(source, R.id.separate_line, "field 'separateLine'");
        target.titleRoot = Utils.findRequiredViewAsType(source, R.id.title_root, "field 'titleRoot'", RelativeLayout.class);
        // The location button has no field in the activity; it is bound only for its click
        // handler.
        view = Utils.findRequiredView(source, R.id.location, "method 'onViewClicked'");
        this.view2131755189 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.map = null;
        target.tv_alarm_num_red = null;
        target.layout_alarm_item = null;
        target.alarm_num = null;
        target.alarm_list = null;
        target.alarmDuration = null;
        target.alarmTime = null;
        target.alarmLocation = null;
        target.titleLeftText = null;
        target.leftImg = null;
        target.titleBackIv = null;
        target.titleCenterText = null;
        target.titleRightText = null;
        target.rightImage = null;
        target.separateLine = null;
        target.titleRoot = null;

        // Removing the listeners stops the views from keeping the activity reachable through the
        // anonymous listeners after unbind.
        view2131755698.setOnClickListener(null);
        view2131755698 = null;
        view2131755189.setOnClickListener(null);
        view2131755189 = null;

        // Cleared last, so the IllegalStateException check above catches any later call.
        this.target = null;
    }
}
