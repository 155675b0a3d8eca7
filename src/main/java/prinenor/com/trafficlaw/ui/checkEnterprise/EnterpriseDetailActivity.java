/*
 * Shows one enterprise's details: a header filled from a single network request, and a four-tab
 * pager whose pages each receive the same enterprise filter. initData copies the ids, name, time
 * type and date range out of the launch bundle. initView then sets the title, starts the request
 * with those values and attaches the tab adapter, which calls back into getFragment for each page.
 * The response is written straight into the header text views when it arrives. A loading dialog
 * shown before the call is dismissed on both success and error.
 */
package prinenor.com.trafficlaw.ui.checkEnterprise;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prinenor.commonlibrary.utils.toast.Toasts;

import prinenor.com.trafficlaw.R;
import prinenor.com.trafficlaw.data.network.model.data_check_enterprise.CheckEnterpriseApiHelper;
import prinenor.com.trafficlaw.data.network.model.requestEntity.GetEnterpriseDetailRequestEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.GetEnterpriseDetailResponseEntity;
import prinenor.com.trafficlaw.data.network.rx.BaseObserver;
import prinenor.com.trafficlaw.ui.base.BaseActivity;
import prinenor.com.trafficlaw.ui.checkEnterprise.adapter.CommonTabPagerAdapter;
import prinenor.com.trafficlaw.ui.checkEnterprise.fragment.DemoFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EnterpriseDetailActivity extends BaseActivity implements CommonTabPagerAdapter.TabPagerListener {
    @BindView(R.id.title_back_iv)
    RelativeLayout titleBackIv;
    @BindView(R.id.title_center_text)
    TextView titleCenterText;
    @BindView(R.id.title_right_text)
    TextView titleRightText;
    @BindView(R.id.title_right_iv)
    ImageView titleRightIv;
    @BindView(R.id.company_name_tv)
    TextView companyNameTv;
    @BindView(R.id.corporate_representative_tv)
    TextView corporateRepresentativeTv;
    @BindView(R.id.contact_number_tv)
    TextView contactNumberTv;
    @BindView(R.id.company_location_tv)
    TextView companyLocationTv;
    @BindView(R.id.stop_area_tv)
    TextView stopAreaTv;
    @BindView(R.id.all_vehicle_tv)
    TextView allVehicleTv;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.collapsingToolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Starts as an empty list, but initData replaces it with whatever the bundle holds under
     * enterprise_id, which is null if that key is absent.
     */
    private ArrayList<Integer> enterpriseId = new ArrayList<>();
    private String enterpriseName;
    /**
     * Query type, sent through setType in the header request and to each tab's fragment; 0 when
     * absent from the bundle.
     */
    private int enterpriseTimeType;
    /**
     * Begin and end dates, passed as strings to the request and to the fragments; empty when the
     * bundle lacks them.
     */
    private String mStartTime;
    private String mEndTime;

    @Override
    public void initData(Bundle bundle) {
        // With no bundle, every field keeps its declared default: an empty id list, a null name,
        // type 0 and null dates.
        if (bundle != null) {
            enterpriseId = bundle.getIntegerArrayList("enterprise_id");
            enterpriseName = bundle.getString("enterprise_name");
            enterpriseTimeType = bundle.getInt("enterprise_time_type", 0);
            mStartTime = bundle.getString("enterprise_start_time", "");
            mEndTime = bundle.getString("enterprise_end_time", "");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_enterprise_detail;
    }

    @Override
    protected void initPresenter() {

    }

    /**
     * Hold the vehicle list and the whole data object from the last successful detail response,
     * both set in onNext.
     */
    private List<GetEnterpriseDetailResponseEntity.DataBean.EnterpriseVehBean> enterpriseVehBean;
    private GetEnterpriseDetailResponseEntity.DataBean mDataBean;

    @Override
    public void initView() {
        titleBackIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleCenterText.setText("企业详情");
        // Relies on initData having already filled these fields; otherwise the defaults are sent.
        getEnterpriseDetailFromServer(enterpriseId, enterpriseName, enterpriseTimeType, mStartTime, mEndTime);
        // A page count of 4 is passed beside four tab titles. The adapter asks this activity for
        // each page through getFragment.
        CommonTabPagerAdapter adapter = new CommonTabPagerAdapter(getSupportFragmentManager(), 4, Arrays.asList(new String[]{"全部", "车辆未密闭", "车辆超速", "车辆超载"}), this);
        adapter.setListener(this);
        viewpager.setAdapter(adapter);
        // setupWithViewPager takes the tab labels from the adapter's page titles, and MODE_FIXED
        // spreads the four tabs across the width instead of scrolling them.
        tabLayout.setupWithViewPager(viewpager);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public Fragment getFragment(int position) {
        // Every page gets the same enterprise filter and differs only by its position index.
        return DemoFragment.newInstance(position, enterpriseId, enterpriseName, enterpriseTimeType, mStartTime, mEndTime);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to this activity's views after super.onCreate returns.
        ButterKnife.bind(this);
    }


    private void getEnterpriseDetailFromServer(ArrayList<Integer> enterpriseId, String enterpriseName, int enterpriseTimeType, String mStartTime, String mEndTime) {
        // The loading dialog shown here is closed in both onErrorMsg and onNext, so either outcome
        // of the request hides it.
        showDialog(R.string.loading, 1);
        CheckEnterpriseApiHelper checkEnterpriseApiHelper = new CheckEnterpriseApiHelper();
        GetEnterpriseDetailRequestEntity entity = new GetEnterpriseDetailRequestEntity();
        entity.setEnterpriseId(enterpriseId);
        entity.setType(enterpriseTimeType);
        entity.setBeginDate(mStartTime);
        entity.setEndDate(mEndTime);
        // Adding the subscription to rxManager hands it to the base activity's tracking instead of
        // leaving it unowned.
        rxManager.add(checkEnterpriseApiHelper.getEnterpriseDetail(entity).subscribe(new BaseObserver<GetEnterpriseDetailResponseEntity.DataBean>(){

            @Override
            protected void onErrorMsg(String msg) {
                dismissDialog();
                // On error, the message from BaseObserver appears in a short toast and the header
                // stays unfilled.
                Toasts.showSingleShort(msg);
            }

            @Override
            public void onNext(GetEnterpriseDetailResponseEntity.DataBean dataBean) {
                dismissDialog();
                companyNameTv.setText(dataBean.getEnterpriseName());
                corporateRepresentativeTv.setText(dataBean.getLegalName());
                contactNumberTv.setText(dataBean.getContactPhone());
                companyLocationTv.setText(dataBean.getAddress());
                stopAreaTv.setText(dataBean.getParking());
                // Appending "" makes the total a String; a bare int passed to setText would be
                // taken as a string resource id.
                allVehicleTv.setText(dataBean.getTotal() + "");
                enterpriseVehBean = dataBean.getEnterpriseVeh();
                mDataBean = dataBean;
            }
        }));
    }


}
