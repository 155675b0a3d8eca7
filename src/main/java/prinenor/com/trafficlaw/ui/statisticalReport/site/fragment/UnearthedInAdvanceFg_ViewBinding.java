/*
 * Connects the views of an UnearthedInAdvanceFg to its package-visible fields by id and later
 * clears them. Each lookup in the constructor is required and typed, so a missing id or a view of
 * another class throws before the fragment uses any field. unbind resets every field to null and
 * drops the target, which makes a second unbind throw.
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
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.HorizontalBarChart;

import prinenor.com.trafficlaw.R;

public class UnearthedInAdvanceFg_ViewBinding<T extends UnearthedInAdvanceFg> implements Unbinder {
    protected T target;

    @UiThread
    public UnearthedInAdvanceFg_ViewBinding(T target, View source) {
        this.target = target;

        // Every bound field, including sitesTv1 and chartDateTv, must be present in the layout,
        // because each lookup is required.
        target.sitesTv = Utils.findRequiredViewAsType(source, R.id.sites_tv, "field 'sitesTv'", TextView.class);
        target.sitesTv1 = Utils.findRequiredViewAsType(source, R.id.sites_tv1, "field 'sitesTv1'", TextView.class);
        target.sitesDateTv = Utils.findRequiredViewAsType(source, R.id.sites_date_tv, "field 'sitesDateTv'", TextView.class);
        target.chartDateTv = Utils.findRequiredViewAsType(source, R.id.chart_date_tv, "field 'chartDateTv'", TextView.class);
        // The daily chart is bound as a plain BarChart, while unearth_hChart is bound as a
        // HorizontalBarChart.
        target.unearthCharR = Utils.findRequiredViewAsType(source, R.id.unearth_chart_r, "field 'unearthCharR'", BarChart.class);
        target.siteCpTv = Utils.findRequiredViewAsType(source, R.id.site_cp_tv, "field 'siteCpTv'", TextView.class);
        target.unearthHChart = Utils.findRequiredViewAsType(source, R.id.unearth_hChart, "field 'unearthHChart'", HorizontalBarChart.class);
        target.areaRv = Utils.findRequiredViewAsType(source, R.id.area_rv, "field 'areaRv'", RecyclerView.class);
        target.unearthAdSv = Utils.findRequiredViewAsType(source, R.id.unearth_ad_sv, "field 'unearthAdSv'", StateView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means the bindings were already cleared; a repeat call fails instead of
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.sitesTv = null;
        target.sitesTv1 = null;
        target.sitesDateTv = null;
        target.chartDateTv = null;
        target.unearthCharR = null;
        target.siteCpTv = null;
        target.unearthHChart = null;
        target.areaRv = null;
        target.unearthAdSv = null;

        // Dropping the target last lets the null check above detect a second unbind.
        this.target = null;
    }
}
