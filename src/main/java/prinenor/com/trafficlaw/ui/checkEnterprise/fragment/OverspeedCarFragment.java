/*
 * Creates the fragment for an overspeed-monitoring view, with a list of enterprise ids and an
 * enterprise name passed as arguments. getInstance stores both in a Bundle under the key fields,
 * and getLayoutId supplies the layout; the other lifecycle hooks are empty.
 */
package prinenor.com.trafficlaw.ui.checkEnterprise.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import prinenor.com.trafficlaw.R;
import prinenor.com.trafficlaw.ui.base.BaseFragment;

import java.util.ArrayList;

/**
 * Description:超速监测
 */
public class OverspeedCarFragment extends BaseFragment {
    /**
     * Keys shared by the writer here and by any reader of the arguments; both sides must match
     * exactly.
     */
    private static String ENTERPRISE_ID = "enterpriseId";
    private static String ENTERPRISE_NAME = "enterpriseName";

    /**
     * Builds the fragment and attaches its arguments in one step. A null list or name is stored as
     * is.
     */
    public static OverspeedCarFragment getInstance(ArrayList<Integer> enterpriseId,String enterpriseName){
        OverspeedCarFragment overspeedCarFragment = new OverspeedCarFragment();
        Bundle bundle = new Bundle();
        bundle.putIntegerArrayList(ENTERPRISE_ID,enterpriseId);
        bundle.putString(ENTERPRISE_NAME,enterpriseName);
        overspeedCarFragment.setArguments(bundle);
        return overspeedCarFragment;
    }

    @Override
    protected int getLayoutId() {
        // Layout resource returned to the base class.
        return R.layout.fragment_overspeed_car;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {

    }

    @Override
    public void doBusiness(Context mContext) {

    }
}
