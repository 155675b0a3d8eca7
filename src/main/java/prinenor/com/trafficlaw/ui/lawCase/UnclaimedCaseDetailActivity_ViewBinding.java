/*
 * Binds the views of an unclaimed-case detail screen to fields of an UnclaimedCaseDetailActivity
 * and routes their clicks back to it. The constructor looks up each view by resource id inside the
 * given root view, casts it to the field's type and stores it on the target. Thirteen of those
 * views also get a debouncing click listener that forwards to the target's single onViewClicked
 * method. The binding keeps its own references to those thirteen views so that unbind, which must
 * run once and after construction, can detach the listeners and null every field it set.
 */
package prinenor.com.trafficlaw.ui.lawCase;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;

import prinenor.com.trafficlaw.R;

/**
 * Generic over subclasses of the activity, so one binding serves any activity type that extends
 * it.
 */
public class UnclaimedCaseDetailActivity_ViewBinding<T extends UnclaimedCaseDetailActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared at the end of unbind; a null value here is how unbind
   * detects a second call.
   */
  protected T target;

  /**
   * Each ClickView field keeps the view that got a listener, independent of the target's field, so
   * unbind can still reach it after the target's fields are nulled.
   */
  private View img1ClickView;

  private View img2ClickView;

  private View img3ClickView;

  private View img4ClickView;

  private View pushToRlClickView;

  private View caseManageInfoRlClickView;

  private View caseSiteInfoRlClickView;

  private View receiveTvClickView;

  private View caseCarInfoRlClickView;

  private View distributionTvClickView;

  private View cancelTvClickView;

  private View caseUnloadInfoRlClickView;

  private View caseCompanyInfoRlClickView;

  /**
   * Must run on the UI thread, because it touches views and sets listeners on them. If any id is
   * missing from source, or a view has the wrong class, the library call throws at once; fields
   * and listeners bound before that point stay set on the target.
   */
  @UiThread
  public UnclaimedCaseDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // The quoted description is used only in the error message when the lookup or the cast fails.
    target.titleBackIv = Utils.findRequiredViewAsType(source, R.id.title_back_iv, "field 'titleBackIv'", RelativeLayout.class);
    target.titleCenterText = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'titleCenterText'", TextView.class);
    target.titleRightText = Utils.findRequiredViewAsType(source, R.id.title_right_text, "field 'titleRightText'", TextView.class);
    target.titleRightIv = Utils.findRequiredViewAsType(source, R.id.title_right_iv, "field 'titleRightIv'", ImageView.class);
    target.unclaimedCaseTitleTv = Utils.findRequiredViewAsType(source, R.id.unclaimed_case_title_tv, "field 'unclaimedCaseTitleTv'", TextView.class);
    target.unclaimedCaseNumberTv = Utils.findRequiredViewAsType(source, R.id.unclaimed_case_number_tv, "field 'unclaimedCaseNumberTv'", TextView.class);
    target.caseFromTv = Utils.findRequiredViewAsType(source, R.id.case_from_tv, "field 'caseFromTv'", TextView.class);
    target.casePublishTimeTv = Utils.findRequiredViewAsType(source, R.id.case_publish_time_tv, "field 'casePublishTimeTv'", TextView.class);
    target.caseLastTimeTv = Utils.findRequiredViewAsType(source, R.id.case_last_time_tv, "field 'caseLastTimeTv'", TextView.class);
    target.caseDetailTv = Utils.findRequiredViewAsType(source, R.id.case_detail_tv, "field 'caseDetailTv'", TextView.class);
    target.toCaseDetailRl = Utils.findRequiredViewAsType(source, R.id.to_case_detail_rl, "field 'toCaseDetailRl'", RelativeLayout.class);
    // Clickable views take two steps: first an untyped lookup, whose result is kept for the
    // listener, then a cast for the field. The description names both the field and the method so
    // a failure points at either.
    View view = Utils.findRequiredView(source, R.id.img_1, "field 'img1' and method 'onViewClicked'");
    // Casting the same view keeps the field and the stored click view pointing at one object; a
    // class mismatch throws here, after the lookup succeeded.
    target.img1 = Utils.castView(view, R.id.img_1, "field 'img1'", ImageView.class);
    // Stored before the listener is attached, so the view held for unbind is the one that owns the
    // listener.
    img1ClickView = view;
    // The debouncing listener drops a click that comes soon after an earlier accepted one, so a
    // fast double tap does not fire onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards to this same method with itself as the argument, so the
        // activity has to tell the sources apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_2, "field 'img2' and method 'onViewClicked'");
    target.img2 = Utils.castView(view, R.id.img_2, "field 'img2'", ImageView.class);
    img2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_3, "field 'img3' and method 'onViewClicked'");
    target.img3 = Utils.castView(view, R.id.img_3, "field 'img3'", ImageView.class);
    img3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_4, "field 'img4' and method 'onViewClicked'");
    target.img4 = Utils.castView(view, R.id.img_4, "field 'img4'", ImageView.class);
    img4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain lookups with no listener; these fields are only for showing content or toggling
    // visibility from the activity.
    target.firstRow = Utils.findRequiredViewAsType(source, R.id.first_row, "field 'firstRow'", LinearLayout.class);
    // The map view is only found and assigned here; nothing in this binding forwards lifecycle
    // calls to it.
    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
    target.caseLocationTv = Utils.findRequiredViewAsType(source, R.id.case_location_tv, "field 'caseLocationTv'", TextView.class);
    target.scoreTv = Utils.findRequiredViewAsType(source, R.id.score_tv, "field 'scoreTv'", TextView.class);
    target.gridNameTv = Utils.findRequiredViewAsType(source, R.id.grid_name_tv, "field 'gridNameTv'", TextView.class);
    target.pushToTv = Utils.findRequiredViewAsType(source, R.id.push_to_tv, "field 'pushToTv'", TextView.class);
    // The pushTo row, not the pushToTv text view found just above, is the one that receives
    // clicks.
    view = Utils.findRequiredView(source, R.id.push_to_rl, "field 'pushToRl' and method 'onViewClicked'");
    target.pushToRl = Utils.castView(view, R.id.push_to_rl, "field 'pushToRl'", RelativeLayout.class);
    pushToRlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgNewOutSoilSite = Utils.findRequiredViewAsType(source, R.id.img_new_out_soil_site, "field 'imgNewOutSoilSite'", ImageView.class);
    target.caseTypeTv = Utils.findRequiredViewAsType(source, R.id.case_type_tv, "field 'caseTypeTv'", TextView.class);
    target.caseScoreTv = Utils.findRequiredViewAsType(source, R.id.case_score_tv, "field 'caseScoreTv'", TextView.class);
    target.siteName = Utils.findRequiredViewAsType(source, R.id.site_name, "field 'siteName'", TextView.class);
    target.caseTimeLimitTv = Utils.findRequiredViewAsType(source, R.id.case_time_limit_tv, "field 'caseTimeLimitTv'", TextView.class);
    target.caseLawTv = Utils.findRequiredViewAsType(source, R.id.case_law_tv, "field 'caseLawTv'", TextView.class);
    target.caseRequestTv = Utils.findRequiredViewAsType(source, R.id.case_request_tv, "field 'caseRequestTv'", TextView.class);
    // The manage, site, car, unload and company info rows are each clickable, while their matching
    // Ll containers are bound below without listeners.
    view = Utils.findRequiredView(source, R.id.case_manage_info_rl, "field 'caseManageInfoRl' and method 'onViewClicked'");
    target.caseManageInfoRl = Utils.castView(view, R.id.case_manage_info_rl, "field 'caseManageInfoRl'", RelativeLayout.class);
    caseManageInfoRlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.case_site_info_rl, "field 'caseSiteInfoRl' and method 'onViewClicked'");
    target.caseSiteInfoRl = Utils.castView(view, R.id.case_site_info_rl, "field 'caseSiteInfoRl'", RelativeLayout.class);
    caseSiteInfoRlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.siteNameTv = Utils.findRequiredViewAsType(source, R.id.site_name_tv, "field 'siteNameTv'", TextView.class);
    target.siteTypeTv = Utils.findRequiredViewAsType(source, R.id.site_type_tv, "field 'siteTypeTv'", TextView.class);
    target.belongAreaTv = Utils.findRequiredViewAsType(source, R.id.belong_area_tv, "field 'belongAreaTv'", TextView.class);
    target.approveOutsoilTimeTv = Utils.findRequiredViewAsType(source, R.id.approve_outsoil_time_tv, "field 'approveOutsoilTimeTv'", TextView.class);
    target.siteNumberTv = Utils.findRequiredViewAsType(source, R.id.site_number_tv, "field 'siteNumberTv'", TextView.class);
    target.caseHappenLocationTv = Utils.findRequiredViewAsType(source, R.id.case_happen_location_tv, "field 'caseHappenLocationTv'", TextView.class);
    // The receive action is a TextView used as a button; its clicks reach onViewClicked like all
    // the others.
    view = Utils.findRequiredView(source, R.id.receive_tv, "field 'receiveTv' and method 'onViewClicked'");
    target.receiveTv = Utils.castView(view, R.id.receive_tv, "field 'receiveTv'", TextView.class);
    receiveTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.caseManageInfoLl = Utils.findRequiredViewAsType(source, R.id.case_manage_info_ll, "field 'caseManageInfoLl'", LinearLayout.class);
    target.caseSiteInfoLl = Utils.findRequiredViewAsType(source, R.id.case_site_info_ll, "field 'caseSiteInfoLl'", LinearLayout.class);
    target.imgCompanyInformation = Utils.findRequiredViewAsType(source, R.id.img_company_information, "field 'imgCompanyInformation'", ImageView.class);
    target.imgCarInformation = Utils.findRequiredViewAsType(source, R.id.img_car_information, "field 'imgCarInformation'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.case_car_info_rl, "field 'caseCarInfoRl' and method 'onViewClicked'");
    target.caseCarInfoRl = Utils.castView(view, R.id.case_car_info_rl, "field 'caseCarInfoRl'", RelativeLayout.class);
    caseCarInfoRlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.carNameTv = Utils.findRequiredViewAsType(source, R.id.car_name_tv, "field 'carNameTv'", TextView.class);
    target.companyNameTv = Utils.findRequiredViewAsType(source, R.id.company_name_tv, "field 'companyNameTv'", TextView.class);
    target.carHappenLocationTv = Utils.findRequiredViewAsType(source, R.id.car_happen_location_tv, "field 'carHappenLocationTv'", TextView.class);
    target.caseCarInfoLl = Utils.findRequiredViewAsType(source, R.id.case_car_info_ll, "field 'caseCarInfoLl'", LinearLayout.class);
    target.baseInfoLl = Utils.findRequiredViewAsType(source, R.id.base_info_ll, "field 'baseInfoLl'", LinearLayout.class);
    // distributionTv and cancelTv are bound like receiveTv: each is a text view whose click is
    // forwarded to onViewClicked.
    view = Utils.findRequiredView(source, R.id.distribution_tv, "field 'distributionTv' and method 'onViewClicked'");
    target.distributionTv = Utils.castView(view, R.id.distribution_tv, "field 'distributionTv'", TextView.class);
    distributionTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'cancelTv' and method 'onViewClicked'");
    target.cancelTv = Utils.castView(view, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
    cancelTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Despite the Rl suffix, btnsRl is looked up and cast as a LinearLayout, so the layout must
    // declare that id with a LinearLayout or a subclass.
    target.btnsRl = Utils.findRequiredViewAsType(source, R.id.btns_rl, "field 'btnsRl'", LinearLayout.class);
    target.imgSiteInformation = Utils.findRequiredViewAsType(source, R.id.img_site_information, "field 'imgSiteInformation'", ImageView.class);
    target.imgUnloadInformation = Utils.findRequiredViewAsType(source, R.id.img_unload_information, "field 'imgUnloadInformation'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.case_unload_info_rl, "field 'caseUnloadInfoRl' and method 'onViewClicked'");
    target.caseUnloadInfoRl = Utils.castView(view, R.id.case_unload_info_rl, "field 'caseUnloadInfoRl'", RelativeLayout.class);
    caseUnloadInfoRlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.unloadNameTv = Utils.findRequiredViewAsType(source, R.id.unload_name_tv, "field 'unloadNameTv'", TextView.class);
    target.unloadTypeTv = Utils.findRequiredViewAsType(source, R.id.unload_type_tv, "field 'unloadTypeTv'", TextView.class);
    target.unloadBelongAreaTv = Utils.findRequiredViewAsType(source, R.id.unload_belong_area_tv, "field 'unloadBelongAreaTv'", TextView.class);
    target.approveUnloadTimeTv = Utils.findRequiredViewAsType(source, R.id.approve_unload_time_tv, "field 'approveUnloadTimeTv'", TextView.class);
    target.unloadNumberTv = Utils.findRequiredViewAsType(source, R.id.unload_number_tv, "field 'unloadNumberTv'", TextView.class);
    target.unloadCaseHappenLocationTv = Utils.findRequiredViewAsType(source, R.id.unload_case_happen_location_tv, "field 'unloadCaseHappenLocationTv'", TextView.class);
    target.caseUnloadInfoLl = Utils.findRequiredViewAsType(source, R.id.case_unload_info_ll, "field 'caseUnloadInfoLl'", LinearLayout.class);
    // The last clickable view; after this line all thirteen listener fields are non-null, which
    // unbind relies on.
    view = Utils.findRequiredView(source, R.id.case_company_info_rl, "field 'caseCompanyInfoRl' and method 'onViewClicked'");
    target.caseCompanyInfoRl = Utils.castView(view, R.id.case_company_info_rl, "field 'caseCompanyInfoRl'", RelativeLayout.class);
    caseCompanyInfoRlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.enterpriseNameTv = Utils.findRequiredViewAsType(source, R.id.enterprise_name_tv, "field 'enterpriseNameTv'", TextView.class);
    target.companyBelongAreaTv = Utils.findRequiredViewAsType(source, R.id.company_belong_area_tv, "field 'companyBelongAreaTv'", TextView.class);
    target.companyContactPhoneTv = Utils.findRequiredViewAsType(source, R.id.company_contact_phone_tv, "field 'companyContactPhoneTv'", TextView.class);
    // Last lookup; if the constructor gets this far, every field that unbind nulls has been
    // assigned.
    target.caseCompanyInfoLl = Utils.findRequiredViewAsType(source, R.id.case_company_info_ll, "field 'caseCompanyInfoLl'", LinearLayout.class);
  }

  /**
   * Subclass bindings that override unbind must call this implementation, which the CallSuper
   * annotation enforces in lint.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Read into a local so the rest of the method works with one reference while the field is
    // cleared at the end.
    T target = this.target;
    // A second call finds the field null and throws instead of silently running again; a single
    // bind allows exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the target's fields stops the activity from holding views after unbind; code in the
    // activity that runs afterwards will see null here.
    target.titleBackIv = null;
    target.titleCenterText = null;
    target.titleRightText = null;
    target.titleRightIv = null;
    target.unclaimedCaseTitleTv = null;
    target.unclaimedCaseNumberTv = null;
    target.caseFromTv = null;
    target.casePublishTimeTv = null;
    target.caseLastTimeTv = null;
    target.caseDetailTv = null;
    target.toCaseDetailRl = null;
    target.img1 = null;
    target.img2 = null;
    target.img3 = null;
    target.img4 = null;
    target.firstRow = null;
    target.map = null;
    target.caseLocationTv = null;
    target.scoreTv = null;
    target.gridNameTv = null;
    target.pushToTv = null;
    target.pushToRl = null;
    target.imgNewOutSoilSite = null;
    target.caseTypeTv = null;
    target.caseScoreTv = null;
    target.siteName = null;
    target.caseTimeLimitTv = null;
    target.caseLawTv = null;
    target.caseRequestTv = null;
    target.caseManageInfoRl = null;
    target.caseSiteInfoRl = null;
    target.siteNameTv = null;
    target.siteTypeTv = null;
    target.belongAreaTv = null;
    target.approveOutsoilTimeTv = null;
    target.siteNumberTv = null;
    target.caseHappenLocationTv = null;
    target.receiveTv = null;
    target.caseManageInfoLl = null;
    target.caseSiteInfoLl = null;
    target.imgCompanyInformation = null;
    target.imgCarInformation = null;
    target.caseCarInfoRl = null;
    target.carNameTv = null;
    target.companyNameTv = null;
    target.carHappenLocationTv = null;
    target.caseCarInfoLl = null;
    target.baseInfoLl = null;
    target.distributionTv = null;
    target.cancelTv = null;
    target.btnsRl = null;
    target.imgSiteInformation = null;
    target.imgUnloadInformation = null;
    target.caseUnloadInfoRl = null;
    target.unloadNameTv = null;
    target.unloadTypeTv = null;
    target.unloadBelongAreaTv = null;
    target.approveUnloadTimeTv = null;
    target.unloadNumberTv = null;
    target.unloadCaseHappenLocationTv = null;
    target.caseUnloadInfoLl = null;
    target.caseCompanyInfoRl = null;
    target.enterpriseNameTv = null;
    target.companyBelongAreaTv = null;
    target.companyContactPhoneTv = null;
    target.caseCompanyInfoLl = null;

    // Removing each listener drops the anonymous class and its captured reference to the target;
    // nulling the field then releases the view from this binding.
    img1ClickView.setOnClickListener(null);
    img1ClickView = null;
    img2ClickView.setOnClickListener(null);
    img2ClickView = null;
    img3ClickView.setOnClickListener(null);
    img3ClickView = null;
    img4ClickView.setOnClickListener(null);
    img4ClickView = null;
    pushToRlClickView.setOnClickListener(null);
    pushToRlClickView = null;
    caseManageInfoRlClickView.setOnClickListener(null);
    caseManageInfoRlClickView = null;
    caseSiteInfoRlClickView.setOnClickListener(null);
    caseSiteInfoRlClickView = null;
    receiveTvClickView.setOnClickListener(null);
    receiveTvClickView = null;
    caseCarInfoRlClickView.setOnClickListener(null);
    caseCarInfoRlClickView = null;
    distributionTvClickView.setOnClickListener(null);
    distributionTvClickView = null;
    cancelTvClickView.setOnClickListener(null);
    cancelTvClickView = null;
    caseUnloadInfoRlClickView.setOnClickListener(null);
    caseUnloadInfoRlClickView = null;
    caseCompanyInfoRlClickView.setOnClickListener(null);
    caseCompanyInfoRlClickView = null;

    // Cleared last, so the null check at the top of a later call sees the binding as already
    // unbound.
    this.target = null;
  }
}
