/*
 * Binds SearchCarCompanyActivity's search box, list, select-all row, count labels, sure text,
 * wrapEnterprise WrapLayout, companySv scroll view and title bar to the activity's fields. Five
 * views get debounced listeners that all call the activity's single onViewClicked with the clicked
 * view: the select-all row, sure, the voice button and the two title texts. Each of these five is
 * also held in a private field. That lets unbind, which must run once after the constructor,
 * detach the listeners after nulling the activity's fields.
 */
package prinenor.com.trafficlaw.ui.realTimeMonitoring.SearchCar;

import am.widget.wraplayout.WrapLayout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import prinenor.com.trafficlaw.R;

public class SearchCarCompanyActivity_ViewBinding<T extends SearchCarCompanyActivity> implements Unbinder {
    /**
     * Private copies of the five clickable views, in bind order: select-all row, sure, voice
     * button, left title text, right title text. Unbind reads these, not the activity's fields, to
     * clear the listeners.
     */
    private View view2131755632;

    private View view2131755635;

    private View view2131755184;

    private View view2131755698;

    private View view2131756137;

  /**
   * Set at construction and cleared last in unbind; null means the bindings were already released.
   */
  protected T target;

  /**
   * UI-thread only. A missing id or a view of the wrong class throws IllegalStateException naming
   * the field. For instance, if company_sv is absent, the error names field 'companySv', although
   * every earlier field and all five listeners are already in place.
   */
  @UiThread
  public SearchCarCompanyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.searchBtn = Utils.findRequiredViewAsType(source, R.id.search_btn, "field 'searchBtn'", EditText.class);
    target.recyclerViewEnterprise = Utils.findRequiredViewAsType(source, R.id.recycler_view_enterprise, "field 'recyclerViewEnterprise'", RecyclerView.class);
    target.chooseAllImg = Utils.findRequiredViewAsType(source, R.id.choose_all_img, "field 'chooseAllImg'", ImageView.class);
    target.chosed = Utils.findRequiredViewAsType(source, R.id.chosed, "field 'chosed'", TextView.class);
    // One local is reused for the five clickable views. Each is found untyped, cast for the field,
    // stored in its private copy and given a listener before the next lookup overwrites the local.
    View view;
    view = Utils.findRequiredView(source, R.id.choose_all_ll, "field 'chooseAllLl' and method 'onViewClicked'");
    target.chooseAllLl = Utils.castView(view, R.id.choose_all_ll, "field 'chooseAllLl'", LinearLayout.class);
    view2131755632 = view;
    // Debounced so rapid repeat taps are suppressed. The captured target receives the clicked
    // view, which is how onViewClicked can tell the select-all row from the other four sources.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.chosedCount = Utils.findRequiredViewAsType(source, R.id.chosed_count, "field 'chosedCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'onViewClicked'");
    target.sure = Utils.castView(view, R.id.sure, "field 'sure'", TextView.class);
    view2131755635 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // WrapLayout comes from the am.widget.wraplayout library, not from the platform widgets.
    target.wrapEnterprise = Utils.findRequiredViewAsType(source, R.id.wrap_enterprise, "field 'wrapEnterprise'", WrapLayout.class);
    view = Utils.findRequiredView(source, R.id.search_voice_btn, "field 'searchVoiceBtn' and method 'onViewClicked'");
    target.searchVoiceBtn = Utils.castView(view, R.id.search_voice_btn, "field 'searchVoiceBtn'", ImageView.class);
    view2131755184 = view;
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
    target.companySv = Utils.findRequiredViewAsType(source, R.id.company_sv, "field 'companySv'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.searchBtn = null;
    target.recyclerViewEnterprise = null;
    target.chooseAllImg = null;
    target.chosed = null;
    target.chooseAllLl = null;
    target.chosedCount = null;
    target.sure = null;
    target.wrapEnterprise = null;
    target.searchVoiceBtn = null;
    target.titleLeftText = null;
    target.leftImg = null;
    target.titleBackIv = null;
    target.titleCenterText = null;
    target.titleRightText = null;
    target.rightImage = null;
    target.separateLine = null;
    target.titleRoot = null;
    target.companySv = null;

    // Listeners are cleared in the order the views were bound. The private copies are used because
    // the target's fields were already nulled, and each copy is nulled afterwards.
    view2131755632.setOnClickListener(null);
    view2131755632 = null;
    view2131755635.setOnClickListener(null);
    view2131755635 = null;
    view2131755184.setOnClickListener(null);
    view2131755184 = null;
    view2131755698.setOnClickListener(null);
    view2131755698 = null;
    view2131756137.setOnClickListener(null);
    view2131756137 = null;

    // Cleared after the listeners so the guard at the top rejects any repeated call.
    this.target = null;
  }
}
