/*
 * Connects VideoChanelActivity's view fields and click handler to a laid-out view tree, and
 * disconnects them again. The constructor looks up each id in source, casts it to the field's type
 * and assigns it to target. The title's left text and the four channel entries also get a click
 * listener that calls target.onViewClicked. Those five views are kept in private fields so unbind
 * can remove their listeners; after unbind the binding holds nothing and cannot be unbound a
 * second time.
 */
package prinenor.com.trafficlaw.ui.realTimeMonitoring.VideoMonitoring;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import prinenor.com.trafficlaw.R;

public class VideoChanelActivity_ViewBinding<T extends VideoChanelActivity> implements Unbinder {
  /**
   * This is the bound activity. It becomes null after unbind, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * The five fields starting here hold the clickable views found in the constructor, in the order
   * title left text, then channels 1 to 4, so unbind can clear their listeners.
   */
  private View view2131755698;

  private View view2131755694;

  private View view2131755695;

  private View view2131755696;

  private View view2131755697;

  @UiThread
  public VideoChanelActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException carrying this description when the id is
    // absent from source. castView throws when the view is not of the given type. So a layout
    // missing any bound id fails here at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.title_left_text, "field 'titleLeftText' and method 'onViewClicked'");
    target.titleLeftText = Utils.castView(view, R.id.title_left_text, "field 'titleLeftText'", TextView.class);
    view2131755698 = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable it posts to the main
    // thread has run, so a quick double tap on a channel starts one PlayVideoActivity, not two.
    // doClick forwards the view to the activity's switch.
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
    view = Utils.findRequiredView(source, R.id.chanel_1, "field 'chanel1' and method 'onViewClicked'");
    target.chanel1 = Utils.castView(view, R.id.chanel_1, "field 'chanel1'", TextView.class);
    view2131755694 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chanel_2, "field 'chanel2' and method 'onViewClicked'");
    target.chanel2 = Utils.castView(view, R.id.chanel_2, "field 'chanel2'", TextView.class);
    view2131755695 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chanel_3, "field 'chanel3' and method 'onViewClicked'");
    target.chanel3 = Utils.castView(view, R.id.chanel_3, "field 'chanel3'", TextView.class);
    view2131755696 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chanel_4, "field 'chanel4' and method 'onViewClicked'");
    target.chanel4 = Utils.castView(view, R.id.chanel_4, "field 'chanel4'", TextView.class);
    view2131755697 = view;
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
    // A second unbind fails here, before it can reach the already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleLeftText = null;
    target.leftImg = null;
    target.titleBackIv = null;
    target.titleCenterText = null;
    target.titleRightText = null;
    target.rightImage = null;
    target.separateLine = null;
    target.titleRoot = null;
    target.chanel1 = null;
    target.chanel2 = null;
    target.chanel3 = null;
    target.chanel4 = null;

    // Removing each listener drops the anonymous DebouncingOnClickListener, which holds the
    // activity as target, so these views no longer reference the activity through it.
    view2131755698.setOnClickListener(null);
    view2131755698 = null;
    view2131755694.setOnClickListener(null);
    view2131755694 = null;
    view2131755695.setOnClickListener(null);
    view2131755695 = null;
    view2131755696.setOnClickListener(null);
    view2131755696 = null;
    view2131755697.setOnClickListener(null);
    view2131755697 = null;

    this.target = null;
  }
}
