/*
 * Finds the widgets of ComUniversalFg under a root view, stores ten of them in the fragment's
 * fields, and makes six views forward taps to the fragment's onViewClicked. btn_retry and
 * btn_refresh get a listener but no fragment field, so unbind reaches them only through
 * btnRetryView and btnRefreshView. unbind clears the fragment's fields and then detaches every
 * listener through the references kept here. A second call to unbind throws.
 */
package prinenor.com.trafficlaw.ui.statisticalReport.company.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinenor.stateviewlib.StateView;

import prinenor.com.trafficlaw.R;

/**
 * Binds the 10 views of ComUniversalFg by id and sends taps on 6 views to its click method.
 * Written by hand in the form of ButterKnife 8.5 bindings: ButterKnife.bind finds this class by
 * the name ComUniversalFg_ViewBinding and calls its (target, View) constructor. A missing id or a
 * view of another type throws IllegalStateException.
 */
public class ComUniversalFg_ViewBinding<T extends ComUniversalFg> implements Unbinder {
    /**
     * unbind reads this to reject a repeated call, and clears it as its last step.
     */
    protected T target;

    /**
     * Kept so that unbind can detach the listener after target.dayRb is nulled. The other view
     * fields here serve the same purpose.
     */
    private View dayRbView;

    private View weekRbView;

    private View monthRbView;

    private View selectTvView;

    /**
     * The constructor assigns no fragment field for this view. The reference exists here only so
     * that unbind can detach its listener.
     */
    private View btnRetryView;

    private View btnRefreshView;

    /**
     * A missing or mistyped view throws midway, leaving the fields assigned before it set and no
     * listeners on the views after it.
     */
    @UiThread
    public ComUniversalFg_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.areaNameTv = Utils.findRequiredViewAsType(source, R.id.area_name_tv, "field 'areaNameTv'", TextView.class);
        target.speNameTv = Utils.findRequiredViewAsType(source, R.id.spe_name_tv, "field 'speNameTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.day_rb, "field 'dayRb' and method 'onViewClicked'");
        target.dayRb = Utils.castView(view, R.id.day_rb, "field 'dayRb'", RadioButton.class);
        dayRbView = view;
        // Debouncing ignores taps that arrive before the listener has re-enabled itself after the
        // previous tap, so a double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All six listeners call this one method with the tapped view, which is the only
                // thing that tells the sources apart.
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
        // The RadioGroup only gets a field. Taps on its buttons reach the fragment through the
        // per-button listeners above.
        target.companyOnlineRateRg = Utils.findRequiredViewAsType(source, R.id.company_online_rate_rg, "field 'companyOnlineRateRg'", RadioGroup.class);
        view = Utils.findRequiredView(source, R.id.select_tv, "field 'selectTv' and method 'onViewClicked'");
        target.selectTv = Utils.castView(view, R.id.select_tv, "field 'selectTv'", TextView.class);
        selectTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.universalSv = Utils.findRequiredViewAsType(source, R.id.universal_sv, "field 'universalSv'", StateView.class);
        // unloadRv is bound to the id universal_rv, so renaming either the field or the layout id
        // means updating this line.
        target.unloadRv = Utils.findRequiredViewAsType(source, R.id.universal_rv, "field 'unloadRv'", RecyclerView.class);
        target.resShowTv = Utils.findRequiredViewAsType(source, R.id.res_show_tv, "field 'resShowTv'", TextView.class);
        // Only the listener matters for this view, so the lookup message names just the method and
        // no cast is done.
        view = Utils.findRequiredView(source, R.id.btn_retry, "method 'onViewClicked'");
        btnRetryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_refresh, "method 'onViewClicked'");
        btnRefreshView = view;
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
        // Without this check, a second call would hit the already nulled dayRbView and throw a
        // NullPointerException instead.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.areaNameTv = null;
        target.speNameTv = null;
        target.dayRb = null;
        target.weekRb = null;
        target.monthRb = null;
        target.companyOnlineRateRg = null;
        target.selectTv = null;
        target.universalSv = null;
        target.unloadRv = null;
        target.resShowTv = null;

        // The listeners hold the target, so they are taken off the views too.
        dayRbView.setOnClickListener(null);
        dayRbView = null;
        weekRbView.setOnClickListener(null);
        weekRbView = null;
        monthRbView.setOnClickListener(null);
        monthRbView = null;
        selectTvView.setOnClickListener(null);
        selectTvView = null;
        // btn_retry and btn_refresh had no fragment field, so detaching here is the only cleanup
        // they need.
        btnRetryView.setOnClickListener(null);
        btnRetryView = null;
        btnRefreshView.setOnClickListener(null);
        btnRefreshView = null;

        // Nulling target last releases the fragment and arms the check at the top.
        this.target = null;
    }
}
