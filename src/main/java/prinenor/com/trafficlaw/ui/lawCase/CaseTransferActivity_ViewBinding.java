/*
 * Connects `CaseTransferActivity` to its layout. It looks up each required view in `source` and
 * stores it in the activity's fields. It routes clicks on the voice, transfer and submit views to
 * `onViewClicked` through debouncing listeners. `unbind` undoes all of this, and it may run only
 * once.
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

/**
 * `target` holds the activity until `unbind` clears it; a cleared target marks the binding as
 * released.
 */
public class CaseTransferActivity_ViewBinding<T extends CaseTransferActivity> implements Unbinder {
  protected T target;

  /**
   * These fields keep the three clickable views so that `unbind` can detach their listeners.
   */
  private View view2131755221;

  private View view2131755277;

  private View view2131755227;

  @UiThread
  public CaseTransferActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws when the view is missing or has the wrong type; the quoted text names the field in
    // the error message.
    target.titleBackIv = Utils.findRequiredViewAsType(source, R.id.title_back_iv, "field 'titleBackIv'", RelativeLayout.class);
    target.titleCenterText = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'titleCenterText'", TextView.class);
    target.titleRightText = Utils.findRequiredViewAsType(source, R.id.title_right_text, "field 'titleRightText'", TextView.class);
    target.titleRightIv = Utils.findRequiredViewAsType(source, R.id.title_right_iv, "field 'titleRightIv'", ImageView.class);
    target.publishCaseRv = Utils.findRequiredViewAsType(source, R.id.publish_case_rv, "field 'publishCaseRv'", RecyclerView.class);
    target.imgDesEt = Utils.findRequiredViewAsType(source, R.id.img_des_et, "field 'imgDesEt'", EditText.class);
    // Found untyped first, then cast, because the same view also needs a click listener.
    view = Utils.findRequiredView(source, R.id.voice_img, "field 'voiceImg' and method 'onViewClicked'");
    target.voiceImg = Utils.castView(view, R.id.voice_img, "field 'voiceImg'", FrameLayout.class);
    view2131755221 = view;
    // Uses the debouncing listener to suppress rapid repeated clicks before calling the activity
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.descDetailLl = Utils.findRequiredViewAsType(source, R.id.desc_detail_ll, "field 'descDetailLl'", LinearLayout.class);
    target.commonDescriptionWl = Utils.findRequiredViewAsType(source, R.id.common_description_wl, "field 'commonDescriptionWl'", WrapLayout.class);
    view = Utils.findRequiredView(source, R.id.transfer_rb, "field 'transferRb' and method 'onViewClicked'");
    target.transferRb = Utils.castView(view, R.id.transfer_rb, "field 'transferRb'", TextView.class);
    view2131755277 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.caseAddressLl = Utils.findRequiredViewAsType(source, R.id.case_address_ll, "field 'caseAddressLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.submit_button, "field 'submitButton' and method 'onViewClicked'");
    target.submitButton = Utils.castView(view, R.id.submit_button, "field 'submitButton'", Button.class);
    view2131755227 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, because the end of the first call nulls `target`.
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
    target.transferRb = null;
    target.caseAddressLl = null;
    target.submitButton = null;
    target.recyclerView = null;

    // Clearing the listeners drops their references to the activity.
    view2131755221.setOnClickListener(null);
    view2131755221 = null;
    view2131755277.setOnClickListener(null);
    view2131755277 = null;
    view2131755227.setOnClickListener(null);
    view2131755227 = null;

    this.target = null;
  }
}
