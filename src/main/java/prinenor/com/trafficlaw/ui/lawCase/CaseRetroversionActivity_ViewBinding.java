/*
 * Connects a CaseRetroversionActivity to its layout. Each annotated field is looked up by id under
 * the source view and cast to its type. Four of those views get debounced click listeners, and
 * every one of them calls target.onViewClicked. Those four views are kept in fields so unbind can
 * detach their listeners. unbind nulls every bound field and the target, and a second call throws.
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
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import prinenor.com.trafficlaw.R;

public class CaseRetroversionActivity_ViewBinding<T extends CaseRetroversionActivity> implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets this to null, which marks the binding as
   * cleared.
   */
  protected T target;

  /**
   * This field and the three below hold the clickable views only so that unbind can remove their
   * listeners.
   */
  private View view2131755221;

  private View view2131755272;

  private View view2131755274;

  private View view2131755227;

  @UiThread
  public CaseRetroversionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is of another
    // type, so a layout mismatch shows up here instead of as a later null.
    target.titleBackIv = Utils.findRequiredViewAsType(source, R.id.title_back_iv, "field 'titleBackIv'", RelativeLayout.class);
    target.titleCenterText = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'titleCenterText'", TextView.class);
    target.titleRightText = Utils.findRequiredViewAsType(source, R.id.title_right_text, "field 'titleRightText'", TextView.class);
    target.titleRightIv = Utils.findRequiredViewAsType(source, R.id.title_right_iv, "field 'titleRightIv'", ImageView.class);
    target.publishCaseRv = Utils.findRequiredViewAsType(source, R.id.publish_case_rv, "field 'publishCaseRv'", RecyclerView.class);
    target.imgDesEt = Utils.findRequiredViewAsType(source, R.id.img_des_et, "field 'imgDesEt'", EditText.class);
    // Clickable views are found first and then cast, so the same View is both stored on the target
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.voice_img, "field 'voiceImg' and method 'onViewClicked'");
    target.voiceImg = Utils.castView(view, R.id.voice_img, "field 'voiceImg'", FrameLayout.class);
    view2131755221 = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.descDetailLl = Utils.findRequiredViewAsType(source, R.id.desc_detail_ll, "field 'descDetailLl'", LinearLayout.class);
    target.commonDescriptionWl = Utils.findRequiredViewAsType(source, R.id.common_description_wl, "field 'commonDescriptionWl'", WrapLayout.class);
    view = Utils.findRequiredView(source, R.id.retroversion_upgrade_rb, "field 'retroversionUpgradeRb' and method 'onViewClicked'");
    target.retroversionUpgradeRb = Utils.castView(view, R.id.retroversion_upgrade_rb, "field 'retroversionUpgradeRb'", RadioButton.class);
    view2131755272 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.retroversionUpgradeLl = Utils.findRequiredViewAsType(source, R.id.retroversion_upgrade_ll, "field 'retroversionUpgradeLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.retroversion_platform_rb, "field 'retroversionPlatformRb' and method 'onViewClicked'");
    target.retroversionPlatformRb = Utils.castView(view, R.id.retroversion_platform_rb, "field 'retroversionPlatformRb'", RadioButton.class);
    view2131755274 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.retroversionPlatformLl = Utils.findRequiredViewAsType(source, R.id.retroversion_platform_ll, "field 'retroversionPlatformLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.submit_button, "field 'submitButton' and method 'onViewClicked'");
    target.submitButton = Utils.castView(view, R.id.submit_button, "field 'submitButton'", Button.class);
    view2131755227 = view;
    // The submit button goes through the same debounced path, which cuts down on duplicate submit
    // requests from rapid taps.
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
    // Guards against a second call, since target is already null once bindings are cleared.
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
    target.retroversionUpgradeRb = null;
    target.retroversionUpgradeLl = null;
    target.retroversionPlatformRb = null;
    target.retroversionPlatformLl = null;
    target.submitButton = null;

    // Listeners are removed so these views stop holding the target through the anonymous listener
    // classes.
    view2131755221.setOnClickListener(null);
    view2131755221 = null;
    view2131755272.setOnClickListener(null);
    view2131755272 = null;
    view2131755274.setOnClickListener(null);
    view2131755274 = null;
    view2131755227.setOnClickListener(null);
    view2131755227 = null;

    // Clearing target last makes any later unbind call hit the guard above.
    this.target = null;
  }
}
