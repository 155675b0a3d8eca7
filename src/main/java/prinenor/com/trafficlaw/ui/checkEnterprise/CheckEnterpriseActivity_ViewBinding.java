/*
 * Wires the views of CheckEnterpriseActivity's layout into its fields, sends clicks from three of
 * them to its onViewClicked method, and removes all of this again in unbind. The constructor looks
 * up each view by id in the given source view and assigns it to the matching target field. The
 * three clickable views are also kept in private fields so unbind can detach their listeners. The
 * target reference acts as the bound flag: unbind clears it last, so a second call fails.
 */
package prinenor.com.trafficlaw.ui.checkEnterprise;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import prinenor.com.trafficlaw.R;
import prinenor.com.trafficlaw.widget.SearchListView;

public class CheckEnterpriseActivity_ViewBinding<T extends CheckEnterpriseActivity> implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null, which marks the binding as cleared.
   */
  protected T target;

  /**
   * Holds the voice-search view only so unbind can remove its click listener; the two view fields
   * below do the same for the history-clear and confirm views.
   */
  private View view2131755184;

  private View view2131755302;

  private View view2131755283;

  /**
   * Must run on the main thread once the layout exists. Each lookup throws if the id is missing
   * from source or the view is not of the named class, and the quoted string names the field in
   * the message.
   */
  @UiThread
  public CheckEnterpriseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.titleBackIv = Utils.findRequiredViewAsType(source, R.id.title_back_iv, "field 'titleBackIv'", RelativeLayout.class);
    target.titleCenterText = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'titleCenterText'", TextView.class);
    target.titleRightText = Utils.findRequiredViewAsType(source, R.id.title_right_text, "field 'titleRightText'", TextView.class);
    target.titleRightIv = Utils.findRequiredViewAsType(source, R.id.title_right_iv, "field 'titleRightIv'", ImageView.class);
    // Clickable views are fetched as a plain View first, because the same reference is cast into
    // the field, stored for cleanup and given a listener.
    View view = Utils.findRequiredView(source, R.id.search_voice_btn, "field 'searchVoiceBtn' and method 'onViewClicked'");
    target.searchVoiceBtn = Utils.castView(view, R.id.search_voice_btn, "field 'searchVoiceBtn'", ImageView.class);
    view2131755184 = view;
    // The debouncing listener drops a second click that arrives before the first has been handled.
    // It passes the clicked view, so onViewClicked can tell the three buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchBtn = Utils.findRequiredViewAsType(source, R.id.search_btn, "field 'searchBtn'", EditText.class);
    target.rlKeyword = Utils.findRequiredViewAsType(source, R.id.rl_keyword, "field 'rlKeyword'", RelativeLayout.class);
    target.searchHistory = Utils.findRequiredViewAsType(source, R.id.search_history, "field 'searchHistory'", TextView.class);
    target.searchListview = Utils.findRequiredViewAsType(source, R.id.search_listview, "field 'searchListview'", SearchListView.class);
    // Reuses the local view variable for the history-clear button; its click goes to the same
    // onViewClicked handler.
    view = Utils.findRequiredView(source, R.id.search_history_clean, "field 'searchHistoryClean' and method 'onViewClicked'");
    target.searchHistoryClean = Utils.castView(view, R.id.search_history_clean, "field 'searchHistoryClean'", TextView.class);
    view2131755302 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.button_sure, "field 'buttonSure' and method 'onViewClicked'");
    target.buttonSure = Utils.castView(view, R.id.button_sure, "field 'buttonSure'", TextView.class);
    view2131755283 = view;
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
    // A second call to unbind arrives here with target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing every bound field lets the activity drop its references to the view tree after
    // unbinding.
    target.titleBackIv = null;
    target.titleCenterText = null;
    target.titleRightText = null;
    target.titleRightIv = null;
    target.searchVoiceBtn = null;
    target.searchBtn = null;
    target.rlKeyword = null;
    target.searchHistory = null;
    target.searchListview = null;
    target.searchHistoryClean = null;
    target.recyclerView = null;
    target.buttonSure = null;

    // Listeners are removed before the stored views are cleared. The anonymous listeners capture
    // target, so while they stay attached the views keep it reachable.
    view2131755184.setOnClickListener(null);
    view2131755184 = null;
    view2131755302.setOnClickListener(null);
    view2131755302 = null;
    view2131755283.setOnClickListener(null);
    view2131755283 = null;

    // Cleared last so the guard above trips on any later call.
    this.target = null;
  }
}
