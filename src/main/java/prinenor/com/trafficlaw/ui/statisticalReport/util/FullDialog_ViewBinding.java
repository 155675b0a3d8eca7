/*
 * Connects FullDialog's @BindView fields and its @OnClick method to the views under a given root,
 * and undoes that on unbind. The constructor looks up each id under source, assigns it to the
 * matching field of the target and wires both title texts to onViewClicked. unbind clears those
 * fields and removes the two click listeners.
 */
package prinenor.com.trafficlaw.ui.statisticalReport.util;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import prinenor.com.trafficlaw.R;

public class FullDialog_ViewBinding<T extends FullDialog> implements Unbinder {
  protected T target;

  /**
   * The two clickable title views are kept so unbind can remove their listeners.
   */
  private View view2131755698;

  private View view2131756137;

  @UiThread
  public FullDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source, naming the field in its message.
    view = Utils.findRequiredView(source, R.id.title_left_text, "field 'titleLeftText' and method 'onViewClicked'");
    target.titleLeftText = Utils.castView(view, R.id.title_left_text, "field 'titleLeftText'", TextView.class);
    view2131755698 = view;
    // DebouncingOnClickListener ignores repeated clicks that arrive before the previous click has
    // been released.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are fetched and cast in a single step.
    target.titleCenterText = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'titleCenterText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_right_text, "field 'titleRightText' and method 'onViewClicked'");
    target.titleRightText = Utils.castView(view, R.id.title_right_text, "field 'titleRightText'", TextView.class);
    view2131756137 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.separateLine = Utils.findRequiredView(source, R.id.separate_line, "field 'separateLine'");
    target.textView = Utils.findRequiredViewAsType(source, R.id.text_view, "field 'textView'", TextView.class);
    target.currentSelect = Utils.findRequiredViewAsType(source, R.id.current_select, "field 'currentSelect'", TextView.class);
    target.selectedAreas = Utils.findRequiredViewAsType(source, R.id.selected_areas, "field 'selectedAreas'", RecyclerView.class);
    target.selectArea = Utils.findRequiredViewAsType(source, R.id.select_area, "field 'selectArea'", TextView.class);
    target.city = Utils.findRequiredViewAsType(source, R.id.city, "field 'city'", TextView.class);
    target.currentCity = Utils.findRequiredViewAsType(source, R.id.current_city, "field 'currentCity'", TextView.class);
    target.allAreas = Utils.findRequiredViewAsType(source, R.id.all_areas, "field 'allAreas'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleLeftText = null;
    target.titleCenterText = null;
    target.titleRightText = null;
    target.separateLine = null;
    target.textView = null;
    target.currentSelect = null;
    target.selectedAreas = null;
    target.selectArea = null;
    target.city = null;
    target.currentCity = null;
    target.allAreas = null;

    // Removing the listeners drops their references to the target.
    view2131755698.setOnClickListener(null);
    view2131755698 = null;
    view2131756137.setOnClickListener(null);
    view2131756137 = null;

    this.target = null;
  }
}
