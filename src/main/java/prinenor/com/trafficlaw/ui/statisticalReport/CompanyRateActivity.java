/*
 * Shows the online rate of the companies in one area as a list and opens a company's detail screen
 * on tap. doBusiness issues the first request with the default area fields. doHttp shows a loading
 * dialog, asks StatisticsApiHelper for the rates, and then either fills the adapter or shows a
 * tappable error view. Choosing an area launches an area picker with request code 12. Its result
 * overwrites departmentId and departmentName and reloads, so the error view's retry and later
 * loads use the newest area.
 */
package prinenor.com.trafficlaw.ui.statisticalReport;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prinenor.commonlibrary.utils.DimenUtils;
import com.prinenor.commonlibrary.utils.StatusBarUtil;
import com.prinenor.stateviewlib.StateView;

import prinenor.com.trafficlaw.R;
import prinenor.com.trafficlaw.data.network.model.data_statistics.StatisticsApiHelper;
import prinenor.com.trafficlaw.data.network.model.requestEntity.CompanyOnlineRateReqEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.ComOnlineResEntity;
import prinenor.com.trafficlaw.data.network.rx.BaseObserver;
import prinenor.com.trafficlaw.ui.base.BaseActivity;
import prinenor.com.trafficlaw.ui.checkEnterprise.EnterpriseDetailActivityTwo;
import prinenor.com.trafficlaw.ui.realTimeMonitoring.SearchCar.SearchCarAreaActivity;
import prinenor.com.trafficlaw.ui.statisticalReport.universal.CompanyRateAdapter;
import prinenor.com.trafficlaw.utils.RecyclerViewUtil;
import prinenor.com.trafficlaw.utils.util;

import java.util.ArrayList;
import java.util.List;

