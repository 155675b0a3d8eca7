/*
 * Connects SearchCarAreaActivity's list, keyword box and title bar to the activity's fields. It
 * routes clicks on the voice button and both title texts to the activity's onViewClicked. The
 * constructor finds each view and casts it into its field. For clickable views it also keeps the
 * view in a private field so unbind can detach the listener later. Unbind must follow the
 * constructor exactly once: it nulls the activity's fields, removes the three listeners and clears
 * the target.
 */
package prinenor.com.trafficlaw.ui.realTimeMonitoring.SearchCar;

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

public class SearchCarAreaActivity_ViewBinding<T extends SearchCarAreaActivity> implements Unbinder {
    /**
     * Keeps the voice button so its listener can be removed in unbind. The two fields below do the
     * same for the left and right title texts.
     */
    private View view2131755184;

    private View view2131755698;

    private View view2131756137;

  protected T target;

  /**
   * UI-thread only. target is final because the anonymous listeners capture the parameter and call
   * it directly, not through the field.
   */
  @UiThread
  public SearchCarAreaActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.searchBtn = Utils.findRequiredViewAsType(source, R.id.search_btn, "field 'searchBtn'", EditText.class);
    target.rlKeyword = Utils.findRequiredViewAsType(source, R.id.rl_keyword, "field 'rlKeyword'", RelativeLayout.class);
    View view;
    // For clickable views the lookup and the cast are split. The untyped view is kept for the
    // listener, while castView checks the type for the field; both throw with the quoted text on
    // failure.
    view = Utils.findRequiredView(source, R.id.search_voice_btn, "field 'searchVoiceBtn' and method 'onViewClicked'");
    target.searchVoiceBtn = Utils.castView(view, R.id.search_voice_btn, "field 'searchVoiceBtn'", ImageView.class);
    view2131755184 = view;
    // The debouncing listener suppresses rapid repeat clicks. Passing the clicked view lets the
    // single onViewClicked handler tell apart the three views that share it.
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
    target.separateLine = Utils.findRequiredView(source, R.id.separate_line, "field 'separateLine'");
    target.titleRoot = Utils.findRequiredViewAsType(source, R.id.title_root, "field 'titleRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.searchBtn = null;
    target.rlKeyword = null;
    target.searchVoiceBtn = null;
    target.titleLeftText = null;
    target.leftImg = null;
    target.titleBackIv = null;
    target.titleCenterText = null;
    target.titleRightText = null;
    target.rightImage = null;
    target.separateLine = null;
    target.titleRoot = null;

    // Listeners are removed through the private copies because the target's own fields were nulled
    // just above. Without this step the views would keep listeners that call into the activity.
    view2131755184.setOnClickListener(null);
    view2131755184 = null;
    view2131755698.setOnClickListener(null);
    view2131755698 = null;
    view2131756137.setOnClickListener(null);
    view2131756137 = null;

    this.target = null;
  }
}
