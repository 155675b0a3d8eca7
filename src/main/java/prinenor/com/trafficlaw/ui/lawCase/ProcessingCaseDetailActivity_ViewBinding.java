/*
 * Connects a ProcessingCaseDetailActivity to the views of its already-inflated layout, and later
 * disconnects them. The constructor looks up each view id under the source view, casts it to the
 * type of the matching activity field and stores it there. Twenty of these views also get a click
 * listener that forwards every click to the activity's single onViewClicked method, and each of
 * those views is also kept in a private field here. unbind reverses all of this: it clears every
 * activity field, removes the twenty listeners and drops the target, so a second unbind on the
 * same instance throws.
 */
package prinenor.com.trafficlaw.ui.lawCase;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;

import prinenor.com.trafficlaw.R;
import prinenor.com.trafficlaw.widget.CircleImageView;

/**
 * Generic over T so that a binding for a subclass of the activity can extend this one and reuse
 * these lookups. T fixes which activity type the target fields are written on.
 */
public class ProcessingCaseDetailActivity_ViewBinding<T extends ProcessingCaseDetailActivity> implements Unbinder {
  /**
   * Set from construction until unbind and null afterwards. unbind checks for that null to reject
   * a second call.
   */
  protected T target;

  /**
   * Each of the twenty private View fields below keeps one clickable view, so unbind can detach
   * its listener even after the matching activity field has been nulled. They are written only in
   * the constructor and cleared only in unbind.
   */
  private View img1View;

  private View img2View;

  private View img3View;

  private View img4View;

  private View pushToRlView;

  private View caseManageInfoRlView;

  private View caseSiteInfoRlView;

  private View text1TvView;

  private View text2TvView;

  private View text3TvView;

  private View text4TvView;

  private View sendTvView;

  private View imageIvView;

  private View caseCarInfoRlView;

  private View text8TvView;

  private View text7TvView;

  private View text6TvView;

  private View text5TvView;

  private View caseUnloadInfoRlView;

  private View caseCompanyInfoRlView;

