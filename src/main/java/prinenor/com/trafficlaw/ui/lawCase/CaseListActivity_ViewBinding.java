/*
 * Connects CaseListActivity's annotated fields and its click handler to views found under a source
 * view. The constructor looks up each required id, casts it and stores it on the target. For the
 * six radio buttons it also keeps the view and attaches a DebouncingOnClickListener that calls
 * onViewClicked. unbind undoes all of this once: it nulls every bound field, removes the six
 * listeners and clears target, so a second call throws IllegalStateException.
 */
package prinenor.com.trafficlaw.ui.lawCase;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import prinenor.com.trafficlaw.R;
import prinenor.com.trafficlaw.widget.NoScrollViewPager;

/**
 * The type parameter lets a subclass of CaseListActivity use the same binding.
 */
public class CaseListActivity_ViewBinding<T extends CaseListActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null here to detect a repeated call.
     */
    protected T target;

    /**
     * Each radio button view is kept apart from the target field, so unbind can still remove its
     * listener after it has nulled the field.
     */
    private View rbUnclaimedView;
    private View rbProcessingView;
    private View rbDoneView;
    private View rbOvertimeView;
    private View rbMineView;
    private View rbApprovalView;

    @UiThread
    public CaseListActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws, quoting this description, if the id is absent under source;
        // castView then checks that the view is a RadioButton.
        view = Utils.findRequiredView(source, R.id.rb_unclaimed, "field 'rbUnclaimed' and method 'onViewClicked'");
        target.rbUnclaimed = Utils.castView(view, R.id.rb_unclaimed, "field 'rbUnclaimed'", RadioButton.class);
        rbUnclaimedView = view;
        // The debouncing listener ignores clicks that arrive before the previous one has been
        // handled. It forwards the clicked view, so onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_processing, "field 'rbProcessing' and method 'onViewClicked'");
        target.rbProcessing = Utils.castView(view, R.id.rb_processing, "field 'rbProcessing'", RadioButton.class);
        rbProcessingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_done, "field 'rbDone' and method 'onViewClicked'");
        target.rbDone = Utils.castView(view, R.id.rb_done, "field 'rbDone'", RadioButton.class);
        rbDoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_overtime, "field 'rbOvertime' and method 'onViewClicked'");
        target.rbOvertime = Utils.castView(view, R.id.rb_overtime, "field 'rbOvertime'", RadioButton.class);
        rbOvertimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_mine, "field 'rbMine' and method 'onViewClicked'");
        target.rbMine = Utils.castView(view, R.id.rb_mine, "field 'rbMine'", RadioButton.class);
        rbMineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without click handlers are looked up and cast in one step.
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
        target.noScrollViewPager = Utils.findRequiredViewAsType(source, R.id.no_scroll_view_pager, "field 'noScrollViewPager'", NoScrollViewPager.class);
        target.titleBackIv = Utils.findRequiredViewAsType(source, R.id.title_back_iv, "field 'titleBackIv'", RelativeLayout.class);
        target.titleCenterText = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'titleCenterText'", TextView.class);
        target.unclaimedCountTv = Utils.findRequiredViewAsType(source, R.id.unclaimed_count_tv, "field 'unclaimedCountTv'", TextView.class);
        target.processingCountTv = Utils.findRequiredViewAsType(source, R.id.processing_count_tv, "field 'processingCountTv'", TextView.class);
        target.doneCountTv = Utils.findRequiredViewAsType(source, R.id.done_count_tv, "field 'doneCountTv'", TextView.class);
        target.overtimeCountTv = Utils.findRequiredViewAsType(source, R.id.overtime_count_tv, "field 'overtimeCountTv'", TextView.class);
        // rb_approval is bound after the count views but gets the same forwarding listener as the
        // other five buttons.
        view = Utils.findRequiredView(source, R.id.rb_approval, "field 'rbApproval' and method 'onViewClicked'");
        target.rbApproval = Utils.castView(view, R.id.rb_approval, "field 'rbApproval'", RadioButton.class);
        rbApprovalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.unclaimedCountRl = Utils.findRequiredViewAsType(source, R.id.unclaimed_count_rl, "field 'unclaimedCountRl'", RelativeLayout.class);
        target.processingCountRl = Utils.findRequiredViewAsType(source, R.id.processing_count_rl, "field 'processingCountRl'", RelativeLayout.class);
        target.approvalCountTv = Utils.findRequiredViewAsType(source, R.id.approval_count_tv, "field 'approvalCountTv'", TextView.class);
        target.approvalCountRl = Utils.findRequiredViewAsType(source, R.id.approval_count_rl, "field 'approvalCountRl'", RelativeLayout.class);
        target.doneCountRl = Utils.findRequiredViewAsType(source, R.id.done_count_rl, "field 'doneCountRl'", RelativeLayout.class);
        target.overtimeCountRl = Utils.findRequiredViewAsType(source, R.id.overtime_count_rl, "field 'overtimeCountRl'", RelativeLayout.class);
        target.mineCountTv = Utils.findRequiredViewAsType(source, R.id.mine_count_tv, "field 'mineCountTv'", TextView.class);
        target.mineCountRl = Utils.findRequiredViewAsType(source, R.id.mine_count_rl, "field 'mineCountRl'", RelativeLayout.class);
    }

    /**
     * A subclass that overrides unbind must call this version so the fields and listeners are
     * released.
     */
    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Guard against a second unbind; target is only cleared at the very end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rbUnclaimed = null;
        target.rbProcessing = null;
        target.rbDone = null;
        target.rbOvertime = null;
        target.rbMine = null;
        target.radioGroup = null;
        target.noScrollViewPager = null;
        target.titleBackIv = null;
        target.titleCenterText = null;
        target.unclaimedCountTv = null;
        target.processingCountTv = null;
        target.doneCountTv = null;
        target.overtimeCountTv = null;
        target.rbApproval = null;
        target.unclaimedCountRl = null;
        target.processingCountRl = null;
        target.approvalCountTv = null;
        target.approvalCountRl = null;
        target.doneCountRl = null;
        target.overtimeCountRl = null;
        target.mineCountTv = null;
        target.mineCountRl = null;

        // Removing the listeners drops their captured reference to target.
        rbUnclaimedView.setOnClickListener(null);
        rbUnclaimedView = null;
        rbProcessingView.setOnClickListener(null);
        rbProcessingView = null;
        rbDoneView.setOnClickListener(null);
        rbDoneView = null;
        rbOvertimeView.setOnClickListener(null);
        rbOvertimeView = null;
        rbMineView.setOnClickListener(null);
        rbMineView = null;
        rbApprovalView.setOnClickListener(null);
        rbApprovalView = null;

        // Clearing target last is what the guard at the top checks on a later call.
        this.target = null;
    }
}
