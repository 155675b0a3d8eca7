/*
 * Binds the history trajectory screen's views to its target activity. The constructor looks up
 * each view by id in source and stores it in the matching target field, failing if a view is
 * missing or has the wrong type. The title left text also gets a click listener that forwards to
 * target.onViewClicked; that view is kept in a field so unbind can detach the listener. unbind
 * must come after construction and at most once. It clears every bound field, removes the listener
 * and drops the target.
 */
package prinenor.com.trafficlaw.ui.realTimeMonitoring.SearchCar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatSeekBar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;

import prinenor.com.trafficlaw.R;

public class HistoryTrajectoryDetailActivity_ViewBinding<T extends HistoryTrajectoryDetailActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null here means the bindings were already
   * released.
   */
  protected T target;

  /**
   * Holds the title left text view so unbind can remove its click listener.
   */
  private View view2131755698;

  /**
   * Each required lookup throws if the id is absent from source or the view cannot be cast. The
   * error message names the target field, so a layout change surfaces at bind time.
   */
  @UiThread
  public HistoryTrajectoryDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
    target.layout_bubble = Utils.findRequiredViewAsType(source, R.id.layout_bubble, "field 'layout_bubble'", RelativeLayout.class);
    target.tv_vehicle_num = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_num, "field 'tv_vehicle_num'", TextView.class);
    target.tv_speed = Utils.findRequiredViewAsType(source, R.id.tv_speed, "field 'tv_speed'", TextView.class);
    target.tv_current_time = Utils.findRequiredViewAsType(source, R.id.tv_current_time, "field 'tv_current_time'", TextView.class);
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
    target.layout_detail = Utils.findRequiredViewAsType(source, R.id.layout_detail, "field 'layout_detail'", RelativeLayout.class);
    target.tv_mileage_num = Utils.findRequiredViewAsType(source, R.id.tv_mileage_num, "field 'tv_mileage_num'", TextView.class);
    target.tv_quantum_time = Utils.findRequiredViewAsType(source, R.id.tv_quantum_time, "field 'tv_quantum_time'", TextView.class);
    target.tv_origin = Utils.findRequiredViewAsType(source, R.id.tv_origin, "field 'tv_origin'", TextView.class);
    target.tv_destination = Utils.findRequiredViewAsType(source, R.id.tv_destination, "field 'tv_destination'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", AppCompatSeekBar.class);
    target.play_pause = Utils.findRequiredViewAsType(source, R.id.play_pause, "field 'play_pause'", CheckBox.class);
    target.bubble = Utils.findRequiredViewAsType(source, R.id.bubble, "field 'bubble'", CheckBox.class);
    target.runTime = Utils.findRequiredViewAsType(source, R.id.run_time, "field 'runTime'", TextView.class);
    target.totalTime = Utils.findRequiredViewAsType(source, R.id.total_time, "field 'totalTime'", TextView.class);
    target.runAgain = Utils.findRequiredViewAsType(source, R.id.run_again, "field 'runAgain'", TextView.class);
    // This view is looked up once and then used for both the field and the click handler, so the
    // cast and the listener refer to the same view.
    view = Utils.findRequiredView(source, R.id.title_left_text, "field 'titleLeftText' and method 'onViewClicked'");
    target.titleLeftText = Utils.castView(view, R.id.title_left_text, "field 'titleLeftText'", TextView.class);
    view2131755698 = view;
    // The debouncing wrapper drops taps that arrive in quick succession before forwarding one to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.leftImg = Utils.findRequiredViewAsType(source, R.id.left_img, "field 'leftImg'", ImageView.class);
    target.titleBackIv = Utils.findRequiredViewAsType(source, R.id.title_back_iv, "field 'titleBackIv'", FrameLayout.class);
    target.titleCenterText = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'titleCenterText'", TextView.class);
    target.titleRightText = Utils.findRequiredViewAsType(source, R.id.title_right_text, "field 'titleRightText'", TextView.class);
    target.rightImage = Utils.findRequiredViewAsType(source, R.id.right_image, "field 'rightImage'", ImageView.class);
    // Bound as a plain View with no cast, so any view type under that id is accepted.
    target.separateLine = Utils.findRequiredView(source, R.id.separate_line, "field 'separateLine'");
    target.titleRoot = Utils.findRequiredViewAsType(source, R.id.title_root, "field 'titleRoot'", RelativeLayout.class);
  }

  /**
   * Calling unbind a second time throws, because target is already null by then.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.map = null;
    target.layout_bubble = null;
    target.tv_vehicle_num = null;
    target.tv_speed = null;
    target.tv_current_time = null;
    target.tv_location = null;
    target.layout_detail = null;
    target.tv_mileage_num = null;
    target.tv_quantum_time = null;
    target.tv_origin = null;
    target.tv_destination = null;
    target.seekBar = null;
    target.play_pause = null;
    target.bubble = null;
    target.runTime = null;
    target.totalTime = null;
    target.runAgain = null;
    target.titleLeftText = null;
    target.leftImg = null;
    target.titleBackIv = null;
    target.titleCenterText = null;
    target.titleRightText = null;
    target.rightImage = null;
    target.separateLine = null;
    target.titleRoot = null;

    // Detaching the listener ends the view's link to the target through the anonymous listener,
    // and nulling the field drops the binding's own reference.
    view2131755698.setOnClickListener(null);
    view2131755698 = null;

    this.target = null;
  }
}
