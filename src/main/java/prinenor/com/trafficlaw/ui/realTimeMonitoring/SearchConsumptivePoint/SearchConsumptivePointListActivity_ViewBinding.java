/*
 * Fills the fields of the consumptive-point search list activity from a root view and attaches
 * click handling to six of those views, all routed to the activity's onViewClicked methods. The
 * constructor performs every lookup immediately, so the source layout must hold all listed ids
 * with matching view types. Each clickable view is also kept in a private field so that unbind,
 * which may run only once, can detach its listener after nulling the activity's view fields.
 */
package prinenor.com.trafficlaw.ui.realTimeMonitoring.SearchConsumptivePoint;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import prinenor.com.trafficlaw.R;
import prinenor.com.trafficlaw.widget.SearchListView;

/**
 * target is the activity filled by the constructor and set to null by unbind, which is how a
 * repeated unbind is detected.
 */
public class SearchConsumptivePointListActivity_ViewBinding<T extends SearchConsumptivePointListActivity> implements Unbinder {
  protected T target;

  /**
   * These six fields keep the clickable views, in the order they are bound, only so unbind can
   * clear their listeners.
   */
  private View view2131755654;

  private View view2131755184;

  private View view2131755283;

  private View view2131755639;

  private View view2131755302;

  private View view2131755656;

  @UiThread
  public SearchConsumptivePointListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // check_site_back is fetched as a View and then cast to TextView, since the same object needs
    // both the field and the listener.
    view = Utils.findRequiredView(source, R.id.check_site_back, "field 'checkSiteBack' and method 'onViewClicked'");
    target.checkSiteBack = Utils.castView(view, R.id.check_site_back, "field 'checkSiteBack'", TextView.class);
    view2131755654 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_voice_btn, "field 'searchVoiceBtn' and method 'onViewClicked'");
    target.searchVoiceBtn = Utils.castView(view, R.id.search_voice_btn, "field 'searchVoiceBtn'", ImageView.class);
    view2131755184 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_sure, "field 'buttonSure' and method 'onViewClicked'");
    target.buttonSure = Utils.castView(view, R.id.button_sure, "field 'buttonSure'", TextView.class);
    view2131755283 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.areaImg = Utils.findRequiredViewAsType(source, R.id.area_img, "field 'areaImg'", ImageView.class);
    target.areaText = Utils.findRequiredViewAsType(source, R.id.area_text, "field 'areaText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.area, "field 'area' and method 'onViewClicked'");
    target.area = Utils.castView(view, R.id.area, "field 'area'", LinearLayout.class);
    view2131755639 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Here search_btn is checked as an EditText, while the map screen's binding checks the same id
    // as a TextView; each check applies to its own source layout.
    target.searchBtn = Utils.findRequiredViewAsType(source, R.id.search_btn, "field 'searchBtn'", EditText.class);
    // findRequiredViewAsType only checks that the found view is an instance of SearchListView
    // before assigning it.
    target.searchListview = Utils.findRequiredViewAsType(source, R.id.search_listview, "field 'searchListview'", SearchListView.class);
    target.searchHistory = Utils.findRequiredViewAsType(source, R.id.search_history, "field 'searchHistory'", TextView.class);
    view = Utils.findRequiredView(source, R.id.search_history_clean, "field 'searchHistoryClean', method 'onViewClicked', and method 'onViewClicked'");
    target.searchHistoryClean = Utils.castView(view, R.id.search_history_clean, "field 'searchHistoryClean'", TextView.class);
    view2131755302 = view;
    // One debounced click on search_history_clean runs two handlers in turn: first onViewClicked
    // with the view, then the no-argument overload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
        target.onViewClicked();
      }
    });
    target.typeImg = Utils.findRequiredViewAsType(source, R.id.type_img, "field 'typeImg'", ImageView.class);
    target.typeText = Utils.findRequiredViewAsType(source, R.id.type_text, "field 'typeText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.type, "field 'type' and method 'onViewClicked'");
    target.type = Utils.castView(view, R.id.type, "field 'type'", LinearLayout.class);
    view2131755656 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.workSiteCount = Utils.findRequiredViewAsType(source, R.id.work_site_count, "field 'workSiteCount'", TextView.class);
    target.searchConsumptivePointSv = Utils.findRequiredViewAsType(source, R.id.search_consumptive_point_sv, "field 'searchConsumptivePointSv'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls all sixteen view fields, the six clickable ones included, so the activity holds no
    // views after unbinding.
    target.recyclerView = null;
    target.checkSiteBack = null;
    target.searchVoiceBtn = null;
    target.buttonSure = null;
    target.areaImg = null;
    target.areaText = null;
    target.area = null;
    target.searchBtn = null;
    target.searchListview = null;
    target.searchHistory = null;
    target.searchHistoryClean = null;
    target.typeImg = null;
    target.typeText = null;
    target.type = null;
    target.workSiteCount = null;
    target.searchConsumptivePointSv = null;

    // Each listener is removed before its field is nulled; the reverse order would lose the only
    // reference needed to clear it.
    view2131755654.setOnClickListener(null);
    view2131755654 = null;
    view2131755184.setOnClickListener(null);
    view2131755184 = null;
    view2131755283.setOnClickListener(null);
    view2131755283 = null;
    view2131755639.setOnClickListener(null);
    view2131755639 = null;
    view2131755302.setOnClickListener(null);
    view2131755302 = null;
    view2131755656.setOnClickListener(null);
    view2131755656 = null;

    // Set last, so the binding counts as cleared only after all the work above has run.
    this.target = null;
  }
}
