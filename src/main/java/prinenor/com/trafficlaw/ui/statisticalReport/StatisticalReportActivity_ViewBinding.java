/*
 * Binds the statistical-report screen's views to fields of the activity with ButterKnife and sends
 * their clicks back to it. The constructor looks up each view by id inside the source view, casts
 * it to the field's declared type, and stores it on the target. For fourteen of those views it
 * also sets a debouncing listener that calls target.onViewClicked with the clicked view, and keeps
 * the view in a private field so unbind can remove that listener later. Construct the binding once
 * the layout exists and call unbind once; a second unbind throws.
 */
package prinenor.com.trafficlaw.ui.statisticalReport;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
 * T may be StatisticalReportActivity or any subclass of it. Because this class assigns the
 * activity's fields directly, those fields must be visible from this package and cannot be
 * private.
 */
public class StatisticalReportActivity_ViewBinding<T extends StatisticalReportActivity> implements Unbinder {
  /**
   * Holds the bound activity until unbind clears it. unbind treats a null value here as proof that
   * it has already run.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener from this view. The thirteen View fields
   * that follow serve the same purpose for the other clickable views.
   */
  private View titleLeftTextView;

  private View areaReportBtnView;

  private View companyReportBtnView;

  private View siteReportBtnView;

  private View unloadRpBtnView;

  private View vehicleRpBtnView;

  private View specialRpBtnView;

  private View areaImgView;

  private View companyImgView;

  private View sideImgView;

  private View unloadImgView;

  private View vehicleImgView;

  private View specialImgView;

  private View companyOnlineRateLlView;

