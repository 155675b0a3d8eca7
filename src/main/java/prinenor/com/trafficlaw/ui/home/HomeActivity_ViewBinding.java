/*
 * Binds the 11 buttons of HomeActivity and sends their taps to its onViewClicked(View). Each
 * button is found by id, cast to Button and stored on the target, and its view is kept in a field
 * of this class. A DebouncingOnClickListener forwards each tap with the tapped view, so one
 * handler can tell the buttons apart. unbind() clears the target's fields, takes the listeners off
 * the kept views and drops the target. A second unbind() throws IllegalStateException.
 */
package prinenor.com.trafficlaw.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import prinenor.com.trafficlaw.R;

/**
 * Binds the 11 views of HomeActivity by id and sends taps on 11 views to its click method. Written
 * by hand in the form of ButterKnife 8.5 bindings: ButterKnife.bind finds this class by the name
 * HomeActivity_ViewBinding and calls its (target, View) constructor. A missing id or a view of
 * another type throws IllegalStateException.
 */
public class HomeActivity_ViewBinding<T extends HomeActivity> implements Unbinder {
    protected T target;

    /**
     * The views are kept so that unbind() can remove their listeners after the target's own fields
     * have been set to null.
     */
    private View oneKeyCheckFakeView;

    private View messageView;

    private View mineView;

    private View statisticsReportView;

    private View checkBusinessView;

    private View checkCarView;

    private View checkSiteView;

    private View checkUnloadView;

    private View muckDataView;

    private View publishCaseBtnView;

    private View caseBtnView;

    @UiThread
    public HomeActivity_ViewBinding(T target) {
        // This form binds against the activity window's decor view, so the whole content of the
        // window is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HomeActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException when the id is missing, and castView
        // throws the same when the view is not a Button. The string only names the field and
        // method in that message.
        view = Utils.findRequiredView(source, R.id.one_key_check_fake, "field 'oneKeyCheckFake' and method 'onViewClicked'");
        target.oneKeyCheckFake = Utils.castView(view, R.id.one_key_check_fake, "field 'oneKeyCheckFake'", Button.class);
        // This stores the uncast View that carries the listener, for unbind().
        oneKeyCheckFakeView = view;
        // The debouncing listener ignores a tap that comes before the previous one has been
        // handled, so a double tap opens only one screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The tapped view is passed on, and onViewClicked can switch on its id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.message, "field 'message' and method 'onViewClicked'");
        target.message = Utils.castView(view, R.id.message, "field 'message'", Button.class);
        messageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine, "field 'mine' and method 'onViewClicked'");
        target.mine = Utils.castView(view, R.id.mine, "field 'mine'", Button.class);
        mineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.statistics_report, "field 'statisticsReport' and method 'onViewClicked'");
        target.statisticsReport = Utils.castView(view, R.id.statistics_report, "field 'statisticsReport'", Button.class);
        statisticsReportView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.check_business, "field 'checkBusiness' and method 'onViewClicked'");
        target.checkBusiness = Utils.castView(view, R.id.check_business, "field 'checkBusiness'", Button.class);
        checkBusinessView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.check_car, "field 'checkCar' and method 'onViewClicked'");
        target.checkCar = Utils.castView(view, R.id.check_car, "field 'checkCar'", Button.class);
        checkCarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.check_site, "field 'checkSite' and method 'onViewClicked'");
        target.checkSite = Utils.castView(view, R.id.check_site, "field 'checkSite'", Button.class);
        checkSiteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.check_unload, "field 'checkUnload' and method 'onViewClicked'");
        target.checkUnload = Utils.castView(view, R.id.check_unload, "field 'checkUnload'", Button.class);
        checkUnloadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.muck_data, "field 'muckData' and method 'onViewClicked'");
        target.muckData = Utils.castView(view, R.id.muck_data, "field 'muckData'", Button.class);
        muckDataView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.publish_case_btn, "field 'publishCaseBtn' and method 'onViewClicked'");
        target.publishCaseBtn = Utils.castView(view, R.id.publish_case_btn, "field 'publishCaseBtn'", Button.class);
        publishCaseBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This is the last of the 11 bindings, and each one repeats the same find, cast, keep and
        // listen steps.
        view = Utils.findRequiredView(source, R.id.case_btn, "field 'caseBtn' and method 'onViewClicked'");
        target.caseBtn = Utils.castView(view, R.id.case_btn, "field 'caseBtn'", Button.class);
        caseBtnView = view;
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
        // target is null only after an earlier unbind(), so a second call fails here instead of
        // clearing views that are already gone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the target's fields stops it from holding views after its layout is torn down.
        target.oneKeyCheckFake = null;
        target.message = null;
        target.mine = null;
        target.statisticsReport = null;
        target.checkBusiness = null;
        target.checkCar = null;
        target.checkSite = null;
        target.checkUnload = null;
        target.muckData = null;
        target.publishCaseBtn = null;
        target.caseBtn = null;

        // The listeners hold the target, so they are taken off the views too.
        oneKeyCheckFakeView.setOnClickListener(null);
        // Each kept view is released once its listener is gone, so this binding holds no view
        // either.
        oneKeyCheckFakeView = null;
        messageView.setOnClickListener(null);
        messageView = null;
        mineView.setOnClickListener(null);
        mineView = null;
        statisticsReportView.setOnClickListener(null);
        statisticsReportView = null;
        checkBusinessView.setOnClickListener(null);
        checkBusinessView = null;
        checkCarView.setOnClickListener(null);
        checkCarView = null;
        checkSiteView.setOnClickListener(null);
        checkSiteView = null;
        checkUnloadView.setOnClickListener(null);
        checkUnloadView = null;
        muckDataView.setOnClickListener(null);
        muckDataView = null;
        publishCaseBtnView.setOnClickListener(null);
        publishCaseBtnView = null;
        caseBtnView.setOnClickListener(null);
        caseBtnView = null;

        // Dropping the target last marks the binding as cleared for the check at the top.
        this.target = null;
    }
}
