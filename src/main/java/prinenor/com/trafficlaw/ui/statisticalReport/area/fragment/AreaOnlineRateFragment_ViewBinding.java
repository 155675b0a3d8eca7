/*
 * Looks up the widgets of AreaOnlineRateFragment under a root view, stores them in the fragment's
 * fields, and gives the five tappable ones a listener that forwards the tapped view to the
 * fragment's onViewClicked. The constructor binds everything in one pass, and unbind reverses it
 * once, when the fragment's views go away. A second call to unbind throws.
 */
package prinenor.com.trafficlaw.ui.statisticalReport.area.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import prinenor.com.trafficlaw.R;

/**
 * Binds the 9 views of AreaOnlineRateFragment by id and sends taps on 5 views to its click method.
 * Written by hand in the form of ButterKnife 8.5 bindings: ButterKnife.bind finds this class by
 * the name AreaOnlineRateFragment_ViewBinding and calls its (target, View) constructor. A missing
 * id or a view of another type throws IllegalStateException.
 */
public class AreaOnlineRateFragment_ViewBinding<T extends AreaOnlineRateFragment> implements Unbinder {
    /**
     * This is null only after unbind has run, which is how unbind detects a repeated call.
     */
    protected T target;

    /**
     * Kept apart from target.lastTv so that unbind can still reach the view and remove its
     * listener after the fragment's field is nulled. The other four view fields here work the same
     * way.
     */
    private View lastTvView;

    private View nextTvView;

    private View todayRbtnView;

    private View yesterdayRbtnView;

    private View customizeRbtnView;

    /**
     * Runs on the main thread once the layout is inflated. If an id is missing, it throws and
     * leaves the fields bound before that id already set.
     */
    @UiThread
    public AreaOnlineRateFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Lookup and cast are split here so the plain View can be stored and given a listener,
        // while the cast copy goes to the fragment.
        view = Utils.findRequiredView(source, R.id.last_tv, "field 'lastTv' and method 'onViewClicked'");
        target.lastTv = Utils.castView(view, R.id.last_tv, "field 'lastTv'", TextView.class);
        lastTvView = view;
        // DebouncingOnClickListener ignores further taps until a re-enable step, posted after the
        // first tap, has run, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All five listeners call the same method with the tapped view, so the fragment
                // can tell them apart only by that argument.
                target.onViewClicked(p0);
            }
        });
        // Views without a listener are found and cast in one call and need no stored copy.
        target.centerTv = Utils.findRequiredViewAsType(source, R.id.center_tv, "field 'centerTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.next_tv, "field 'nextTv' and method 'onViewClicked'");
        target.nextTv = Utils.castView(view, R.id.next_tv, "field 'nextTv'", TextView.class);
        nextTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.areaLl = Utils.findRequiredViewAsType(source, R.id.area_ll, "field 'areaLl'", LinearLayout.class);
        target.areaVp = Utils.findRequiredViewAsType(source, R.id.area_vp, "field 'areaVp'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.today_rbtn, "field 'todayRbtn' and method 'onViewClicked'");
        target.todayRbtn = Utils.castView(view, R.id.today_rbtn, "field 'todayRbtn'", RadioButton.class);
        todayRbtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.yesterday_rbtn, "field 'yesterdayRbtn' and method 'onViewClicked'");
        target.yesterdayRbtn = Utils.castView(view, R.id.yesterday_rbtn, "field 'yesterdayRbtn'", RadioButton.class);
        yesterdayRbtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.customize_rbtn, "field 'customizeRbtn' and method 'onViewClicked'");
        target.customizeRbtn = Utils.castView(view, R.id.customize_rbtn, "field 'customizeRbtn'", RadioButton.class);
        customizeRbtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.areaRg = Utils.findRequiredViewAsType(source, R.id.area_rg, "field 'areaRg'", RadioGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Without this check, a second call would reach the already nulled lastTvView and fail
        // with a NullPointerException instead.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.lastTv = null;
        target.centerTv = null;
        target.nextTv = null;
        target.areaLl = null;
        target.areaVp = null;
        target.todayRbtn = null;
        target.yesterdayRbtn = null;
        target.customizeRbtn = null;
        target.areaRg = null;

        // The listeners hold the target, so they are taken off the views too.
        lastTvView.setOnClickListener(null);
        // The reference is dropped only after detaching, because once target.lastTv is null this
        // field is the only handle left on the view.
        lastTvView = null;
        nextTvView.setOnClickListener(null);
        nextTvView = null;
        todayRbtnView.setOnClickListener(null);
        todayRbtnView = null;
        yesterdayRbtnView.setOnClickListener(null);
        yesterdayRbtnView = null;
        customizeRbtnView.setOnClickListener(null);
        customizeRbtnView = null;

        // Nulling target last releases the fragment and arms the check at the top for any later
        // call.
        this.target = null;
    }
}
