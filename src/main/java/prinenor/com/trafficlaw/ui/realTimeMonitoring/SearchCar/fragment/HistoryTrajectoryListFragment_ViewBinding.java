/*
 * Binds the history-list fragment's switch, RecyclerView and two TextViews to its fields with
 * ButterKnife. unbind nulls those fields and drops the target, and may be called only once.
 */
package prinenor.com.trafficlaw.ui.realTimeMonitoring.SearchCar.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import prinenor.com.trafficlaw.R;

public class HistoryTrajectoryListFragment_ViewBinding<T extends HistoryTrajectoryListFragment> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws an exception naming the quoted field if source lacks the id, so all four
   * ids must be in the layout.
   */
  @UiThread
  public HistoryTrajectoryListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.history_switch = Utils.findRequiredViewAsType(source, R.id.history_switch, "field 'history_switch'", Switch.class);
    target.history_list = Utils.findRequiredViewAsType(source, R.id.history_list, "field 'history_list'", RecyclerView.class);
    target.tv_everyday = Utils.findRequiredViewAsType(source, R.id.tv_everyday, "field 'tv_everyday'", TextView.class);
    target.tv_custom = Utils.findRequiredViewAsType(source, R.id.tv_custom, "field 'tv_custom'", TextView.class);
  }

  /**
   * No click listeners are bound here, so clearing the four fields and the target is enough. A
   * second call finds the target null and throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.history_switch = null;
    target.history_list = null;
    target.tv_everyday = null;
    target.tv_custom = null;

    this.target = null;
  }
}
