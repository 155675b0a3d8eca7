/*
 * Connects CarDetailActivity to its inflated layout. It looks up each required view by id,
 * type-checks it, and stores it in the matching activity field. For the five tabs and the title's
 * left text, it installs a click listener that forwards to onViewClicked. References to those six
 * clickable views are kept so unbind can detach the listeners. unbind then clears every field and
 * can only succeed once.
 */
package prinenor.com.trafficlaw.ui.realTimeMonitoring.SearchCar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import prinenor.com.trafficlaw.R;

public class CarDetailActivity_ViewBinding<T extends CarDetailActivity> implements Unbinder {
  /**
   * Becomes null after unbind and doubles as the "already cleared" marker checked there.
   */
  protected T target;

  /**
   * Raw references to the clickable views, kept apart from the target's fields so their listeners
   * can still be removed during unbind.
   */
  private View rbBaseInfoView;
  private View rbAlarmInformationView;
  private View rbIllegalInformationView;
  private View rbHistoricalTrajectoryView;
  private View rbScoreDetailView;
  private View titleLeftTextView;

  /**
   * Every lookup here is required, so a layout missing any of these ids fails at construction
   * instead of leaving a null field.
   */
  @UiThread
  public CarDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent. The quoted text names the field and method,
    // and it appears in that error message.
    view = Utils.findRequiredView(source, R.id.rb_base_info, "field 'rbBaseInfo' and method 'onViewClicked'");
    // castView checks that the found view is a RadioButton before assigning, and fails with the
    // field description otherwise.
    target.rbBaseInfo = Utils.castView(view, R.id.rb_base_info, "field 'rbBaseInfo'", RadioButton.class);
    rbBaseInfoView = view;
    // A DebouncingOnClickListener suppresses rapid repeated clicks, so a double tap reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_alarm_information, "field 'rbAlarmInformation' and method 'onViewClicked'");
    target.rbAlarmInformation = Utils.castView(view, R.id.rb_alarm_information, "field 'rbAlarmInformation'", RadioButton.class);
    rbAlarmInformationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_illegal_information, "field 'rbIllegalInformation' and method 'onViewClicked'");
    target.rbIllegalInformation = Utils.castView(view, R.id.rb_illegal_information, "field 'rbIllegalInformation'", RadioButton.class);
    rbIllegalInformationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_historical_trajectory, "field 'rbHistoricalTrajectory' and method 'onViewClicked'");
    target.rbHistoricalTrajectory = Utils.castView(view, R.id.rb_historical_trajectory, "field 'rbHistoricalTrajectory'", RadioButton.class);
    rbHistoricalTrajectoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_score_detail, "field 'rbScoreDetail' and method 'onViewClicked'");
    target.rbScoreDetail = Utils.castView(view, R.id.rb_score_detail, "field 'rbScoreDetail'", RadioButton.class);
    rbScoreDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_left_text, "field 'titleLeftText' and method 'onViewClicked'");
    target.titleLeftText = Utils.castView(view, R.id.title_left_text, "field 'titleLeftText'", TextView.class);
    titleLeftTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining title-bar views are only looked up and cast; they get no listeners.
    target.leftImg = Utils.findRequiredViewAsType(source, R.id.left_img, "field 'leftImg'", ImageView.class);
    target.titleBackIv = Utils.findRequiredViewAsType(source, R.id.title_back_iv, "field 'titleBackIv'", FrameLayout.class);
    target.titleCenterText = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'titleCenterText'", TextView.class);
    target.titleRightText = Utils.findRequiredViewAsType(source, R.id.title_right_text, "field 'titleRightText'", TextView.class);
    target.rightImage = Utils.findRequiredViewAsType(source, R.id.right_image, "field 'rightImage'", ImageView.class);
    // Assigned as a plain View, so no type check is needed.
    target.separateLine = Utils.findRequiredView(source, R.id.separate_line, "field 'separateLine'");
    target.titleRoot = Utils.findRequiredViewAsType(source, R.id.title_root, "field 'titleRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rbBaseInfo = null;
    target.rbAlarmInformation = null;
    target.rbIllegalInformation = null;
    target.rbHistoricalTrajectory = null;
    target.rbScoreDetail = null;
    target.titleLeftText = null;
    target.leftImg = null;
    target.titleBackIv = null;
    target.titleCenterText = null;
    target.titleRightText = null;
    target.rightImage = null;
    target.separateLine = null;
    target.titleRoot = null;

    // Detaching listeners before dropping the references stops the views from keeping the activity
    // reachable through the forwarding closures.
    rbBaseInfoView.setOnClickListener(null);
    rbBaseInfoView = null;
    rbAlarmInformationView.setOnClickListener(null);
    rbAlarmInformationView = null;
    rbIllegalInformationView.setOnClickListener(null);
    rbIllegalInformationView = null;
    rbHistoricalTrajectoryView.setOnClickListener(null);
    rbHistoricalTrajectoryView = null;
    rbScoreDetailView.setOnClickListener(null);
    rbScoreDetailView = null;
    titleLeftTextView.setOnClickListener(null);
    titleLeftTextView = null;

    // Clearing target last marks the bindings as released for the check above.
    this.target = null;
  }
}
