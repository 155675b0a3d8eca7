/*
 * Binds the work-site list screen: it finds sixteen views in a root view, stores them in the
 * activity's fields, and attaches debounced click listeners to six of them that forward to the
 * activity's onViewClicked handlers. The constructor and unbind mirror each other. Every field the
 * constructor sets is nulled again, and every listener it adds is removed through a private
 * reference to its view. After unbind the binder is spent, and calling it again throws.
 */
package prinenor.com.trafficlaw.ui.realTimeMonitoring.SearchWorkPlace;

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

public class SearchWorkSiteListActivity_ViewBinding<T extends SearchWorkSiteListActivity> implements Unbinder {
    /**
     * Activity being bound; it becomes null once unbind finishes, and that is the signal that the
     * binder has already been used.
     */
    protected T target;

    /**
     * One private reference per clickable view, kept so unbind can detach the listeners after the
     * activity's fields have been nulled.
     */
    private View view2131755654;
    private View view2131755184;
    private View view2131755283;
    private View view2131755639;
    private View view2131755302;
    private View view2131755656;

    /**
     * Must run on the UI thread; lookups happen in order, and the first missing or wrongly typed
     * id throws with the quoted field text and leaves the earlier fields assigned.
     */
    @UiThread
    public SearchWorkSiteListActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.check_site_back, "field 'checkSiteBack' and method 'onViewClicked'");
        target.checkSiteBack = Utils.castView(view, R.id.check_site_back, "field 'checkSiteBack'", TextView.class);
        view2131755654 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is forwarded so one onViewClicked(View) can branch on the
                // view's id across all six clickable views.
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
        // In this screen search_btn is bound as an EditText, so the view with that id in this
        // layout must be an EditText or a subclass, or binding throws.
        target.searchBtn = Utils.findRequiredViewAsType(source, R.id.search_btn, "field 'searchBtn'", EditText.class);
        // The lookup checks against the app's own SearchListView class, so a plain list view with
        // this id would fail.
        target.searchListview = Utils.findRequiredViewAsType(source, R.id.search_listview, "field 'searchListview'", SearchListView.class);
        target.searchHistory = Utils.findRequiredViewAsType(source, R.id.search_history, "field 'searchHistory'", TextView.class);
        // The description names onViewClicked twice because two handlers are bound to this one
        // view.
        view = Utils.findRequiredView(source, R.id.search_history_clean, "field 'searchHistoryClean', method 'onViewClicked', and method 'onViewClicked'");
        target.searchHistoryClean = Utils.castView(view, R.id.search_history_clean, "field 'searchHistoryClean'", TextView.class);
        view2131755302 = view;
        // A single debounced click runs both handlers in sequence: onViewClicked(View) with the
        // clicked view, then onViewClicked() with no argument.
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
        target.searchWorkSiteListSv = Utils.findRequiredViewAsType(source, R.id.search_work_site_list_sv, "field 'searchWorkSiteListSv'", ScrollView.class);
    }

    /**
     * Call once; a null target means the bindings were already cleared, and the call throws
     * instead of touching the nulled view references.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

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
        target.searchWorkSiteListSv = null;

        // Each listener holds the captured target, so detaching it releases the activity; the
        // private reference is cleared right after.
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

        // Nulling target last both frees the activity and makes any repeat unbind hit the guard
        // above.
        this.target = null;
    }
}
