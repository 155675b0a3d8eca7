/*
 * Company-level statistics page: each time visibleToPerform runs, it writes today's date as
 * yyyy-MM-dd into the selector text view and puts the state view into its loading state. The views
 * are bound by annotation from fg_company_point, the layout that getLayoutId returns.
 */
package prinenor.com.trafficlaw.ui.statisticalReport.company.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinenor.commonlibrary.utils.DateUtils;
import com.prinenor.stateviewlib.StateView;

import prinenor.com.trafficlaw.R;
import prinenor.com.trafficlaw.ui.statisticalReport.BaseStatisticFg;

public class CompanyPointFg extends BaseStatisticFg {

    @BindView(R.id.company_p_select_tv)
    TextView companyPSelectTv;
    @BindView(R.id.universal_rv)
    RecyclerView universalRv;
    @BindView(R.id.company_p_sv)
    StateView companyPSv;

    public static CompanyPointFg newInstance() {
        Bundle args = new Bundle();
        CompanyPointFg fragment = new CompanyPointFg();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
    }


    @Override
    public void visibleToPerform() {
        initSelectTime();
        getHttpData();
    }

    private void initSelectTime() {
        // DateUtils.format takes epoch milliseconds and a pattern, so the text is a four-digit
        // year, a two-digit month and a two-digit day joined by hyphens, in the device's clock.
        String selectTime = DateUtils.format(System.currentTimeMillis(), "yyyy-MM-dd");
        companyPSelectTv.setText(selectTime);
    }

    private void getHttpData() {
        companyPSv.showLoading();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fg_company_point;
    }


    @OnClick(R.id.company_p_select_tv)
    public void onViewClicked() {
    }
}