  /**
   * Runs on the main thread because it reads views and changes them. Each lookup throws if source
   * has no view with that id or the view has the wrong class, and the quoted text goes into the
   * exception message. A layout that lacks any of these ids therefore fails here instead of
   * leaving a null field behind.
   */
  @UiThread
  public StatisticalReportActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // One scratch variable is reused for each clickable view. The view is found, cast into its
    // target field, saved in its private field, and then given a listener.
    View view;
    // The description names both the field and the handler because this view needs both. It is
    // used only in the exception text.
    view = Utils.findRequiredView(source, R.id.title_left_text, "field 'titleLeftText' and method 'onViewClicked'");
    target.titleLeftText = Utils.castView(view, R.id.title_left_text, "field 'titleLeftText'", TextView.class);
    titleLeftTextView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier debounced click is
    // still pending. A quick double tap, or a tap on another debounced view at the same moment,
    // therefore reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All fourteen listeners call the same handler. The view passed in is the only thing that
        // tells it which one was tapped.
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one call and are not remembered here.
    // unbind only nulls their target fields.
    target.leftImg = Utils.findRequiredViewAsType(source, R.id.left_img, "field 'leftImg'", ImageView.class);
    target.titleBackIv = Utils.findRequiredViewAsType(source, R.id.title_back_iv, "field 'titleBackIv'", FrameLayout.class);
    target.titleCenterText = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'titleCenterText'", TextView.class);
    target.titleRightText = Utils.findRequiredViewAsType(source, R.id.title_right_text, "field 'titleRightText'", TextView.class);
    target.rightImage = Utils.findRequiredViewAsType(source, R.id.right_image, "field 'rightImage'", ImageView.class);
    // No class is given for separateLine, so it is stored as a plain View and no cast check is
    // made.
    target.separateLine = Utils.findRequiredView(source, R.id.separate_line, "field 'separateLine'");
    target.titleRoot = Utils.findRequiredViewAsType(source, R.id.title_root, "field 'titleRoot'", RelativeLayout.class);
    target.companyOnlineMaxTv = Utils.findRequiredViewAsType(source, R.id.company_online_max_tv, "field 'companyOnlineMaxTv'", TextView.class);
    target.companyOnlineMinTv = Utils.findRequiredViewAsType(source, R.id.company_online_min_tv, "field 'companyOnlineMinTv'", TextView.class);
    target.oneLineLl = Utils.findRequiredViewAsType(source, R.id.one_line_ll, "field 'oneLineLl'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The six report buttons share one pattern: each is bound as a TextView and wired to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.area_report_btn, "field 'areaReportBtn' and method 'onViewClicked'");
    target.areaReportBtn = Utils.castView(view, R.id.area_report_btn, "field 'areaReportBtn'", TextView.class);
    areaReportBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.company_report_btn, "field 'companyReportBtn' and method 'onViewClicked'");
    target.companyReportBtn = Utils.castView(view, R.id.company_report_btn, "field 'companyReportBtn'", TextView.class);
    companyReportBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.site_report_btn, "field 'siteReportBtn' and method 'onViewClicked'");
    target.siteReportBtn = Utils.castView(view, R.id.site_report_btn, "field 'siteReportBtn'", TextView.class);
    siteReportBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.unload_rp_btn, "field 'unloadRpBtn' and method 'onViewClicked'");
    target.unloadRpBtn = Utils.castView(view, R.id.unload_rp_btn, "field 'unloadRpBtn'", TextView.class);
    unloadRpBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vehicle_rp_btn, "field 'vehicleRpBtn' and method 'onViewClicked'");
    target.vehicleRpBtn = Utils.castView(view, R.id.vehicle_rp_btn, "field 'vehicleRpBtn'", TextView.class);
    vehicleRpBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.special_rp_btn, "field 'specialRpBtn' and method 'onViewClicked'");
    target.specialRpBtn = Utils.castView(view, R.id.special_rp_btn, "field 'specialRpBtn'", TextView.class);
    specialRpBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.doubleLl = Utils.findRequiredViewAsType(source, R.id.double_ll, "field 'doubleLl'", LinearLayout.class);
    target.firstLl = Utils.findRequiredViewAsType(source, R.id.first_ll, "field 'firstLl'", LinearLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.animateRl = Utils.findRequiredViewAsType(source, R.id.animate_rl, "field 'animateRl'", RelativeLayout.class);
    // The six image views follow the same pattern as the buttons, cast to ImageView instead.
    view = Utils.findRequiredView(source, R.id.area_img, "field 'areaImg' and method 'onViewClicked'");
    target.areaImg = Utils.castView(view, R.id.area_img, "field 'areaImg'", ImageView.class);
    areaImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.company_img, "field 'companyImg' and method 'onViewClicked'");
    target.companyImg = Utils.castView(view, R.id.company_img, "field 'companyImg'", ImageView.class);
    companyImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.side_img, "field 'sideImg' and method 'onViewClicked'");
    target.sideImg = Utils.castView(view, R.id.side_img, "field 'sideImg'", ImageView.class);
    sideImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.unload_img, "field 'unloadImg' and method 'onViewClicked'");
    target.unloadImg = Utils.castView(view, R.id.unload_img, "field 'unloadImg'", ImageView.class);
    unloadImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vehicle_img, "field 'vehicleImg' and method 'onViewClicked'");
    target.vehicleImg = Utils.castView(view, R.id.vehicle_img, "field 'vehicleImg'", ImageView.class);
    vehicleImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.special_img, "field 'specialImg' and method 'onViewClicked'");
    target.specialImg = Utils.castView(view, R.id.special_img, "field 'specialImg'", ImageView.class);
    specialImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A LinearLayout can take clicks like any View. castView checks that the found view really is
    // a LinearLayout before it is stored.
    view = Utils.findRequiredView(source, R.id.company_online_rate_ll, "field 'companyOnlineRateLl' and method 'onViewClicked'");
    target.companyOnlineRateLl = Utils.castView(view, R.id.company_online_rate_ll, "field 'companyOnlineRateLl'", LinearLayout.class);
    companyOnlineRateLlView = view;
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
    // Copies the field into a local so that the null check and all the clearing below use the same
    // reference.
    T target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls every bound field, including the fields of views that have no listener, so the
    // activity no longer holds the view hierarchy.
    target.titleLeftText = null;
    target.leftImg = null;
    target.titleBackIv = null;
    target.titleCenterText = null;
    target.titleRightText = null;
    target.rightImage = null;
    target.separateLine = null;
    target.titleRoot = null;
    target.companyOnlineMaxTv = null;
    target.companyOnlineMinTv = null;
    target.oneLineLl = null;
    target.recyclerView = null;
    target.areaReportBtn = null;
    target.companyReportBtn = null;
    target.siteReportBtn = null;
    target.unloadRpBtn = null;
    target.vehicleRpBtn = null;
    target.specialRpBtn = null;
    target.doubleLl = null;
    target.firstLl = null;
    target.appBar = null;
    target.animateRl = null;
    target.areaImg = null;
    target.companyImg = null;
    target.sideImg = null;
    target.unloadImg = null;
    target.vehicleImg = null;
    target.specialImg = null;
    target.companyOnlineRateLl = null;

    // Each listener is removed before its view reference is dropped. The anonymous listeners
    // capture target, so leaving them on the views would keep the activity reachable from the
    // views.
    titleLeftTextView.setOnClickListener(null);
    titleLeftTextView = null;
    areaReportBtnView.setOnClickListener(null);
    areaReportBtnView = null;
    companyReportBtnView.setOnClickListener(null);
    companyReportBtnView = null;
    siteReportBtnView.setOnClickListener(null);
    siteReportBtnView = null;
    unloadRpBtnView.setOnClickListener(null);
    unloadRpBtnView = null;
    vehicleRpBtnView.setOnClickListener(null);
    vehicleRpBtnView = null;
    specialRpBtnView.setOnClickListener(null);
    specialRpBtnView = null;
    areaImgView.setOnClickListener(null);
    areaImgView = null;
    companyImgView.setOnClickListener(null);
    companyImgView = null;
    sideImgView.setOnClickListener(null);
    sideImgView = null;
    unloadImgView.setOnClickListener(null);
    unloadImgView = null;
    vehicleImgView.setOnClickListener(null);
    vehicleImgView = null;
    specialImgView.setOnClickListener(null);
    specialImgView = null;
    companyOnlineRateLlView.setOnClickListener(null);
    companyOnlineRateLlView = null;

    // Cleared last, which marks this binding as spent for the check at the top of unbind.
    this.target = null;
  }
}
