/*
 * Connects VideoMonitoringVehicleListActivity's view fields and click handler to a laid-out view
 * tree, and disconnects them on unbind. The constructor finds each id in source, casts it and
 * assigns it to target. Only the title's left text and the voice search button get a listener that
 * calls target.onViewClicked, and those two views are kept so unbind can remove the listeners. The
 * search box, keyword row and RecyclerView are bound as plain fields; the activity sets a text
 * watcher and an adapter on them itself.
 */
package prinenor.com.trafficlaw.ui.realTimeMonitoring.VideoMonitoring;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import prinenor.com.trafficlaw.R;

public class VideoMonitoringVehicleListActivity_ViewBinding<T extends VideoMonitoringVehicleListActivity> implements Unbinder {
  protected T target;

  /**
   * These two fields hold the clickable views, title left text and then the voice button, so
   * unbind can remove their listeners.
   */
  private View view2131755698;

  private View view2131755184;

  @UiThread
  public VideoMonitoringVehicleListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw an IllegalStateException naming the field, and a
    // view of the wrong type makes castView throw one. So a layout change that drops an id fails
    // at bind time.
    view = Utils.findRequiredView(source, R.id.title_left_text, "field 'titleLeftText' and method 'onViewClicked'");
    target.titleLeftText = Utils.castView(view, R.id.title_left_text, "field 'titleLeftText'", TextView.class);
    view2131755698 = view;
    // The listener is debounced: further clicks are ignored until its posted re-enable has run on
    // the main thread.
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
    target.separateLine = Utils.findRequiredView(source, R.id.separate_line, "field 'separateLine'");
    target.titleRoot = Utils.findRequiredViewAsType(source, R.id.title_root, "field 'titleRoot'", RelativeLayout.class);
    target.searchBtn = Utils.findRequiredViewAsType(source, R.id.search_btn, "field 'searchBtn'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search_voice_btn, "field 'searchVoiceBtn' and method 'onViewClicked'");
    target.searchVoiceBtn = Utils.castView(view, R.id.search_voice_btn, "field 'searchVoiceBtn'", ImageView.class);
    view2131755184 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlKeyword = Utils.findRequiredViewAsType(source, R.id.rl_keyword, "field 'rlKeyword'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After the first unbind target is null, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleLeftText = null;
    target.leftImg = null;
    target.titleBackIv = null;
    target.titleCenterText = null;
    target.titleRightText = null;
    target.rightImage = null;
    target.separateLine = null;
    target.titleRoot = null;
    target.searchBtn = null;
    target.searchVoiceBtn = null;
    target.rlKeyword = null;
    target.recyclerView = null;

    // Clearing the listeners drops their hold on the activity. The view fields are nulled right
    // after, so a second unbind cannot reach them.
    view2131755698.setOnClickListener(null);
    view2131755698 = null;
    view2131755184.setOnClickListener(null);
    view2131755184 = null;

    this.target = null;
  }
}
