/*
 * Connects CaseDelayActivity's thirteen @BindView fields to views found by id in the given source
 * view, failing if any is missing or of the wrong type. Three of those views, the voice button,
 * the delay row and the submit button, also get click listeners that forward to onViewClicked.
 * unbind() nulls every field, detaches those three listeners and clears the target; a second call
 * throws IllegalStateException.
 */
package prinenor.com.trafficlaw.ui.lawCase;

import am.widget.wraplayout.WrapLayout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import prinenor.com.trafficlaw.R;

public class CaseDelayActivity_ViewBinding<T extends CaseDelayActivity> implements Unbinder {
  protected T target;

  /**
   * Views that were given click listeners, kept so unbind can detach them; each is set in the
   * constructor.
   */
  private View view2131755221;

  private View view2131755224;

  private View view2131755227;

  @UiThread
  public CaseDelayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleBackIv = Utils.findRequiredViewAsType(source, R.id.title_back_iv, "field 'titleBackIv'", RelativeLayout.class);
    target.titleCenterText = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'titleCenterText'", TextView.class);
    target.titleRightText = Utils.findRequiredViewAsType(source, R.id.title_right_text, "field 'titleRightText'", TextView.class);
    target.titleRightIv = Utils.findRequiredViewAsType(source, R.id.title_right_iv, "field 'titleRightIv'", ImageView.class);
    target.publishCaseRv = Utils.findRequiredViewAsType(source, R.id.publish_case_rv, "field 'publishCaseRv'", RecyclerView.class);
    target.imgDesEt = Utils.findRequiredViewAsType(source, R.id.img_des_et, "field 'imgDesEt'", EditText.class);
    // Looked up as a plain View first so the same reference can be cast into the field, stored for
    // unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.voice_img, "field 'voiceImg' and method 'onViewClicked'");
    target.voiceImg = Utils.castView(view, R.id.voice_img, "field 'voiceImg'", FrameLayout.class);
    view2131755221 = view;
    // ButterKnife's DebouncingOnClickListener drops repeat clicks that arrive in quick succession
    // before passing the view to onViewClicked, which picks the action by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.descDetailLl = Utils.findRequiredViewAsType(source, R.id.desc_detail_ll, "field 'descDetailLl'", LinearLayout.class);
    target.commonDescriptionWl = Utils.findRequiredViewAsType(source, R.id.common_description_wl, "field 'commonDescriptionWl'", WrapLayout.class);
    target.delayTv = Utils.findRequiredViewAsType(source, R.id.delay_tv, "field 'delayTv'", TextView.class);
    target.delayDateTimeTv = Utils.findRequiredViewAsType(source, R.id.delay_date_time_tv, "field 'delayDateTimeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.delay_ll, "field 'delayLl' and method 'onViewClicked'");
    target.delayLl = Utils.castView(view, R.id.delay_ll, "field 'delayLl'", RelativeLayout.class);
    view2131755224 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_button, "field 'submitButton' and method 'onViewClicked'");
    target.submitButton = Utils.castView(view, R.id.submit_button, "field 'submitButton'", Button.class);
    view2131755227 = view;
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
    // Refuses a second unbind, since the target and fields are already cleared by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBackIv = null;
    target.titleCenterText = null;
    target.titleRightText = null;
    target.titleRightIv = null;
    target.publishCaseRv = null;
    target.imgDesEt = null;
    target.voiceImg = null;
    target.descDetailLl = null;
    target.commonDescriptionWl = null;
    target.delayTv = null;
    target.delayDateTimeTv = null;
    target.delayLl = null;
    target.submitButton = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous listener classes.
    view2131755221.setOnClickListener(null);
    view2131755221 = null;
    view2131755224.setOnClickListener(null);
    view2131755224 = null;
    view2131755227.setOnClickListener(null);
    view2131755227 = null;

    this.target = null;
  }
}
