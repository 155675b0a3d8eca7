package prinenor.com.trafficlaw.ui.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import prinenor.com.trafficlaw.R;

/**
 * Binds the 4 views of UserFedBackActivity by id and sends taps on 1 views to its click method.
 * Written by hand in the form of ButterKnife 8.5 bindings: ButterKnife.bind finds this class by
 * the name UserFedBackActivity_ViewBinding and calls its (target, View) constructor. A missing id
 * or a view of another type throws IllegalStateException.
 */
public class UserFedBackActivity_ViewBinding<T extends UserFedBackActivity> implements Unbinder {
    protected T target;

    private View submitBtnView;

    @UiThread
    public UserFedBackActivity_ViewBinding(T target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserFedBackActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.questionEt = Utils.findRequiredViewAsType(source, R.id.question_et, "field 'questionEt'", EditText.class);
        target.textCount = Utils.findRequiredViewAsType(source, R.id.text_count, "field 'textCount'", TextView.class);
        target.contactWayEt = Utils.findRequiredViewAsType(source, R.id.contact_way_et, "field 'contactWayEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onViewClicked'");
        target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", Button.class);
        submitBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.questionEt = null;
        target.textCount = null;
        target.contactWayEt = null;
        target.submitBtn = null;

        // The listeners hold the target, so they are taken off the views too.
        submitBtnView.setOnClickListener(null);
        submitBtnView = null;

        this.target = null;
    }
}
