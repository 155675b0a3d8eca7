/*
 * Connects SettingActivity's layout to its fields and its click handler in one pass, and undoes
 * that in unbind. The constructor looks up each id in turn and stores the view on the target. For
 * each tappable row it also keeps the view in a private field and attaches a debounced listener
 * that forwards to onViewClicked. unbind may run once: it clears the target's fields, detaches the
 * listeners through the kept views, then drops the target.
 */
package prinenor.com.trafficlaw.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import prinenor.com.trafficlaw.R;

/**
 * Binds the 8 views of SettingActivity by id and sends taps on 6 views to its click method.
 * Written by hand in the form of ButterKnife 8.5 bindings: ButterKnife.bind finds this class by
 * the name SettingActivity_ViewBinding and calls its (target, View) constructor. A missing id or a
 * view of another type throws IllegalStateException.
 */
public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind takes null here to mean a second call.
     */
    protected T target;

    /**
     * The tappable views are kept here as well as on the target because unbind nulls the target's
     * fields before it removes the listeners.
     */
    private View changePasswordView;

    private View cleanCacheView;

    private View errorDiagnosisView;

    private View updateLinearView;

    private View aboutUsView;

    private View quitButtonView;

    /**
     * Searches the activity's whole window, so setContentView must already have run, or the first
     * lookup throws.
     */
    @UiThread
    public SettingActivity_ViewBinding(T target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Lookups run one after another; if one throws, the fields bound before it stay set and their
     * listeners stay attached.
     */
    @UiThread
    public SettingActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.change_password, "field 'changePassword' and method 'onViewClicked'");
        target.changePassword = Utils.castView(view, R.id.change_password, "field 'changePassword'", LinearLayout.class);
        changePasswordView = view;
        // The debouncing listener drops further taps until a reset posted to the main thread has
        // run, so a quick double tap reaches onViewClicked once. All six rows share that method,
        // which must tell them apart by the view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.clean_cache, "field 'cleanCache' and method 'onViewClicked'");
        target.cleanCache = Utils.castView(view, R.id.clean_cache, "field 'cleanCache'", LinearLayout.class);
        cleanCacheView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.error_diagnosis, "field 'errorDiagnosis' and method 'onViewClicked'");
        target.errorDiagnosis = Utils.castView(view, R.id.error_diagnosis, "field 'errorDiagnosis'", LinearLayout.class);
        errorDiagnosisView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.update_linear, "field 'updateLinear' and method 'onViewClicked'");
        target.updateLinear = Utils.castView(view, R.id.update_linear, "field 'updateLinear'", LinearLayout.class);
        updateLinearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.about_us, "field 'aboutUs' and method 'onViewClicked'");
        target.aboutUs = Utils.castView(view, R.id.about_us, "field 'aboutUs'", LinearLayout.class);
        aboutUsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.quit_button, "field 'quitButton' and method 'onViewClicked'");
        target.quitButton = Utils.castView(view, R.id.quit_button, "field 'quitButton'", Button.class);
        quitButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These two text views only display values, so they get no listener and no kept view, and
        // unbind only nulls their fields.
        target.cache = Utils.findRequiredViewAsType(source, R.id.cache, "field 'cache'", TextView.class);
        target.currentVersion = Utils.findRequiredViewAsType(source, R.id.current_version, "field 'currentVersion'", TextView.class);
    }

    /**
     * Subclasses that override this must call it; a second call throws because target is already
     * null.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.changePassword = null;
        target.cleanCache = null;
        target.errorDiagnosis = null;
        target.updateLinear = null;
        target.aboutUs = null;
        target.quitButton = null;
        target.cache = null;
        target.currentVersion = null;

        // The listeners hold the target, so they are taken off the views too.
        changePasswordView.setOnClickListener(null);
        changePasswordView = null;
        cleanCacheView.setOnClickListener(null);
        cleanCacheView = null;
        errorDiagnosisView.setOnClickListener(null);
        errorDiagnosisView = null;
        updateLinearView.setOnClickListener(null);
        updateLinearView = null;
        aboutUsView.setOnClickListener(null);
        aboutUsView = null;
        quitButtonView.setOnClickListener(null);
        quitButtonView = null;

        // Cleared last, so the check at the top catches any repeat call.
        this.target = null;
    }
}
