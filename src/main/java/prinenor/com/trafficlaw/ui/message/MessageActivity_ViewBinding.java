/*
 * Finds six TextViews in the activity's view tree and stores them in MessageActivity's fields,
 * then puts a click listener on four row containers that has no fields of their own. Each of the
 * four listeners calls the same target.onViewClicked with the tapped row, so the activity must
 * tell the rows apart by view id. The four private fields here keep those rows reachable so that
 * unbind can take the listeners off again. unbind undoes the whole binding once, and a second call
 * throws.
 */
package prinenor.com.trafficlaw.ui.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import prinenor.com.trafficlaw.R;

/**
 * Binds the 6 views of MessageActivity by id and sends taps on 4 views to its click method.
 * Written by hand in the form of ButterKnife 8.5 bindings: ButterKnife.bind finds this class by
 * the name MessageActivity_ViewBinding and calls its (target, View) constructor. A missing id or a
 * view of another type throws IllegalStateException.
 */
public class MessageActivity_ViewBinding<T extends MessageActivity> implements Unbinder {
    protected T target;

    /**
     * Holds the system-message row only for unbind; the target has no field for this view because
     * it is bound by method alone.
     */
    private View systemMassageRlView;

    private View noticeMessageRlView;

    private View caseMessageRlView;

    private View alarmMessageRlView;

    @UiThread
    public MessageActivity_ViewBinding(T target) {
        // The decor view is the root of the whole window, so this constructor only works after the
        // activity has set its content view; before that none of the ids can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MessageActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Reused for each of the four clickable rows: it is read into the matching private field
        // before the next lookup replaces it.
        View view;
        target.systemMassage = Utils.findRequiredViewAsType(source, R.id.system_massage, "field 'systemMassage'", TextView.class);
        target.systemMessageTv = Utils.findRequiredViewAsType(source, R.id.system_message_tv, "field 'systemMessageTv'", TextView.class);
        target.noticeMessage = Utils.findRequiredViewAsType(source, R.id.notice_message, "field 'noticeMessage'", TextView.class);
        target.noticeMessageTv = Utils.findRequiredViewAsType(source, R.id.notice_message_tv, "field 'noticeMessageTv'", TextView.class);
        target.caseMessageTv = Utils.findRequiredViewAsType(source, R.id.case_message_tv, "field 'caseMessageTv'", TextView.class);
        target.alarmMessageTv = Utils.findRequiredViewAsType(source, R.id.alarm_message_tv, "field 'alarmMessageTv'", TextView.class);
        // The row is bound by method only, so it is looked up as a plain View with no cast, and
        // any view type with this id is accepted.
        view = Utils.findRequiredView(source, R.id.system_massage_rl, "method 'onViewClicked'");
        systemMassageRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The tapped row itself is passed on, so one handler can branch on p0's id across
                // all four rows.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.notice_message_rl, "method 'onViewClicked'");
        noticeMessageRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.case_message_rl, "method 'onViewClicked'");
        caseMessageRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.alarm_message_rl, "method 'onViewClicked'");
        alarmMessageRlView = view;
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
        // A null target means unbind has already run on this binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.systemMassage = null;
        target.systemMessageTv = null;
        target.noticeMessage = null;
        target.noticeMessageTv = null;
        target.caseMessageTv = null;
        target.alarmMessageTv = null;

        // The listeners hold the target, so they are taken off the views too.
        systemMassageRlView.setOnClickListener(null);
        systemMassageRlView = null;
        noticeMessageRlView.setOnClickListener(null);
        noticeMessageRlView = null;
        caseMessageRlView.setOnClickListener(null);
        caseMessageRlView = null;
        alarmMessageRlView.setOnClickListener(null);
        alarmMessageRlView = null;

        // Cleared last so that a repeated unbind reaches the null check above instead of nulling
        // fields on a target that is no longer bound.
        this.target = null;
    }
}
