/*
 * Connects HomeActivityTwo's fields to views in its layout and wires click handling. The
 * constructor looks up three buttons, stores them in the target and gives each a debouncing
 * listener that forwards to target.onViewClicked. It also fills three RecyclerViews and three
 * divider views. unbind reverses this: it nulls every field, removes the three listeners and
 * clears the target, so it can run only once.
 */
package prinenor.com.trafficlaw.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import prinenor.com.trafficlaw.R;

/**
 * The type parameter lets the binding serve HomeActivityTwo or any subclass of it.
 */
public class HomeActivityTwo_ViewBinding<T extends HomeActivityTwo> implements Unbinder {
  protected T target;

  /**
   * Button references are kept only so that unbind can detach their click listeners.
   */
  private View viewOneKeyCheckFake;

  private View viewMessage;

  private View viewMine;

  @UiThread
  public HomeActivityTwo_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from source; the message names both the field and the method
    // that need it.
    view = Utils.findRequiredView(source, R.id.one_key_check_fake, "field 'oneKeyCheckFake' and method 'onViewClicked'");
    target.oneKeyCheckFake = Utils.castView(view, R.id.one_key_check_fake, "field 'oneKeyCheckFake'", Button.class);
    viewOneKeyCheckFake = view;
    // The debouncing listener filters rapid repeat clicks before passing them to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.message, "field 'message' and method 'onViewClicked'");
    target.message = Utils.castView(view, R.id.message, "field 'message'", Button.class);
    viewMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine, "field 'mine' and method 'onViewClicked'");
    target.mine = Utils.castView(view, R.id.mine, "field 'mine'", Button.class);
    viewMine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Looks up the view and casts it to RecyclerView in one step, failing with the field name if
    // the id is missing or the type is wrong.
    target.recyclerViewData = Utils.findRequiredViewAsType(source, R.id.recycler_view_data, "field 'recyclerViewData'", RecyclerView.class);
    target.recyclerViewMonitoring = Utils.findRequiredViewAsType(source, R.id.recycler_view_monitoring, "field 'recyclerViewMonitoring'", RecyclerView.class);
    target.recyclerViewEvent = Utils.findRequiredViewAsType(source, R.id.recycler_view_event, "field 'recyclerViewEvent'", RecyclerView.class);
    target.dividerLine1 = Utils.findRequiredView(source, R.id.divider_line_1, "field 'dividerLine1'");
    target.dividerLine2 = Utils.findRequiredView(source, R.id.divider_line_2, "field 'dividerLine2'");
    target.dividerLine3 = Utils.findRequiredView(source, R.id.divider_line_3, "field 'dividerLine3'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.oneKeyCheckFake = null;
    target.message = null;
    target.mine = null;
    target.recyclerViewData = null;
    target.recyclerViewMonitoring = null;
    target.recyclerViewEvent = null;
    target.dividerLine1 = null;
    target.dividerLine2 = null;
    target.dividerLine3 = null;

    // Removing the listeners stops the views from holding the target through the anonymous
    // classes.
    viewOneKeyCheckFake.setOnClickListener(null);
    viewOneKeyCheckFake = null;
    viewMessage.setOnClickListener(null);
    viewMessage = null;
    viewMine.setOnClickListener(null);
    viewMine = null;

    // Clearing target marks the binding as used and triggers the guard above on any later call.
    this.target = null;
  }
}
