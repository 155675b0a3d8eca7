/*
 * Connects a PublicCaseActivityTwo to its layout. The constructor finds each required view by id,
 * casts it to its field type and stores it in the activity. It also gives twelve views a debounced
 * click listener that forwards the clicked view to target.onViewClicked. Each clickable view is
 * also kept in a field of this class, so unbind can remove its listener after clearing the
 * activity's fields; unbind may run only once.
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

public class PublicCaseActivityTwo_ViewBinding<T extends PublicCaseActivityTwo> implements Unbinder {
  /**
   * Activity being bound; null after unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * The twelve View fields below each hold one clickable view so unbind can detach its listener.
   */
  private View view2131755698;

  private View view2131756137;

  private View view2131755221;

  private View view2131755276;

  private View view2131755603;

  private View view2131755605;

  private View view2131755613;

  private View view2131755607;

  private View view2131755609;

  private View view2131755611;

  private View view2131755531;

  private View view2131755222;

  @UiThread
  public PublicCaseActivityTwo_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each view that both fills a field and takes a click: found once, cast into the
    // field, then given the listener.
    View view;
    // Throws if title_left_text is absent from source; the message names the field and the method
    // that need it.
    view = Utils.findRequiredView(source, R.id.title_left_text, "field 'titleLeftText' and method 'onViewClicked'");
    target.titleLeftText = Utils.castView(view, R.id.title_left_text, "field 'titleLeftText'", TextView.class);
    view2131755698 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 rather than a fixed value lets one handler serve every clickable view,
        // telling them apart by the view it receives.
        target.onViewClicked(p0);
      }
    });
    target.titleCenterText = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'titleCenterText'", TextView.class);
    // Same find, cast, store and listen sequence as the left text.
    view = Utils.findRequiredView(source, R.id.title_right_text, "field 'titleRightText' and method 'onViewClicked'");
    target.titleRightText = Utils.castView(view, R.id.title_right_text, "field 'titleRightText'", TextView.class);
    view2131756137 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain lookups: found and type-checked in one call, with no listener.
    target.publishCaseRv = Utils.findRequiredViewAsType(source, R.id.publish_case_rv, "field 'publishCaseRv'", RecyclerView.class);
    target.imgDesEt = Utils.findRequiredViewAsType(source, R.id.img_des_et, "field 'imgDesEt'", EditText.class);
    target.titleBl = Utils.findRequiredViewAsType(source, R.id.title_bl, "field 'titleBl'", TabLayout.class);
    // The voice_img id is stored in voiceImgFl, so that view must be a FrameLayout or the cast
    // throws.
    view = Utils.findRequiredView(source, R.id.voice_img, "field 'voiceImgFl' and method 'onViewClicked'");
    target.voiceImgFl = Utils.castView(view, R.id.voice_img, "field 'voiceImgFl'", FrameLayout.class);
    view2131755221 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a WrapLayout from the am.widget.wraplayout library.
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
    // From here each row container (address, site, vehicle, rank, company, consumptive, type,
    // grid) gets a listener, while the text views inside are plain lookups.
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
    // Bound as a plain View with no cast, so any view type with this id is accepted.
    target.separateLine = Utils.findRequiredView(source, R.id.separate_line, "field 'separateLine'");
    view = Utils.findRequiredView(source, R.id.vehicle_info_ll, "field 'vehicleInfoLl' and method 'onViewClicked'");
    target.vehicleInfoLl = Utils.castView(view, R.id.vehicle_info_ll, "field 'vehicleInfoLl'", LinearLayout.class);
    view2131755605 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The rank row is wired before case_rank_tv is looked up; the order does not change the
    // result, since each lookup only searches source.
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
    target.vehicleInfoTv = Utils.findRequiredViewAsType(source, R.id.vehicle_info_tv, "field 'vehicleInfoTv'", TextView.class);
    target.companyInfoTv = Utils.findRequiredViewAsType(source, R.id.company_info_tv, "field 'companyInfoTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.company_info_ll, "field 'companyInfoLl' and method 'onViewClicked'");
    target.companyInfoLl = Utils.castView(view, R.id.company_info_ll, "field 'companyInfoLl'", LinearLayout.class);
    view2131755607 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.consumptiveInfoTv = Utils.findRequiredViewAsType(source, R.id.consumptive_info_tv, "field 'consumptiveInfoTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.consumptive_info_ll, "field 'consumptiveInfoLl' and method 'onViewClicked'");
    target.consumptiveInfoLl = Utils.castView(view, R.id.consumptive_info_ll, "field 'consumptiveInfoLl'", LinearLayout.class);
    view2131755609 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The type and grid rows take listeners here; caseTypeTv and gridTv were bound earlier without
    // one.
    view = Utils.findRequiredView(source, R.id.case_type_ll, "field 'caseTypeLl' and method 'onViewClicked'");
    target.caseTypeLl = Utils.castView(view, R.id.case_type_ll, "field 'caseTypeLl'", LinearLayout.class);
    view2131755611 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.grid_ll, "field 'gridLl' and method 'onViewClicked'");
    target.gridLl = Utils.castView(view, R.id.grid_ll, "field 'gridLl'", LinearLayout.class);
    view2131755531 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // desc_detail_ll only takes a click: no activity field is set, so the activity sees it only as
    // the View passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.desc_detail_ll, "method 'onViewClicked'");
    view2131755222 = view;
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
    // A second call throws here instead of touching already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears all 33 activity fields bound above, so the activity stops referring to these views
    // after unbinding.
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
    target.vehicleInfoLl = null;
    target.caseRankLl = null;
    target.caseRankTv = null;
    target.vehicleInfoTv = null;
    target.companyInfoTv = null;
    target.companyInfoLl = null;
    target.consumptiveInfoTv = null;
    target.consumptiveInfoLl = null;
    target.caseTypeLl = null;
    target.gridLl = null;

    // Each listener is removed before its field is cleared; the listener holds target, so leaving
    // it would keep the activity reachable from the view.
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
    view2131755607.setOnClickListener(null);
    view2131755607 = null;
    view2131755609.setOnClickListener(null);
    view2131755609 = null;
    view2131755611.setOnClickListener(null);
    view2131755611 = null;
    view2131755531.setOnClickListener(null);
    view2131755531 = null;
    // desc_detail_ll's listener is cleared too, even though it never had an activity field.
    view2131755222.setOnClickListener(null);
    view2131755222 = null;

    // Cleared last, so a repeated unbind finds null and throws.
    this.target = null;
  }
}
