/*
 * Connects the views of a SiteUnearthFg to its package-visible fields by id and clears them again.
 * The constructor looks up each view in the given root and throws if an id is missing or the view
 * has the wrong type. unbind nulls every field and then its own target, so a second call throws.
 * The fields must be bound before any fragment method touches them.
 */
package prinenor.com.trafficlaw.ui.statisticalReport.site.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinenor.stateviewlib.StateView;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.PieChart;

import prinenor.com.trafficlaw.R;

public class SiteUnearthFg_ViewBinding<T extends SiteUnearthFg> implements Unbinder {
    protected T target;

    @UiThread
    public SiteUnearthFg_ViewBinding(T target, View source) {
        this.target = target;

        target.chartDateTv = Utils.findRequiredViewAsType(source, R.id.chart_date_tv, "field 'chartDateTv'", TextView.class);
        target.siteUnearthPchart = Utils.findRequiredViewAsType(source, R.id.site_unearth_pchart, "field 'siteUnearthPchart'", PieChart.class);
        target.siteCpTv = Utils.findRequiredViewAsType(source, R.id.site_cp_tv, "field 'siteCpTv'", TextView.class);
        target.siteUnearthHChart = Utils.findRequiredViewAsType(source, R.id.site_unearth_hChart, "field 'siteUnearthHChart'", HorizontalBarChart.class);
        target.siteRv = Utils.findRequiredViewAsType(source, R.id.site_rv, "field 'siteRv'", RecyclerView.class);
        target.siteUnearthSv = Utils.findRequiredViewAsType(source, R.id.site_unearth_sv, "field 'siteUnearthSv'", StateView.class);
        // siteView is a plain View, so it is looked up without a type check.
        target.siteView = Utils.findRequiredView(source, R.id.site_view, "field 'siteView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A cleared target means unbind already ran; a repeated unbind is rejected rather than
        // ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.chartDateTv = null;
        target.siteUnearthPchart = null;
        target.siteCpTv = null;
        target.siteUnearthHChart = null;
        target.siteRv = null;
        target.siteUnearthSv = null;
        target.siteView = null;

        this.target = null;
    }
}
