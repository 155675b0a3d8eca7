/*
 * Shows every vehicle of one enterprise in a vertical RecyclerView. getInstance puts the list into
 * the fragment's arguments, initData reads it back into a field, and initView passes that field to
 * EnterpriseDetailAllAdapter when it builds the list. ButterKnife binds the view fields in
 * onCreateView and releases them in onDestroyView.
 */
package prinenor.com.trafficlaw.ui.checkEnterprise.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.prinenor.commonlibrary.utils.DimenUtils;

import prinenor.com.trafficlaw.R;
import prinenor.com.trafficlaw.data.network.model.responseEntity.GetEnterpriseDetailResponseEntity;
import prinenor.com.trafficlaw.ui.base.BaseFragment;
import prinenor.com.trafficlaw.ui.checkEnterprise.adapter.EnterpriseDetailAllAdapter;
import prinenor.com.trafficlaw.widget.OffsetDecoration;

import java.util.ArrayList;

public class AllFragment extends BaseFragment {
    /**
     * Bundle key that getInstance writes and initData reads; both must use the same key.
     */
    private static String ENTERPRISE_VEHICLE = "enterpriseVehicle";
    @BindView(R.id.all_recycler_view)
    RecyclerView allRecyclerView;
    /**
     * 企业所有车辆数据
     */
    private ArrayList<GetEnterpriseDetailResponseEntity.DataBean.EnterpriseVehBean> bean;
    Unbinder unbinder;
    private EnterpriseDetailAllAdapter adapter;

    /**
     * Passing the list as arguments lets the system restore it when it recreates the fragment, and
     * putParcelableArrayList requires the bean type to be Parcelable.
     */
    public static AllFragment getInstance(ArrayList<GetEnterpriseDetailResponseEntity.DataBean.EnterpriseVehBean> enterpriseVehBean) {
        AllFragment fragment = new AllFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList(ENTERPRISE_VEHICLE, enterpriseVehBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_all;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    public void initData(Bundle bundle) {
        // With no arguments, bean stays null, and the adapter is then given null data.
        if (bundle != null) {
            bean = bundle.getParcelableArrayList(ENTERPRISE_VEHICLE);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        initRecycleView(bean);
    }


    private void initRecycleView(ArrayList<GetEnterpriseDetailResponseEntity.DataBean.EnterpriseVehBean> bean) {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        // One dp converted to pixels sets the spacing that OffsetDecoration applies to the rows.
        int spacing = DimenUtils.dpToPxInt(1);
        allRecyclerView.addItemDecoration(new OffsetDecoration(spacing));
        allRecyclerView.setLayoutManager(manager);

        // A fixed size lets RecyclerView skip measuring itself again when only the item contents
        // change.
        allRecyclerView.setHasFixedSize(true);
        adapter = new EnterpriseDetailAllAdapter(R.layout.item_fg_all_vehicle, bean);

        allRecyclerView.setAdapter(adapter);
    }

    @Override
    public void doBusiness(Context context) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is assigned in onCreateView, which always runs before onDestroyView, so it is
        // set by the time it is used here.
        unbinder.unbind();
    }
}
