package prinenor.com.trafficlaw.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import prinenor.com.trafficlaw.R;

/**
 * Binds the 4 views of ChangePasswordActivity by id. Written by hand in the form of ButterKnife
 * 8.5 bindings: ButterKnife.bind finds this class by the name ChangePasswordActivity_ViewBinding
 * and calls its (target, View) constructor. A missing id or a view of another type throws
 * IllegalStateException.
 */
public class ChangePasswordActivity_ViewBinding<T extends ChangePasswordActivity> implements Unbinder {
    protected T target;

    @UiThread
    public ChangePasswordActivity_ViewBinding(T target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangePasswordActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.passwordOld = Utils.findRequiredViewAsType(source, R.id.password_old, "field 'passwordOld'", EditText.class);
        target.passwordNew = Utils.findRequiredViewAsType(source, R.id.password_new, "field 'passwordNew'", EditText.class);
        target.passwordNewAgain = Utils.findRequiredViewAsType(source, R.id.password_new_again, "field 'passwordNewAgain'", EditText.class);
        target.buttonSure = Utils.findRequiredViewAsType(source, R.id.button_sure, "field 'buttonSure'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.passwordOld = null;
        target.passwordNew = null;
        target.passwordNewAgain = null;
        target.buttonSure = null;

        this.target = null;
    }
}
