/*
 * Connects a CaseTypeActivity to its inflated layout: the constructor looks up four required
 * views, stores them in the activity's fields and makes the back text call onViewClicked. unbind
 * reverses this, and the one clickable view is kept so its listener can be removed.
 */
package prinenor.com.trafficlaw.ui.publishcase.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import prinenor.com.trafficlaw.R;

public class CaseTypeActivity_ViewBinding<T extends CaseTypeActivity> implements Unbinder {
  protected T target;

  private View view2131755698;

  @UiThread
  public CaseTypeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The lookup throws when the id is absent from source; the message names both the field and
    // the method that depend on it.
    view = Utils.findRequiredView(source, R.id.title_left_text, "field 'titleLeftText' and method 'onViewClicked'");
    target.titleLeftText = Utils.castView(view, R.id.title_left_text, "field 'titleLeftText'", TextView.class);
    view2131755698 = view;
    // Debounced listener, so a second tap arriving before the first has been handled is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.titleCenterText = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'titleCenterText'", TextView.class);
    target.titleBl = Utils.findRequiredViewAsType(source, R.id.title_bl, "field 'titleBl'", TabLayout.class);
    target.typeVp = Utils.findRequiredViewAsType(source, R.id.type_vp, "field 'typeVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleLeftText = null;
    target.titleCenterText = null;
    target.titleBl = null;
    target.typeVp = null;

    // Detaching the listener drops its reference to target, so the view no longer keeps the
    // activity reachable after unbinding.
    view2131755698.setOnClickListener(null);
    view2131755698 = null;

    this.target = null;
  }
}
