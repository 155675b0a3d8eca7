/*
 * Binds the views of a CaseInfoActivity layout into the activity's fields and wires five of them
 * to its onViewClicked handler. The constructor looks up each id in source, checks its type and
 * stores it, keeping the clickable views in its own fields. unbind is the reverse: it nulls every
 * bound field, removes those click listeners and marks itself cleared, so it may run only once.
 */
package prinenor.com.trafficlaw.ui.publishcase.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import prinenor.com.trafficlaw.R;

public class CaseInfoActivity_ViewBinding<T extends CaseInfoActivity> implements Unbinder {
  /**
   * Set to null by unbind, which then serves as the marker that bindings are already cleared.
   */
  protected T target;

  /**
   * These five fields keep the views that received click listeners, so unbind can detach exactly
   * those listeners later.
   */
  private View view2131755698;

  private View view2131756137;

  private View view2131755233;

  private View view2131755236;

  private View view2131755240;

  @UiThread
  public CaseInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from source; the text naming the field and
    // method is used in that error. castView then checks that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.title_left_text, "field 'titleLeftText' and method 'onViewClicked'");
    target.titleLeftText = Utils.castView(view, R.id.title_left_text, "field 'titleLeftText'", TextView.class);
    view2131755698 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks and forwards the rest to onViewClicked
    // with the clicked view, whose id selects the case there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that take no clicks are found and type-checked in one call and kept only on target.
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
    // separateLine is a plain View, so it needs no type check.
    target.separateLine = Utils.findRequiredView(source, R.id.separate_line, "field 'separateLine'");
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", EditText.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'typeTv'", TextView.class);
    target.typeEt = Utils.findRequiredViewAsType(source, R.id.type_et, "field 'typeEt'", EditText.class);
    target.areaTv = Utils.findRequiredViewAsType(source, R.id.area_tv, "field 'areaTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.area_ll, "field 'areaLl' and method 'onViewClicked'");
    target.areaLl = Utils.castView(view, R.id.area_ll, "field 'areaLl'", LinearLayout.class);
    view2131755233 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.startTimeTv = Utils.findRequiredViewAsType(source, R.id.start_time_tv, "field 'startTimeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.start_time_ll, "field 'startTimeLl' and method 'onViewClicked'");
    target.startTimeLl = Utils.castView(view, R.id.start_time_ll, "field 'startTimeLl'", LinearLayout.class);
    view2131755236 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.endTimeTv = Utils.findRequiredViewAsType(source, R.id.end_time_tv, "field 'endTimeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.end_time_ll, "field 'endTimeLl' and method 'onViewClicked'");
    target.endTimeLl = Utils.castView(view, R.id.end_time_ll, "field 'endTimeLl'", LinearLayout.class);
    view2131755240 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", EditText.class);
    target.selectAreaTv = Utils.findRequiredViewAsType(source, R.id.select_area_tv, "field 'selectAreaTv'", TextView.class);
    target.selectStartTv = Utils.findRequiredViewAsType(source, R.id.select_start_tv, "field 'selectStartTv'", TextView.class);
    target.selectEndTv = Utils.findRequiredViewAsType(source, R.id.select_end_tv, "field 'selectEndTv'", TextView.class);
    target.driveLicenseNumEt = Utils.findRequiredViewAsType(source, R.id.driving_license_number_et, "field 'driveLicenseNumEt'", EditText.class);
    target.roadPermitNumEt = Utils.findRequiredViewAsType(source, R.id.road_permit_number_et, "field 'roadPermitNumEt'", EditText.class);
    // listRv must be a RecyclerView, because the activity attaches its adapter and layout manager
    // to it.
    target.listRv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'listRv'", RecyclerView.class);
    target.typeLl = Utils.findRequiredViewAsType(source, R.id.type_ll, "field 'typeLl'", LinearLayout.class);
    target.phoneLl = Utils.findRequiredViewAsType(source, R.id.phone_ll, "field 'phoneLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later call hits the check above.
    this.target = null;

    target.titleLeftText = null;
    target.titleCenterText = null;
    target.titleRightText = null;
    target.separateLine = null;
    target.nameTv = null;
    target.nameEt = null;
    target.typeTv = null;
    target.typeEt = null;
    target.areaTv = null;
    target.areaLl = null;
    target.startTimeTv = null;
    target.startTimeLl = null;
    target.endTimeTv = null;
    target.endTimeLl = null;
    target.phoneTv = null;
    target.phoneEt = null;
    target.selectAreaTv = null;
    target.selectStartTv = null;
    target.selectEndTv = null;
    target.driveLicenseNumEt = null;
    target.roadPermitNumEt = null;
    target.listRv = null;
    target.typeLl = null;
    target.phoneLl = null;

    // The anonymous listeners capture target, so detaching them stops the views from holding on to
    // the activity after unbinding.
    view2131755698.setOnClickListener(null);
    view2131755698 = null;
    view2131756137.setOnClickListener(null);
    view2131756137 = null;
    view2131755233.setOnClickListener(null);
    view2131755233 = null;
    view2131755236.setOnClickListener(null);
    view2131755236 = null;
    view2131755240.setOnClickListener(null);
    view2131755240 = null;
  }
}
