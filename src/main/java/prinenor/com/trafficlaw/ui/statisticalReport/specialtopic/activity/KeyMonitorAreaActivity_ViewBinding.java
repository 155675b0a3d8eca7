/*
 * Links `KeyMonitorAreaActivity`'s view fields to their views in the layout by id. It also wires
 * the left title text so a click calls `onViewClicked`, using a listener that ignores rapid repeat
 * clicks. `unbind` clears every field and the click listener and can run only once.
 */
package prinenor.com.trafficlaw.ui.statisticalReport.specialtopic.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import prinenor.com.trafficlaw.R;

public class KeyMonitorAreaActivity_ViewBinding<T extends KeyMonitorAreaActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the clicked view so `unbind` can remove its listener after the target's fields are
   * cleared.
   */
  private View view2131755698;

  @UiThread
  public KeyMonitorAreaActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error naming the field if the layout lacks that id, so
    // the layout and the fields must stay in step.
    view = Utils.findRequiredView(source, R.id.title_left_text, "field 'titleLeftText' and method 'onViewClicked'");
    target.titleLeftText = Utils.castView(view, R.id.title_left_text, "field 'titleLeftText'", TextView.class);
    view2131755698 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.titleCenterText = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'titleCenterText'", TextView.class);
    target.titleRightText = Utils.findRequiredViewAsType(source, R.id.title_right_text, "field 'titleRightText'", TextView.class);
    target.separateLine = Utils.findRequiredView(source, R.id.separate_line, "field 'separateLine'");
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    target.titleRoot = Utils.findRequiredViewAsType(source, R.id.title_root, "field 'titleRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second `unbind` finds `target` already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleLeftText = null;
    target.titleCenterText = null;
    target.titleRightText = null;
    target.separateLine = null;
    target.container = null;
    target.titleRoot = null;

    // Detaching the listener stops a late click from calling `onViewClicked` on a target whose
    // bindings are gone.
    view2131755698.setOnClickListener(null);
    view2131755698 = null;

    this.target = null;
  }
}
