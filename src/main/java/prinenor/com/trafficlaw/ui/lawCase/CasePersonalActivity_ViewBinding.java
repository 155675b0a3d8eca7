/*
 * Connects CasePersonalActivity's annotated fields to views found under a source view, and later
 * detaches them. The constructor resolves each id through ButterKnife's Utils, which fails when a
 * required view is absent or has the wrong type. It also registers a click handler on the left
 * title text that calls onViewClicked. unbind reverses this once, clearing the fields, the
 * listener and the target.
 */
package prinenor.com.trafficlaw.ui.lawCase;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import prinenor.com.trafficlaw.R;

public class CasePersonalActivity_ViewBinding<T extends CasePersonalActivity> implements Unbinder{
    protected T target;
    /**
     * Kept apart from the target's field so unbind can still remove the listener after it has
     * nulled that field.
     */
    private View titleLeftTextView;

    @UiThread
    public CasePersonalActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.title_left_text, "field 'titleLeftText' and method 'onViewClicked'");
        target.titleLeftText = Utils.castView(view, R.id.title_left_text, "field 'titleLeftText'", TextView.class);
        titleLeftTextView = view;
        // The debouncing listener ignores clicks that arrive while a previous click is still being
        // handled, so one burst of taps calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.titleCenterText = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'titleCenterText'",TextView.class);
        target.titleRoot = Utils.findRequiredViewAsType(source, R.id.title_root, "field 'titleRoot'", RelativeLayout.class);
        target.nickNameTv = Utils.findRequiredViewAsType(source, R.id.nick_name_tv, "field 'nickNameTv'", TextView.class);
        target.labelTv = Utils.findRequiredViewAsType(source, R.id.label_tv, "field 'labelTv'", TextView.class);
        target.trueNameTv = Utils.findRequiredViewAsType(source, R.id.true_name_tv, "field 'trueNameTv'", TextView.class);
        target.genderTv = Utils.findRequiredViewAsType(source, R.id.gender_tv, "field 'genderTv'", TextView.class);
        target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
        target.gridAddressTv = Utils.findRequiredViewAsType(source, R.id.grid_address_tv, "field 'gridAddressTv'", TextView.class);

    }
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call finds target null and throws, so unbind must run at most once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleLeftText = null;
        target.titleCenterText = null;
        target.titleRoot = null;
        target.nickNameTv = null;
        target.labelTv = null;
        target.trueNameTv = null;
        target.genderTv = null;
        target.phoneTv = null;
        target.gridAddressTv = null;
        // Removing the listener drops its reference to the target activity.
        titleLeftTextView.setOnClickListener(null);
        titleLeftTextView= null;

        this.target = null;
    }
}
