/*
 * A statistics fragment, built on BaseStatisticFg, that inflates the fg_bsz_vehicle layout and
 * receives its count label, date selector, area and name labels, result label, list and state view
 * through annotation binding. A click on select_tv reaches onViewClicked.
 */
package prinenor.com.trafficlaw.ui.statisticalReport.specialtopic.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinenor.stateviewlib.StateView;

import prinenor.com.trafficlaw.R;
import prinenor.com.trafficlaw.ui.statisticalReport.BaseStatisticFg;

public class BszVehicleFg extends BaseStatisticFg {
    @BindView(R.id.vehicle_num_tv)
    TextView vehicleNumTv;
    @BindView(R.id.select_tv)
    TextView selectTv;
    @BindView(R.id.area_name_tv)
    TextView areaNameTv;
    @BindView(R.id.spe_name_tv)
    TextView speNameTv;
    @BindView(R.id.res_show_tv)
    TextView resShowTv;
    @BindView(R.id.universal_rv)
    RecyclerView universalRv;
    @BindView(R.id.bsz_vehicle_sv)
    StateView bszVehicleSv;

    public static BszVehicleFg newInstance() {
        // The arguments bundle is empty here, while KeyMonitoringAreaFg stores an area id in the
        // bundle it passes.
        Bundle args = new Bundle();
        BszVehicleFg fragment = new BszVehicleFg();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
    }

    @Override
    protected int getLayoutId() {
        // KeyMonitoringAreaFg uses the same layout, so both fragments bind the same view ids.
        return R.layout.fg_bsz_vehicle;
    }

    @Override
    public void visibleToPerform() {

    }


    private void getHttpData() {

    }

    @OnClick(R.id.select_tv)
    public void onViewClicked() {
    }
}
