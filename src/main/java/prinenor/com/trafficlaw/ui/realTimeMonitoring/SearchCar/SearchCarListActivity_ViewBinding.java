/*
 * Connects a SearchCarListActivity to the views of an inflated layout. The constructor looks up
 * each view by id under source, casts it and stores it in the matching field of target. For seven
 * clickable views it also installs a listener that forwards every click to target.onViewClicked.
 * Those seven views are also kept in this object's own fields so that unbind can detach their
 * listeners later. The constructor runs first and unbind at most once; after unbind both the
 * activity's view fields and these references are null.
 */
package prinenor.com.trafficlaw.ui.realTimeMonitoring.SearchCar;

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
 * Generic over T so the same binding serves subclasses of SearchCarListActivity; it writes
 * straight into the target's fields, so those fields must be visible from this package.
 */
public class SearchCarListActivity_ViewBinding<T extends SearchCarListActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call.
   */
  protected T target;

  /**
   * Each of these seven fields keeps one clickable view bound in the constructor, so that unbind
   * can clear its click listener.
   */
  private View view2131755637;

  private View view2131755184;

  private View view2131755283;

  private View view2131755639;

  private View view2131755642;

  private View view2131755645;

  private View view2131755302;

  /**
   * Must run on the UI thread. Every lookup is required: if source lacks an id, or the view has
   * another type, the ButterKnife Utils call throws, and the quoted description names the field in
   * the message.
   */
  @UiThread
  public SearchCarListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Scratch reference reused for each clickable view: it holds the found view long enough to
    // cast it into the field, remember it and attach the listener.
    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // Fetched as a plain View first, so the same instance can be cast into the field and also
    // receive the listener.
    view = Utils.findRequiredView(source, R.id.check_car_back, "field 'checkCarBack' and method 'onViewClicked'");
    target.checkCarBack = Utils.castView(view, R.id.check_car_back, "field 'checkCarBack'", TextView.class);
    view2131755637 = view;
    // DebouncingOnClickListener drops a repeat click that arrives while the previous one is still
    // pending, so a quick double tap reaches onViewClicked once. Each listener passes the clicked
    // view along so that onViewClicked can switch on its id.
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
    // Views that take no clicks are fetched and cast in one step and are not remembered here,
    // because unbind only has to null them on the target.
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
    target.companyImg = Utils.findRequiredViewAsType(source, R.id.company_img, "field 'companyImg'", ImageView.class);
    target.companyText = Utils.findRequiredViewAsType(source, R.id.company_text, "field 'companyText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.company, "field 'company' and method 'onViewClicked'");
    target.company = Utils.castView(view, R.id.company, "field 'company'", LinearLayout.class);
    view2131755642 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.statusImg = Utils.findRequiredViewAsType(source, R.id.status_img, "field 'statusImg'", ImageView.class);
    target.statusText = Utils.findRequiredViewAsType(source, R.id.status_text, "field 'statusText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.status, "field 'status' and method 'onViewClicked'");
    target.status = Utils.castView(view, R.id.status, "field 'status'", LinearLayout.class);
    view2131755645 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vehicleCount = Utils.findRequiredViewAsType(source, R.id.vehicle_count, "field 'vehicleCount'", TextView.class);
    target.searchBtn = Utils.findRequiredViewAsType(source, R.id.search_btn, "field 'searchBtn'", EditText.class);
    target.searchListview = Utils.findRequiredViewAsType(source, R.id.search_listview, "field 'searchListview'", SearchListView.class);
    target.searchHistory = Utils.findRequiredViewAsType(source, R.id.search_history, "field 'searchHistory'", TextView.class);
    view = Utils.findRequiredView(source, R.id.search_history_clean, "field 'searchHistoryClean' and method 'onViewClicked'");
    target.searchHistoryClean = Utils.castView(view, R.id.search_history_clean, "field 'searchHistoryClean'", TextView.class);
    view2131755302 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchCarListSv = Utils.findRequiredViewAsType(source, R.id.search_car_list_sv, "field 'searchCarListSv'", ScrollView.class);
  }

  /**
   * Subclasses overriding this must call super. A second call throws IllegalStateException,
   * because target is nulled at the end.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.checkCarBack = null;
    target.searchVoiceBtn = null;
    target.buttonSure = null;
    target.areaImg = null;
    target.areaText = null;
    target.area = null;
    target.companyImg = null;
    target.companyText = null;
    target.company = null;
    target.statusImg = null;
    target.statusText = null;
    target.status = null;
    target.vehicleCount = null;
    target.searchBtn = null;
    target.searchListview = null;
    target.searchHistory = null;
    target.searchHistoryClean = null;
    target.searchCarListSv = null;

    // Listeners are removed from the remembered views so that the views stop holding the anonymous
    // listeners, each of which captures target.
    view2131755637.setOnClickListener(null);
    view2131755637 = null;
    view2131755184.setOnClickListener(null);
    view2131755184 = null;
    view2131755283.setOnClickListener(null);
    view2131755283 = null;
    view2131755639.setOnClickListener(null);
    view2131755639 = null;
    view2131755642.setOnClickListener(null);
    view2131755642 = null;
    view2131755645.setOnClickListener(null);
    view2131755645 = null;
    view2131755302.setOnClickListener(null);
    view2131755302 = null;

    // Cleared last, so any later unbind call fails the null check above.
    this.target = null;
  }
}