  /**
   * source is the root searched for every id. If an id is missing, or a view is not of the
   * requested class, Butter Knife throws IllegalStateException with the quoted description in its
   * message. The activity fields assigned before that point stay set.
   */
  @UiThread
  public ProcessingCaseDetailActivity_ViewBinding(final T target, View source) {
    // Stored first so that unbind can reach the activity later, because every assignment below
    // writes straight into the activity's fields.
    this.target = target;

    // The class passed as the last argument must be assignable to the field's declared type in the
    // activity. If a view's class changes in the layout without a matching change here, the
    // failure shows up at bind time rather than at compile time.
    target.titleBackIv = Utils.findRequiredViewAsType(source, R.id.title_back_iv, "field 'titleBackIv'", RelativeLayout.class);
    target.titleCenterText = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'titleCenterText'", TextView.class);
    target.titleRightText = Utils.findRequiredViewAsType(source, R.id.title_right_text, "field 'titleRightText'", TextView.class);
    target.titleRightIv = Utils.findRequiredViewAsType(source, R.id.title_right_iv, "field 'titleRightIv'", ImageView.class);
    target.circleImageview = Utils.findRequiredViewAsType(source, R.id.circle_imageview, "field 'circleImageview'", CircleImageView.class);
    target.trueNameTv = Utils.findRequiredViewAsType(source, R.id.true_name_tv, "field 'trueNameTv'", TextView.class);
    target.receiveUserTagTv = Utils.findRequiredViewAsType(source, R.id.receive_user_tag_tv, "field 'receiveUserTagTv'", TextView.class);
    target.peopleCaseLastTimeTv = Utils.findRequiredViewAsType(source, R.id.people_case_last_time_tv, "field 'peopleCaseLastTimeTv'", TextView.class);
    target.processingCaseTitleTv = Utils.findRequiredViewAsType(source, R.id.processing_case_title_tv, "field 'processingCaseTitleTv'", TextView.class);
    target.processingCaseNumberTv = Utils.findRequiredViewAsType(source, R.id.processing_case_number_tv, "field 'processingCaseNumberTv'", TextView.class);
    target.caseFromTv = Utils.findRequiredViewAsType(source, R.id.case_from_tv, "field 'caseFromTv'", TextView.class);
    target.casePublishTimeTv = Utils.findRequiredViewAsType(source, R.id.case_publish_time_tv, "field 'casePublishTimeTv'", TextView.class);
    target.caseLastTimeTv = Utils.findRequiredViewAsType(source, R.id.case_last_time_tv, "field 'caseLastTimeTv'", TextView.class);
    target.caseDetailTv = Utils.findRequiredViewAsType(source, R.id.case_detail_tv, "field 'caseDetailTv'", TextView.class);
    target.toCaseDetailRl = Utils.findRequiredViewAsType(source, R.id.to_case_detail_rl, "field 'toCaseDetailRl'", RelativeLayout.class);
    // Clickable views take two steps. findRequiredView fetches the plain View, with a description
    // that names both the field and the handler for error messages. castView then narrows it for
    // the field.
    View view = Utils.findRequiredView(source, R.id.img_1, "field 'img1' and method 'onViewClicked'");
    // castView throws if the found view is not an ImageView, and its message carries only the
    // shorter "field 'img1'" description.
    target.img1 = Utils.castView(view, R.id.img_1, "field 'img1'", ImageView.class);
    // Kept here because unbind nulls target.img1 before it removes listeners, so it needs its own
    // reference to reach this view.
    img1View = view;
    // Each listener is an anonymous class that captures target, so the view holds a reference back
    // to the activity until unbind sets its listener to null. DebouncingOnClickListener ignores a
    // click that arrives while an earlier click from any listener of its kind is still pending, so
    // a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every bound click lands in this one method with the clicked view as its argument. For
        // example, a tap on img_2 reaches onViewClicked with the img_2 view, so the handler's only
        // way to tell the twenty sources apart is the view's id.
        target.onViewClicked(p0);
      }
    });
    // The local view is reused for each clickable lookup. Its previous value is already saved in
    // img1View, so reassigning it loses nothing.
    view = Utils.findRequiredView(source, R.id.img_2, "field 'img2' and method 'onViewClicked'");
    target.img2 = Utils.castView(view, R.id.img_2, "field 'img2'", ImageView.class);
    img2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_3, "field 'img3' and method 'onViewClicked'");
    target.img3 = Utils.castView(view, R.id.img_3, "field 'img3'", ImageView.class);
    img3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_4, "field 'img4' and method 'onViewClicked'");
    target.img4 = Utils.castView(view, R.id.img_4, "field 'img4'", ImageView.class);
    img4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain lookups like this one get no listener and no private copy, so unbind only nulls their
    // activity fields.
    target.firstRow = Utils.findRequiredViewAsType(source, R.id.first_row, "field 'firstRow'", LinearLayout.class);
    // Only the reference is bound. Nothing in this binding calls any lifecycle method of the map
    // view.
    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
    target.caseLocationTv = Utils.findRequiredViewAsType(source, R.id.case_location_tv, "field 'caseLocationTv'", TextView.class);
    target.scoreTv = Utils.findRequiredViewAsType(source, R.id.score_tv, "field 'scoreTv'", TextView.class);
    target.gridNameTv = Utils.findRequiredViewAsType(source, R.id.grid_name_tv, "field 'gridNameTv'", TextView.class);
    target.pushToTv = Utils.findRequiredViewAsType(source, R.id.push_to_tv, "field 'pushToTv'", TextView.class);
    // pushToTv above is bound for reference only. The click for this part of the screen is
    // attached to pushToRl.
    view = Utils.findRequiredView(source, R.id.push_to_rl, "field 'pushToRl' and method 'onViewClicked'");
    target.pushToRl = Utils.castView(view, R.id.push_to_rl, "field 'pushToRl'", RelativeLayout.class);
    pushToRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgNewOutSoilSite = Utils.findRequiredViewAsType(source, R.id.img_new_out_soil_site, "field 'imgNewOutSoilSite'", ImageView.class);
    // In each section (manage, site, car, unload and company), the ...Rl view takes clicks. The
    // matching ...Ll view is bound separately as a plain LinearLayout with no listener.
    view = Utils.findRequiredView(source, R.id.case_manage_info_rl, "field 'caseManageInfoRl' and method 'onViewClicked'");
    target.caseManageInfoRl = Utils.castView(view, R.id.case_manage_info_rl, "field 'caseManageInfoRl'", RelativeLayout.class);
    caseManageInfoRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.caseTypeTv = Utils.findRequiredViewAsType(source, R.id.case_type_tv, "field 'caseTypeTv'", TextView.class);
    target.caseScoreTv = Utils.findRequiredViewAsType(source, R.id.case_score_tv, "field 'caseScoreTv'", TextView.class);
    target.siteName = Utils.findRequiredViewAsType(source, R.id.site_name, "field 'siteName'", TextView.class);
    target.caseTimeLimitTv = Utils.findRequiredViewAsType(source, R.id.case_time_limit_tv, "field 'caseTimeLimitTv'", TextView.class);
    target.caseLawTv = Utils.findRequiredViewAsType(source, R.id.case_law_tv, "field 'caseLawTv'", TextView.class);
    target.caseRequestTv = Utils.findRequiredViewAsType(source, R.id.case_request_tv, "field 'caseRequestTv'", TextView.class);
    target.caseManageInfoLl = Utils.findRequiredViewAsType(source, R.id.case_manage_info_ll, "field 'caseManageInfoLl'", LinearLayout.class);
    target.imgCompanyInformation = Utils.findRequiredViewAsType(source, R.id.img_company_information, "field 'imgCompanyInformation'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.case_site_info_rl, "field 'caseSiteInfoRl' and method 'onViewClicked'");
    target.caseSiteInfoRl = Utils.castView(view, R.id.case_site_info_rl, "field 'caseSiteInfoRl'", RelativeLayout.class);
    caseSiteInfoRlView = view;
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
    target.caseSiteInfoLl = Utils.findRequiredViewAsType(source, R.id.case_site_info_ll, "field 'caseSiteInfoLl'", LinearLayout.class);
    target.baseInfoLl = Utils.findRequiredViewAsType(source, R.id.base_info_ll, "field 'baseInfoLl'", LinearLayout.class);
    // text1_tv to text4_tv are bound in ascending order, while text5_tv to text8_tv further down
    // are bound from 8 down to 5. Each lookup is independent, so the order only decides which
    // missing id gets reported first.
    view = Utils.findRequiredView(source, R.id.text1_tv, "field 'text1Tv' and method 'onViewClicked'");
    target.text1Tv = Utils.castView(view, R.id.text1_tv, "field 'text1Tv'", TextView.class);
    text1TvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text2_tv, "field 'text2Tv' and method 'onViewClicked'");
    target.text2Tv = Utils.castView(view, R.id.text2_tv, "field 'text2Tv'", TextView.class);
    text2TvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text3_tv, "field 'text3Tv' and method 'onViewClicked'");
    target.text3Tv = Utils.castView(view, R.id.text3_tv, "field 'text3Tv'", TextView.class);
    text3TvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text4_tv, "field 'text4Tv' and method 'onViewClicked'");
    target.text4Tv = Utils.castView(view, R.id.text4_tv, "field 'text4Tv'", TextView.class);
    text4TvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Two RecyclerViews are bound: recyclerView here and publishCaseRv below. Nothing here sets an
    // adapter or a layout manager on either one.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.sendRl = Utils.findRequiredViewAsType(source, R.id.send_rl, "field 'sendRl'", RelativeLayout.class);
    // The only EditText in this binding. It gets no listener, so nothing here reacts to typing in
    // it.
    target.sendEt = Utils.findRequiredViewAsType(source, R.id.send_et, "field 'sendEt'", EditText.class);
    // sendTv reaches the same onViewClicked as the image and section views. The handler receives
    // only the clicked view, so the view's id is the only signal of which control was pressed.
    view = Utils.findRequiredView(source, R.id.send_tv, "field 'sendTv' and method 'onViewClicked'");
    target.sendTv = Utils.castView(view, R.id.send_tv, "field 'sendTv'", TextView.class);
    sendTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // imageIv follows the same pattern. Its uncast view is saved in imageIvView so that unbind can
    // clear its listener.
    view = Utils.findRequiredView(source, R.id.image_iv, "field 'imageIv' and method 'onViewClicked'");
    target.imageIv = Utils.castView(view, R.id.image_iv, "field 'imageIv'", ImageView.class);
    imageIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Reference-only lookup. Any list setup for publishCaseRv happens outside this binding.
    target.publishCaseRv = Utils.findRequiredViewAsType(source, R.id.publish_case_rv, "field 'publishCaseRv'", RecyclerView.class);
    target.eventStatusTv = Utils.findRequiredViewAsType(source, R.id.event_status_tv, "field 'eventStatusTv'", TextView.class);
    target.imgCarInformation = Utils.findRequiredViewAsType(source, R.id.img_car_information, "field 'imgCarInformation'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.case_car_info_rl, "field 'caseCarInfoRl' and method 'onViewClicked'");
    target.caseCarInfoRl = Utils.castView(view, R.id.case_car_info_rl, "field 'caseCarInfoRl'", RelativeLayout.class);
    caseCarInfoRlView = view;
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
    // The reversed 8-to-5 order starts here. Each of these four views gets its own debounced
    // listener and its own private field, like text1_tv to text4_tv.
    view = Utils.findRequiredView(source, R.id.text8_tv, "field 'text8Tv' and method 'onViewClicked'");
    target.text8Tv = Utils.castView(view, R.id.text8_tv, "field 'text8Tv'", TextView.class);
    text8TvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text7_tv, "field 'text7Tv' and method 'onViewClicked'");
    target.text7Tv = Utils.castView(view, R.id.text7_tv, "field 'text7Tv'", TextView.class);
    text7TvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text6_tv, "field 'text6Tv' and method 'onViewClicked'");
    target.text6Tv = Utils.castView(view, R.id.text6_tv, "field 'text6Tv'", TextView.class);
    text6TvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text5_tv, "field 'text5Tv' and method 'onViewClicked'");
    target.text5Tv = Utils.castView(view, R.id.text5_tv, "field 'text5Tv'", TextView.class);
    text5TvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btnsRl is bound as a LinearLayout. The class requested here has to match the layout's actual
    // view class for the cast to succeed.
    target.btnsRl = Utils.findRequiredViewAsType(source, R.id.btns_rl, "field 'btnsRl'", LinearLayout.class);
    target.imgSiteInformation = Utils.findRequiredViewAsType(source, R.id.img_site_information, "field 'imgSiteInformation'", ImageView.class);
    target.imgUnloadInformation = Utils.findRequiredViewAsType(source, R.id.img_unload_information, "field 'imgUnloadInformation'", ImageView.class);
    // caseUnloadInfoRl is the nineteenth clickable view. Like the others, it routes to
    // onViewClicked and is saved for listener removal.
    view = Utils.findRequiredView(source, R.id.case_unload_info_rl, "field 'caseUnloadInfoRl' and method 'onViewClicked'");
    target.caseUnloadInfoRl = Utils.castView(view, R.id.case_unload_info_rl, "field 'caseUnloadInfoRl'", RelativeLayout.class);
    caseUnloadInfoRlView = view;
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
    // caseCompanyInfoRl is the last of the twenty clickable views. After it, the constructor only
    // stores plain references.
    view = Utils.findRequiredView(source, R.id.case_company_info_rl, "field 'caseCompanyInfoRl' and method 'onViewClicked'");
    target.caseCompanyInfoRl = Utils.castView(view, R.id.case_company_info_rl, "field 'caseCompanyInfoRl'", RelativeLayout.class);
    caseCompanyInfoRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.enterpriseNameTv = Utils.findRequiredViewAsType(source, R.id.enterprise_name_tv, "field 'enterpriseNameTv'", TextView.class);
    target.companyBelongAreaTv = Utils.findRequiredViewAsType(source, R.id.company_belong_area_tv, "field 'companyBelongAreaTv'", TextView.class);
    target.companyContactPhoneTv = Utils.findRequiredViewAsType(source, R.id.company_contact_phone_tv, "field 'companyContactPhoneTv'", TextView.class);
    // Final lookup. Once it succeeds, every activity field assigned here is non-null and all
    // twenty listeners are attached, which is the state unbind relies on when it calls methods on
    // the private View fields.
    target.caseCompanyInfoLl = Utils.findRequiredViewAsType(source, R.id.case_company_info_ll, "field 'caseCompanyInfoLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local so that the null check and all the writes below use one value of the field
    // until it is cleared at the end.
    T target = this.target;
    // Example: after a first unbind sets this.target to null, a second call arrives here with
    // target null and throws IllegalStateException before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls every view field the constructor set on the activity, in the same order. After unbind,
    // any access through these fields in the activity sees null.
    target.titleBackIv = null;
    target.titleCenterText = null;
    target.titleRightText = null;
    target.titleRightIv = null;
    target.circleImageview = null;
    target.trueNameTv = null;
    target.receiveUserTagTv = null;
    target.peopleCaseLastTimeTv = null;
    target.processingCaseTitleTv = null;
    target.processingCaseNumberTv = null;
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
    target.caseManageInfoRl = null;
    target.caseTypeTv = null;
    target.caseScoreTv = null;
    target.siteName = null;
    target.caseTimeLimitTv = null;
    target.caseLawTv = null;
    target.caseRequestTv = null;
    target.caseManageInfoLl = null;
    target.imgCompanyInformation = null;
    target.caseSiteInfoRl = null;
    target.siteNameTv = null;
    target.siteTypeTv = null;
    target.belongAreaTv = null;
    target.approveOutsoilTimeTv = null;
    target.siteNumberTv = null;
    target.caseHappenLocationTv = null;
    target.caseSiteInfoLl = null;
    target.baseInfoLl = null;
    target.text1Tv = null;
    target.text2Tv = null;
    target.text3Tv = null;
    target.text4Tv = null;
    target.recyclerView = null;
    target.sendRl = null;
    target.sendEt = null;
    target.sendTv = null;
    target.imageIv = null;
    target.publishCaseRv = null;
    target.eventStatusTv = null;
    target.imgCarInformation = null;
    target.caseCarInfoRl = null;
    target.carNameTv = null;
    target.companyNameTv = null;
    target.carHappenLocationTv = null;
    target.caseCarInfoLl = null;
    target.text8Tv = null;
    target.text7Tv = null;
    target.text6Tv = null;
    target.text5Tv = null;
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

    // Listeners are removed through the private copies, not through the activity fields just
    // nulled above. Setting each listener to null breaks the view-to-listener-to-activity chain
    // created by the anonymous classes.
    img1View.setOnClickListener(null);
    img1View = null;
    img2View.setOnClickListener(null);
    img2View = null;
    img3View.setOnClickListener(null);
    img3View = null;
    img4View.setOnClickListener(null);
    img4View = null;
    pushToRlView.setOnClickListener(null);
    pushToRlView = null;
    caseManageInfoRlView.setOnClickListener(null);
    caseManageInfoRlView = null;
    caseSiteInfoRlView.setOnClickListener(null);
    caseSiteInfoRlView = null;
    text1TvView.setOnClickListener(null);
    text1TvView = null;
    text2TvView.setOnClickListener(null);
    text2TvView = null;
    text3TvView.setOnClickListener(null);
    text3TvView = null;
    text4TvView.setOnClickListener(null);
    text4TvView = null;
    sendTvView.setOnClickListener(null);
    sendTvView = null;
    imageIvView.setOnClickListener(null);
    imageIvView = null;
    caseCarInfoRlView.setOnClickListener(null);
    caseCarInfoRlView = null;
    text8TvView.setOnClickListener(null);
    text8TvView = null;
    text7TvView.setOnClickListener(null);
    text7TvView = null;
    text6TvView.setOnClickListener(null);
    text6TvView = null;
    text5TvView.setOnClickListener(null);
    text5TvView = null;
    caseUnloadInfoRlView.setOnClickListener(null);
    caseUnloadInfoRlView = null;
    caseCompanyInfoRlView.setOnClickListener(null);
    caseCompanyInfoRlView = null;

    // Cleared last, which is what makes a repeat call fail at the check at the top. Until this
    // line runs, the binding still counts as live.
    this.target = null;
  }
}
