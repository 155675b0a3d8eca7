/*
 * Binds the publish-case screen's views to fields of a PublicCaseActivity and sends clicks on ten
 * of them to its onViewClicked. The constructor looks up each id under the given root view, checks
 * the view against the field's declared type and stores it on the target. For each clickable view
 * it also keeps the view in a private field and attaches a ButterKnife DebouncingOnClickListener.
 * unbind reverses this: it nulls every target field, detaches each stored listener and drops the
 * target, so it must come after the constructor and may run only once.
 */
package prinenor.com.trafficlaw.ui.publishcase.activity;

import am.widget.wraplayout.WrapLayout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import prinenor.com.trafficlaw.R;

public class PublicCaseActivity_ViewBinding<T extends PublicCaseActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind reads it to clear the activity's fields and
   * treats null as meaning the bindings are already cleared.
   */
  protected T target;

  /**
   * Each of these view fields holds one clicked view so unbind can remove its listener later.
   * Three of them (desc_detail_ll, case_type_ll, grid_ll) exist only here, with no matching field
   * on the target.
   */
  private View view2131755698;

  private View view2131756137;

  private View view2131755221;

  private View view2131755276;

  private View view2131755603;

  private View view2131755605;

  private View view2131755613;

  private View view2131755222;

  private View view2131755611;

  private View view2131755531;

  @UiThread
  public PublicCaseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method being bound, and ButterKnife puts it in
    // the exception it throws when the id is not found under source. A layout without
    // title_left_text therefore fails here, at bind time.
    view = Utils.findRequiredView(source, R.id.title_left_text, "field 'titleLeftText' and method 'onViewClicked'");
    // castView checks the found view against TextView and fails with the same kind of descriptive
    // error if the layout declares another type.
    target.titleLeftText = Utils.castView(view, R.id.title_left_text, "field 'titleLeftText'", TextView.class);
    view2131755698 = view;
    // The anonymous listener captures target, so the view keeps the activity reachable until
    // unbind removes the listener. DebouncingOnClickListener drops a click that arrives right on
    // the heels of an earlier one, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler use findRequiredViewAsType, which does the lookup and the type
    // check in one call.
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
    target.publishCaseRv = Utils.findRequiredViewAsType(source, R.id.publish_case_rv, "field 'publishCaseRv'", RecyclerView.class);
    target.imgDesEt = Utils.findRequiredViewAsType(source, R.id.img_des_et, "field 'imgDesEt'", EditText.class);
    target.titleBl = Utils.findRequiredViewAsType(source, R.id.title_bl, "field 'titleBl'", TabLayout.class);
    // The id is voice_img but the field is voiceImgFl and must be a FrameLayout; changing the
    // widget type in the layout breaks this cast.
    view = Utils.findRequiredView(source, R.id.voice_img, "field 'voiceImgFl' and method 'onViewClicked'");
    target.voiceImgFl = Utils.castView(view, R.id.voice_img, "field 'voiceImgFl'", FrameLayout.class);
    view2131755221 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.commonDesWl = Utils.findRequiredViewAsType(source, R.id.common_description_wl, "field 'commonDesWl'", WrapLayout.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.scoreTv = Utils.findRequiredViewAsType(source, R.id.score_tv, "field 'scoreTv'", TextView.class);
    target.timeLimitTv = Utils.findRequiredViewAsType(source, R.id.time_limit_tv, "field 'timeLimitTv'", TextView.class);
    target.automaticClosingTv = Utils.findRequiredViewAsType(source, R.id.automatic_closing_tv, "field 'automaticClosingTv'", TextView.class);
    target.automaticReviewTv = Utils.findRequiredViewAsType(source, R.id.automatic_review_tv, "field 'automaticReviewTv'", TextView.class);
    target.responsibilityTv = Utils.findRequiredViewAsType(source, R.id.responsibility_tv, "field 'responsibilityTv'", TextView.class);
    target.selectedImg = Utils.findRequiredViewAsType(source, R.id.selected_img, "field 'selectedImg'", ImageView.class);
    target.itemDetailLl = Utils.findRequiredViewAsType(source, R.id.item_detail_ll, "field 'itemDetailLl'", LinearLayout.class);
    target.caseTypeTv = Utils.findRequiredViewAsType(source, R.id.case_type_tv, "field 'caseTypeTv'", TextView.class);
    target.gridTv = Utils.findRequiredViewAsType(source, R.id.grid_tv, "field 'gridTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.case_address_ll, "field 'caseAddressLl' and method 'onViewClicked'");
    target.caseAddressLl = Utils.castView(view, R.id.case_address_ll, "field 'caseAddressLl'", LinearLayout.class);
    view2131755276 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.siteInfoTv = Utils.findRequiredViewAsType(source, R.id.site_info_tv, "field 'siteInfoTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.site_info_ll, "field 'siteInfoLl' and method 'onViewClicked'");
    target.siteInfoLl = Utils.castView(view, R.id.site_info_ll, "field 'siteInfoLl'", LinearLayout.class);
    view2131755603 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // separateLine is stored as a plain View, so any widget type under separate_line is accepted.
    target.separateLine = Utils.findRequiredView(source, R.id.separate_line, "field 'separateLine'");
    target.vehicleInfoTv = Utils.findRequiredViewAsType(source, R.id.vehicle_info_tv, "field 'vehicleInfoTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.vehicle_info_ll, "field 'vehicleInfoLl' and method 'onViewClicked'");
    target.vehicleInfoLl = Utils.castView(view, R.id.vehicle_info_ll, "field 'vehicleInfoLl'", LinearLayout.class);
    view2131755605 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.case_rank_ll, "field 'caseRankLl' and method 'onViewClicked'");
    target.caseRankLl = Utils.castView(view, R.id.case_rank_ll, "field 'caseRankLl'", LinearLayout.class);
    view2131755613 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.caseRankTv = Utils.findRequiredViewAsType(source, R.id.case_rank_tv, "field 'caseRankTv'", TextView.class);
    // desc_detail_ll, case_type_ll and grid_ll are bound only for clicks. The description mentions
    // just the method, and the view is kept only in the private field for unbind.
    view = Utils.findRequiredView(source, R.id.desc_detail_ll, "method 'onViewClicked'");
    view2131755222 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.case_type_ll, "method 'onViewClicked'");
    view2131755611 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.grid_ll, "method 'onViewClicked'");
    view2131755531 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Subclasses that override unbind must call this version. Nulling the target fields lets the
   * activity drop its view references, and removing the listeners breaks the view-to-activity link
   * they hold.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, so unbind is single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleLeftText = null;
    target.titleCenterText = null;
    target.titleRightText = null;
    target.publishCaseRv = null;
    target.imgDesEt = null;
    target.titleBl = null;
    target.voiceImgFl = null;
    target.commonDesWl = null;
    target.addressTv = null;
    target.titleTv = null;
    target.scoreTv = null;
    target.timeLimitTv = null;
    target.automaticClosingTv = null;
    target.automaticReviewTv = null;
    target.responsibilityTv = null;
    target.selectedImg = null;
    target.itemDetailLl = null;
    target.caseTypeTv = null;
    target.gridTv = null;
    target.caseAddressLl = null;
    target.siteInfoTv = null;
    target.siteInfoLl = null;
    target.separateLine = null;
    target.vehicleInfoTv = null;
    target.vehicleInfoLl = null;
    target.caseRankLl = null;
    target.caseRankTv = null;

    // Every stored view got a listener in the constructor, so none of these fields is null here on
    // the first call.
    view2131755698.setOnClickListener(null);
    view2131755698 = null;
    view2131756137.setOnClickListener(null);
    view2131756137 = null;
    view2131755221.setOnClickListener(null);
    view2131755221 = null;
    view2131755276.setOnClickListener(null);
    view2131755276 = null;
    view2131755603.setOnClickListener(null);
    view2131755603 = null;
    view2131755605.setOnClickListener(null);
    view2131755605 = null;
    view2131755613.setOnClickListener(null);
    view2131755613 = null;
    view2131755222.setOnClickListener(null);
    view2131755222 = null;
    view2131755611.setOnClickListener(null);
    view2131755611 = null;
    view2131755531.setOnClickListener(null);
    view2131755531 = null;

    // Clearing target last marks this binding as spent for the check at the top.
    this.target = null;
  }
}
