/*
 * Connects the layout's views to SearchConsumptivePointTypeActivity's fields and routes clicks on
 * six of them to onViewClicked. The constructor looks each view up by id in the source view and
 * casts it to the field's type; for clickable ones it also keeps the view and installs a
 * DebouncingOnClickListener. unbind reverses this by nulling the fields and removing those
 * listeners, and can run once: a second call finds target null and throws IllegalStateException.
 */
package prinenor.com.trafficlaw.ui.realTimeMonitoring.SearchConsumptivePoint;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import prinenor.com.trafficlaw.R;

/**
 * Bounding T by the activity type lets the same binding serve subclasses of it.
 */
public class SearchConsumptivePointTypeActivity_ViewBinding<T extends SearchConsumptivePointTypeActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared at the end of unbind; null means the bindings are already
   * cleared.
   */
  protected T target;

  /**
   * Each of these fields holds one clickable view so unbind can detach its listener; they are
   * filled in the order all, approve, start, left title, right title, backfill.
   */
  private View view2131755056;

  private View view2131755660;

  private View view2131755661;

  private View view2131755698;

  private View view2131756137;

  private View view2131755662;

  @UiThread
  public SearchConsumptivePointTypeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.all, "field 'all' and method 'onViewClicked'");
    target.all = Utils.castView(view, R.id.all, "field 'all'", Button.class);
    view2131755056 = view;
    // ButterKnife's DebouncingOnClickListener filters out quick repeated taps before forwarding
    // the click to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.approve_consumptive, "field 'approveConsumptive' and method 'onViewClicked'");
    target.approveConsumptive = Utils.castView(view, R.id.approve_consumptive, "field 'approveConsumptive'", Button.class);
    view2131755660 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_consumptive, "field 'startConsumptive' and method 'onViewClicked'");
    target.startConsumptive = Utils.castView(view, R.id.start_consumptive, "field 'startConsumptive'", Button.class);
    view2131755661 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_left_text, "field 'titleLeftText' and method 'onViewClicked'");
    target.titleLeftText = Utils.castView(view, R.id.title_left_text, "field 'titleLeftText'", TextView.class);
    view2131755698 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one call and need no stored reference.
    target.leftImg = Utils.findRequiredViewAsType(source, R.id.left_img, "field 'leftImg'", ImageView.class);
    target.titleBackIv = Utils.findRequiredViewAsType(source, R.id.title_back_iv, "field 'titleBackIv'", FrameLayout.class);
    target.titleCenterText = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'titleCenterText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_right_text, "field 'titleRightText' and method 'onViewClicked'");
    target.titleRightText = Utils.castView(view, R.id.title_right_text, "field 'titleRightText'", TextView.class);
    view2131756137 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rightImage = Utils.findRequiredViewAsType(source, R.id.right_image, "field 'rightImage'", ImageView.class);
    // separateLine is a plain View, so no cast is needed.
    target.separateLine = Utils.findRequiredView(source, R.id.separate_line, "field 'separateLine'");
    target.titleRoot = Utils.findRequiredViewAsType(source, R.id.title_root, "field 'titleRoot'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.backfill_use_point_bt, "field 'backfillUsePointBt' and method 'onViewClicked'");
    target.backfillUsePointBt = Utils.castView(view, R.id.backfill_use_point_bt, "field 'backfillUsePointBt'", Button.class);
    view2131755662 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields leaves the activity holding no view references after unbind.
    target.all = null;
    target.approveConsumptive = null;
    target.startConsumptive = null;
    target.titleLeftText = null;
    target.leftImg = null;
    target.titleBackIv = null;
    target.titleCenterText = null;
    target.titleRightText = null;
    target.rightImage = null;
    target.separateLine = null;
    target.titleRoot = null;
    target.backfillUsePointBt = null;

    // The listeners capture target, so removing them stops the views from calling back into the
    // activity.
    view2131755056.setOnClickListener(null);
    view2131755056 = null;
    view2131755660.setOnClickListener(null);
    view2131755660 = null;
    view2131755661.setOnClickListener(null);
    view2131755661 = null;
    view2131755698.setOnClickListener(null);
    view2131755698 = null;
    view2131756137.setOnClickListener(null);
    view2131756137 = null;
    view2131755662.setOnClickListener(null);
    view2131755662 = null;

    // Cleared last, so a later unbind call hits the guard above and throws.
    this.target = null;
  }
}
