/*
 * Finds the widgets of UniversalFragment under a root view and assigns nine of them to the
 * fragment's fields. It makes selectTv, the dayRb, weekRb and monthRb buttons, and the btn_refresh
 * and btn_retry views forward taps to the fragment's onViewClicked. unbind may run only once. It
 * nulls the fragment's fields, detaches the six listeners through the references kept here, and
 * finally forgets the fragment.
 */
package prinenor.com.trafficlaw.ui.statisticalReport.universal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinenor.stateviewlib.StateView;

import prinenor.com.trafficlaw.R;

/**
 * Binds the 9 views of UniversalFragment by id and sends taps on 6 views to its click method.
 * Written by hand in the form of ButterKnife 8.5 bindings: ButterKnife.bind finds this class by
 * the name UniversalFragment_ViewBinding and calls its (target, View) constructor. A missing id or
 * a view of another type throws IllegalStateException.
 */
public class UniversalFragment_ViewBinding<T extends UniversalFragment> implements Unbinder {
    /**
     * unbind reads this to reject a second call, and nulls it as its last step.
     */
    protected T target;

    /**
     * Kept so that unbind can still detach the listener after target.selectTv is nulled.
     */
    private View selectTvView;

    private View dayRbView;

    private View weekRbView;

    private View monthRbView;

    /**
     * btn_refresh and btn_retry are never stored on the fragment, so these two fields are how
     * unbind reaches their listeners.
     */
    private View btnRefreshView;

    private View btnRetryView;

    /**
     * A missing or mistyped view throws midway, leaving the earlier fields set and the later views
     * without listeners.
     */
    @UiThread
    public UniversalFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // unloadRv is bound to universal_rv. The UnloadFragment and ComUniversalFg bindings use
        // that same id for their lists.
        target.unloadRv = Utils.findRequiredViewAsType(source, R.id.universal_rv, "field 'unloadRv'", RecyclerView.class);
        target.universalSv = Utils.findRequiredViewAsType(source, R.id.universal_sv, "field 'universalSv'", StateView.class);
        view = Utils.findRequiredView(source, R.id.select_tv, "field 'selectTv' and method 'onViewClicked'");
        target.selectTv = Utils.castView(view, R.id.select_tv, "field 'selectTv'", TextView.class);
        selectTvView = view;
        // Debouncing ignores a tap that arrives before the listener has re-enabled itself after
        // the previous one, so a double tap is handled once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener passes its own view to this one method, which has only that
                // argument to tell the six sources apart.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.day_rb, "field 'dayRb' and method 'onViewClicked'");
        target.dayRb = Utils.castView(view, R.id.day_rb, "field 'dayRb'", RadioButton.class);
        dayRbView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.week_rb, "field 'weekRb' and method 'onViewClicked'");
        target.weekRb = Utils.castView(view, R.id.week_rb, "field 'weekRb'", RadioButton.class);
        weekRbView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.month_rb, "field 'monthRb' and method 'onViewClicked'");
        target.monthRb = Utils.castView(view, R.id.month_rb, "field 'monthRb'", RadioButton.class);
        monthRbView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.areaNameTv = Utils.findRequiredViewAsType(source, R.id.area_name_tv, "field 'areaNameTv'", TextView.class);
        target.speNameTv = Utils.findRequiredViewAsType(source, R.id.spe_name_tv, "field 'speNameTv'", TextView.class);
        target.resShowTv = Utils.findRequiredViewAsType(source, R.id.res_show_tv, "field 'resShowTv'", TextView.class);
        // No field is set for this view, so only the untyped lookup is done and its message names
        // just the method.
        view = Utils.findRequiredView(source, R.id.btn_refresh, "method 'onViewClicked'");
        btnRefreshView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_retry, "method 'onViewClicked'");
        btnRetryView = view;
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
        // A repeated call stops here instead of failing with a NullPointerException on
        // selectTvView.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.unloadRv = null;
        target.universalSv = null;
        target.selectTv = null;
        target.dayRb = null;
        target.weekRb = null;
        target.monthRb = null;
        target.areaNameTv = null;
        target.speNameTv = null;
        // From here on, the fragment sees null in every bound field.
        target.resShowTv = null;

        // The listeners hold the target, so they are taken off the views too.
        selectTvView.setOnClickListener(null);
        selectTvView = null;
        dayRbView.setOnClickListener(null);
        dayRbView = null;
        weekRbView.setOnClickListener(null);
        weekRbView = null;
        monthRbView.setOnClickListener(null);
        monthRbView = null;
        btnRefreshView.setOnClickListener(null);
        btnRefreshView = null;
        btnRetryView.setOnClickListener(null);
        btnRetryView = null;

        // Nulling target last releases the fragment and arms the check at the top.
        this.target = null;
    }
}
