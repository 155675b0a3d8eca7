package prinenor.com.trafficlaw.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import prinenor.com.trafficlaw.R;

/**
 * Binds the 5 views of LoginActivity by id and sends taps on 2 views to its click method. Written
 * by hand in the form of ButterKnife 8.5 bindings: ButterKnife.bind finds this class by the name
 * LoginActivity_ViewBinding and calls its (target, View) constructor. A missing id or a view of
 * another type throws IllegalStateException.
 */
public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
    protected T target;

    private View frameLayoutView;

    private View prinenorImgView;

    @UiThread
    public LoginActivity_ViewBinding(T target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.account = Utils.findRequiredViewAsType(source, R.id.account, "field 'account'", EditText.class);
        target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
        view = Utils.findRequiredView(source, R.id.frame_layout, "field 'frameLayout' and method 'onViewClicked'");
        target.frameLayout = Utils.castView(view, R.id.frame_layout, "field 'frameLayout'", FrameLayout.class);
        frameLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        view = Utils.findRequiredView(source, R.id.prinenor_img, "method 'onViewClicked'");
        prinenorImgView = view;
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
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.account = null;
        target.password = null;
        target.frameLayout = null;
        target.tvLogin = null;
        target.progressBar = null;

        // The listeners hold the target, so they are taken off the views too.
        frameLayoutView.setOnClickListener(null);
        frameLayoutView = null;
        prinenorImgView.setOnClickListener(null);
        prinenorImgView = null;

        this.target = null;
    }
}
