/*
 * Binds BigImageActivity's slideLinearLayout field to the view with id slide_linear_layout inside
 * the given source view, failing if that view is missing or of another type; unbind() clears the
 * field and the target, and a second unbind() throws IllegalStateException.
 */
package prinenor.com.trafficlaw.ui.lawCase;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import prinenor.com.trafficlaw.R;
import prinenor.com.trafficlaw.widget.SlideLinearLayout;

public class BigImageActivity_ViewBinding<T extends BigImageActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BigImageActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.slideLinearLayout = Utils.findRequiredViewAsType(source, R.id.slide_linear_layout, "field 'slideLinearLayout'", SlideLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.slideLinearLayout = null;

    this.target = null;
  }
}
