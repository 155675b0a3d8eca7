/*
 * Wires the fragment's six annotated view fields to views in an inflated layout, and clears them
 * again. The constructor looks up each id under source and casts it to the field's type;
 * Utils.findRequiredViewAsType throws if a view is missing or has the wrong type. unbind nulls
 * every field and then the target, so a second unbind throws IllegalStateException.
 */
package prinenor.com.trafficlaw.ui.statisticalReport.vehicle.fragment;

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

public class VehicleReportInstallFg_ViewBinding<T extends VehicleReportInstallFg> implements Unbinder {
    /**
     * Null after unbind, which serves as the marker for a cleared binding.
     */
    protected T target;

    @UiThread
    public VehicleReportInstallFg_ViewBinding(T target, View source) {
        this.target = target;

        target.equipmentInstalledTv = Utils.findRequiredViewAsType(source, R.id.equipment_installed_tv, "field 'equipmentInstalledTv'", TextView.class);
        target.vehicleChartR = Utils.findRequiredViewAsType(source, R.id.vehicle_chart_r, "field 'vehicleChartR'", BarChart.class);
        target.equipmentInstalledTv2 = Utils.findRequiredViewAsType(source, R.id.equipment_installed_tv2, "field 'equipmentInstalledTv2'", TextView.class);
        target.vehicleHChart = Utils.findRequiredViewAsType(source, R.id.vehicle_hChart, "field 'vehicleHChart'", HorizontalBarChart.class);
        target.vehicleRv = Utils.findRequiredViewAsType(source, R.id.vehicle_rv, "field 'vehicleRv'", RecyclerView.class);
        target.vehicleInstallSv = Utils.findRequiredViewAsType(source, R.id.vehicle_install_sv, "field 'vehicleInstallSv'", StateView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a double unbind, because the first unbind nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.equipmentInstalledTv = null;
        target.vehicleChartR = null;
        target.equipmentInstalledTv2 = null;
        target.vehicleHChart = null;
        target.vehicleRv = null;
        target.vehicleInstallSv = null;

        this.target = null;
    }
}
