/*
 * Connects a SpecialTopicFg's list and state view to its annotated fields and clears them in
 * unbind. There are no click bindings here: the state view's buttons get their listeners in the
 * fragment's initSv.
 */
package prinenor.com.trafficlaw.ui.statisticalReport.specialtopic.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinenor.stateviewlib.StateView;

import prinenor.com.trafficlaw.R;

public class SpecialTopicFg_ViewBinding<T extends SpecialTopicFg> implements Unbinder {
  protected T target;

  @UiThread
  public SpecialTopicFg_ViewBinding(T target, View source) {
    this.target = target;

    target.universalRv = Utils.findRequiredViewAsType(source, R.id.universal_rv, "field 'universalRv'", RecyclerView.class);
    target.specialTopicSv = Utils.findRequiredViewAsType(source, R.id.special_topic_sv, "field 'specialTopicSv'", StateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.universalRv = null;
    target.specialTopicSv = null;

    this.target = null;
  }
}
