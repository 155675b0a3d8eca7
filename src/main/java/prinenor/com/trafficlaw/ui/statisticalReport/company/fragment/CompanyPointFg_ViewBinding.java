/*
 * Butter Knife binding for CompanyPointFg. The constructor finds the three annotated views in the
 * inflated source, stores them in the fragment's package-private fields and routes the date
 * selector's clicks to onViewClicked. unbind reverses all of it, and may run only once.
 */
package prinenor.com.trafficlaw.ui.statisticalReport.company.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinenor.stateviewlib.StateView;

import prinenor.com.trafficlaw.R;

public class CompanyPointFg_ViewBinding<T extends CompanyPointFg> implements Unbinder {
  protected T target;

  private View companyPSelectView;

  @UiThread
  public CompanyPointFg_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click binding. The description string goes into the
    // exception thrown when the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.company_p_select_tv, "field 'companyPSelectTv' and method 'onViewClicked'");
    target.companyPSelectTv = Utils.castView(view, R.id.company_p_select_tv, "field 'companyPSelectTv'", TextView.class);
    companyPSelectView = view;
    // The debouncing listener ignores clicks that arrive too soon after the previous one, so rapid
    // taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.universalRv = Utils.findRequiredViewAsType(source, R.id.universal_rv, "field 'universalRv'", RecyclerView.class);
    target.companyPSv = Utils.findRequiredViewAsType(source, R.id.company_p_sv, "field 'companyPSv'", StateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind sets target to null at its end, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.companyPSelectTv = null;
    target.universalRv = null;
    target.companyPSv = null;

    // Clearing the listener removes the anonymous class's reference to target, so the view no
    // longer holds the fragment.
    companyPSelectView.setOnClickListener(null);
    companyPSelectView = null;

    this.target = null;
  }
}