public class CompanyRateActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.title_left_text)
    TextView titleLeftText;
    @BindView(R.id.left_img)
    ImageView leftImg;
    @BindView(R.id.title_back_iv)
    FrameLayout titleBackIv;
    @BindView(R.id.title_center_text)
    TextView titleCenterText;
    @BindView(R.id.title_right_text)
    TextView titleRightText;
    @BindView(R.id.right_image)
    ImageView rightImage;
    @BindView(R.id.separate_line)
    View separateLine;
    @BindView(R.id.title_root)
    RelativeLayout titleRoot;
    @BindView(R.id.area_name_tv)
    TextView areaNameTv;
    @BindView(R.id.spe_name_tv)
    TextView speNameTv;
    @BindView(R.id.res_show_tv)
    TextView resShowTv;
    @BindView(R.id.universal_rv)
    RecyclerView universalRv;
    @BindView(R.id.universal_sv)
    StateView universalSv;

    /**
     * Set to true right before the area picker starts and passed to it as is_from_search_car_home;
     * nothing in this class resets it.
     */
    private boolean isFromSearchCarHome = false;
    private CompanyRateAdapter mAdapter;
    private View errorView;
    /**
     * Area used for the first load and for every retry from the error view; area selection
     * updates these two fields.
     */
    private int departmentId = 3;//区域id
    private String departmentName = "武汉市";
    /**
     * Start and end times are sent unchanged to the company detail screen along with time type 3;
     * no code in this class assigns them again.
     */
    private String startTime = "2000-01-01 00:00:00";
    private String endTime = "2000-01-01 00:00:00";
    private int areaCode;
    private String areaName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_company_rate;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    public void initView() {
        initTitle();
        initRv();
    }


    private void initRv() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mAdapter = new CompanyRateAdapter(R.layout.item_universal_rv, 35);
        RecyclerViewUtil.init(manager, universalRv, mAdapter, true);
        // Below, the error view is inflated against the list's parent only to get matching layout
        // params; attachToRoot is false, so it stays out of the hierarchy until the adapter takes
        // it as its empty view.
        universalRv.setNestedScrollingEnabled(true);
        //加载中错误视图

        errorView = getLayoutInflater().inflate(R.layout.error_view, (ViewGroup) universalRv.getParent(), false);
        //点击重试
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retries with departmentId and departmentName, which hold the last chosen area.
                doHttp(departmentId, departmentName);
            }
        });
    }

    private void initTitle() {
        titleLeftText.setTextColor(getResources().getColor(R.color.white));
        // The back arrow is drawn as a compound drawable on the left title text with 3dp padding;
        // tapping that text finishes the activity through onClick.
        util.setTextDrawable(titleLeftText, this, R.mipmap.commonreport_back_icon, 1, DimenUtils.dpToPxInt(3));
        titleCenterText.setTextColor(getResources().getColor(R.color.white));
        titleRoot.setBackgroundResource(R.color.color_3a62ac);
        separateLine.setVisibility(View.GONE);
        setStatusBar(R.color.color_3a62ac);
        titleLeftText.setVisibility(View.VISIBLE);
        titleLeftText.setOnClickListener(this);
        titleCenterText.setText("企业上线率");
        Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.commonreport_areaselection_icon);
        // setCompoundDrawables draws nothing unless bounds are set, so the area icon gets bounds
        // from its minimum size before it is attached to the right title text.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        titleRightText.setVisibility(View.VISIBLE);
        titleRightText.setText("选择区域");
        titleRightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
        titleRightText.setTextColor(0xFFFFFFFF);
        titleRightText.setCompoundDrawables(drawable, null, null, null);
        titleRightText.setCompoundDrawablePadding(DimenUtils.dpToPxInt(5));
        titleRightText.setOnClickListener(this);

    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void doBusiness(Context mContext) {
        // The first load uses the default department id 3 and its name; later loads come from the
        // area picker or from the error view.
        doHttp(departmentId, departmentName);
    }
    /**
     * The parameters shadow the fields of the same names, so a call stores nothing. Callers that
     * want retries to follow the new area must set the fields themselves, as onActivityResult
     * does.
     */
    private void doHttp(int departmentId, String departmentName) {
        showDialog(R.string.loading, 1);
        StatisticsApiHelper helper = new StatisticsApiHelper();
        CompanyOnlineRateReqEntity entity = new CompanyOnlineRateReqEntity();
        entity.setDepartmentId(departmentId);
        entity.setDepartmentName(departmentName);
        rxManager.add(helper.getComOnlineRate(entity)
                .subscribe(new BaseObserver<List<ComOnlineResEntity.DataBean>>() {
                    @Override
                    protected void onErrorMsg(String msg) {
                        dismissDialog();
                        // On failure the list shows errorView as its empty view, and tapping it
                        // reruns the request.
                        mAdapter.setEmptyView(errorView);
                    }

                    @Override
                    public void onNext(List<ComOnlineResEntity.DataBean> dataBean) {
                        dismissDialog();
                        setRvData(dataBean);
                    }
                }));
    }

    private void setRvData(List<ComOnlineResEntity.DataBean> dataBean) {
        // setNewData replaces the whole list, so each reload shows only the newest response. The
        // click listener is set again on every successful load and replaces the previous one.
        mAdapter.setNewData(dataBean);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped company is read by position from the adapter's current data, so it
                // matches the rows from the latest setNewData.
                ComOnlineResEntity.DataBean companyData = (ComOnlineResEntity.DataBean)adapter.getData().get(position);
                ArrayList<Integer> enterpriseId = new ArrayList<>();
                // The detail screen takes a list of ids; here the list holds just the tapped
                // company.
                enterpriseId.add(Integer.valueOf(companyData.getId()));
                Intent intent = new Intent(CompanyRateActivity.this, EnterpriseDetailActivityTwo.class);
                Bundle bundle = new Bundle();
                bundle.putIntegerArrayList("enterprise_id", enterpriseId);
                bundle.putString("enterprise_name",companyData.getName());
                int reqDateType = 3;
                bundle.putInt("enterprise_time_type",reqDateType);
                //把开始日期和结束日期通过Bundle传值
                bundle.putString("enterprise_start_time", startTime);
                bundle.putString("enterprise_end_time", endTime);
                intent.putExtras(bundle);
                startActivity(intent);

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds every @BindView field above to views found in this activity's window.
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_left_text:
                finish();
                break;
            case R.id.title_right_text:
                openAreaSelectionView();
                break;
        }
    }

    private void openAreaSelectionView() {
        Intent intentAreaChoice = new Intent(CompanyRateActivity.this, SearchCarAreaActivity.class);
        isFromSearchCarHome = true;
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_from_search_car_home", isFromSearchCarHome);
        intentAreaChoice.putExtras(bundle);
        // Request code 12 must match the case in onActivityResult, which reads the chosen area
        // from the returned intent.
        startActivityForResult(intentAreaChoice, 12);
    }



    public void setStatusBar(int resColorId) {
        StatusBarUtil.setColor(this, getResources().getColor(resColorId), 0);
    }

    //得到回调数据
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a non-null result intent triggers a reload. resultCode is not checked, so any
        // intent returned for request code 12 updates the area.
        switch (requestCode) {
            case 12:
                if (data != null) {
                    // A missing chosed_area_id yields -1, which is then stored and sent as the
                    // department id.
                    areaCode = data.getIntExtra("chosed_area_id", -1);
                    areaName = data.getStringExtra("chosed_area_name");
                    // Storing the choice in the department fields makes the error-view retry
                    // reload this area rather than the default one.
                    departmentId = areaCode;
                    departmentName = areaName;
                    titleRightText.setText(areaName);
                    //执行接口请求
                    doHttp(areaCode, areaName);
                }
                break;
            default:
        }
        // The superclass is called after handling, so its own result processing still runs for
        // every request code.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
