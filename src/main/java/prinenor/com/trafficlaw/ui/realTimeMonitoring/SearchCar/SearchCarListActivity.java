/*
 * Shows a paged list of vehicles from the car-list API and lets the user narrow it by typed or
 * spoken plate text or by area, company and status pickers; tapping a row opens CarDetailActivity.
 * Three request builders (default, text search and filter) share one reply flow in which
 * mPageIndex, carList and isPull decide which page comes next and whether a reply replaces or
 * appends rows. loadMore repeats whichever kind of query inputStr and the filter fields point to,
 * so each query sets or clears those fields before it runs. Search history is kept in the list
 * field, saved to preferences under "records", and shown while the search box has focus. Voice
 * input needs the record-audio permission and feeds recognized text into the search box through an
 * RxBus subscription.
 */
package prinenor.com.trafficlaw.ui.realTimeMonitoring.SearchCar;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prinenor.commonlibrary.base.BaseApplication;
import com.prinenor.commonlibrary.utils.DimenUtils;
import com.prinenor.commonlibrary.utils.toast.Toasts;
import com.tencent.bugly.beta.Beta;

import prinenor.com.trafficlaw.R;
import prinenor.com.trafficlaw.config.Constants;
import prinenor.com.trafficlaw.data.network.model.data_check_car.CheckCarApiHelper;
import prinenor.com.trafficlaw.data.network.model.requestEntity.GetCarListRequestEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.CarListEntity;
import prinenor.com.trafficlaw.data.network.rx.BaseObserver;
import prinenor.com.trafficlaw.ui.base.BaseActivity;
import prinenor.com.trafficlaw.ui.base.RxBus;
import prinenor.com.trafficlaw.ui.home.HomeActivityTwo;
import prinenor.com.trafficlaw.ui.realTimeMonitoring.SearchCar.adapter.CarListAdapter;
import prinenor.com.trafficlaw.utils.ErrorDiagnosisUtil;
import prinenor.com.trafficlaw.utils.PermissionUtil;
import prinenor.com.trafficlaw.utils.VoiceUtils;
import prinenor.com.trafficlaw.widget.OffsetDecoration;
import prinenor.com.trafficlaw.widget.SearchListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class SearchCarListActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {
    /**
     * Key under which initData reads the saved vehicle status list from a restore bundle.
     */
    public static final String VEHICLE_STATUS_FLAG = "vehicle_status_flag";
    /**
     * Key under which initData reads the saved device number list; a bundle without it leaves
     * deviceNos null.
     */
    public static final String PUP_VEHICLES = "pup_vehicles";
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.vehicle_count)
    TextView vehicleCount;
    @BindView(R.id.area_img)
    ImageView areaImg;
    @BindView(R.id.area_text)
    TextView areaText;
    @BindView(R.id.area)
    LinearLayout area;
    @BindView(R.id.company_img)
    ImageView companyImg;
    @BindView(R.id.company_text)
    TextView companyText;
    @BindView(R.id.company)
    LinearLayout company;
    @BindView(R.id.status_img)
    ImageView statusImg;
    @BindView(R.id.status_text)
    TextView statusText;
    @BindView(R.id.status)
    LinearLayout status;
    @BindView(R.id.search_btn)
    EditText searchBtn;
    @BindView(R.id.search_voice_btn)
    ImageView searchVoiceBtn;
    @BindView(R.id.button_sure)
    TextView buttonSure;
    @BindView(R.id.check_car_back)
    TextView checkCarBack;
    @BindView(R.id.search_listview)
    SearchListView searchListview;
    @BindView(R.id.search_car_list_sv)
    ScrollView searchCarListSv;
    @BindView(R.id.search_history)
    TextView searchHistory;
    @BindView(R.id.search_history_clean)
    TextView searchHistoryClean;
    private BaseAdapter baseAdapter;
    /**
     * Next page to request, counting from 1. Each request sets it to its own page, and a
     * successful reply with a list adds one, so after page 1 arrives it holds 2 and the next
     * load-more asks for page 2.
     */
    private int mPageIndex = 1;
    /**
     * Page size sent with every request; a reply with fewer rows than this, say 7 of 10, is taken
     * as the last page.
     */
    private int pageSize = 10;
    /**
     * True while a load-more request is in flight, so its reply appends instead of clearing the
     * adapter first; a reply with a list, or a later page with a null list, sets it back to false.
     */
    private boolean isPull;
    private CarListAdapter adapter;
    private View errorView;
    private int statusType;
    /**
     * Chosen area; -1 and null mean no area, and getCarsListFromAll sends an area only when both
     * are set.
     */
    private int departmentId;
    private String departmentName;
    private List<Integer> vehicleStatus = new ArrayList<>();
    /**
     * Company ids from the company picker; each picker result replaces the list, and an empty
     * search clears it.
     */
    private ArrayList enterpriseId = new ArrayList<>();
    /**
     * Status codes from the status picker, sent by the filter query in place of vehicleStatus.
     */
    private ArrayList statusId = new ArrayList<>();
    /**
     * Selection counts returned by the company and status pickers, shown in their labels and saved
     * to preferences.
     */
    private long index = 0;
    private long index_status = 0;
    /**
     * Rows of the most recent reply; null before the first reply, and its size decides whether
     * more pages exist.
     */
    private List<CarListEntity.DataBean.VehicleInfoModelBean> carList;
    private CarListEntity.DataBean data;
    /**
     * Text of the current typed search; when non-empty, loadMore continues the text search, and
     * picker results set it to null so paging follows the filters.
     */
    private Editable inputStr;
    /**
     * Search history, oldest first, loaded from preferences under "records" and cut back to ten
     * entries after each insert that exceeds that.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Map center sent with every request, filled from preferences in initView.
     */
    private GetCarListRequestEntity.CenrtPointBean cenrtPointBean = new GetCarListRequestEntity.CenrtPointBean();
    /**
     * Initial backing list handed to the adapter in initAdapter.
     */
    private List<CarListEntity.DataBean.VehicleInfoModelBean> vehicleListBeen;
    /**
     * Device numbers sent by the default query when not null; in this class they are filled only
     * from a restore bundle.
     */
    private ArrayList<String> deviceNos = new ArrayList<>();
    /**
     * RxBus stream of recognized voice text, registered on the first voice tap that has
     * permission.
     */
    private Observable<String> observable;
    /**
     * Subscription to that stream, released in onDestroy.
     */
    private Subscription voiceSubscription;

    @Override
    public void initData(Bundle savedInstanceState) {
        // Both branches reload history and clear every filter, so a restored screen starts with no
        // area, company or status choice; only the vehicle status list and the device numbers come
        // back from the bundle.
        if (savedInstanceState == null) {
            list = BaseApplication.mPref.get("records");
            departmentId = -1;
            departmentName = null;
            enterpriseId.clear();
            statusId.clear();
        } else {
            // A missing key yields null, which keeps the existing empty list rather than storing
            // null.
            List<Integer> savedStatus = (List<Integer>) savedInstanceState.getSerializable("vehicle_status_flag");
            if (savedStatus != null) {
                vehicleStatus = savedStatus;
            }
            list = BaseApplication.mPref.get("records");
            deviceNos = savedInstanceState.getStringArrayList("pup_vehicles");
            departmentId = -1;
            departmentName = null;
            enterpriseId.clear();
            statusId.clear();
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_car_list;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    public void initView() {
        // The saved location falls back to the Constants defaults when nothing is stored; a stored
        // value that is not a number makes Double.valueOf throw.
        String lat = BaseApplication.mPref.get("location_lat", Constants.WUHAN_LAT);
        String lng = BaseApplication.mPref.get("location_long", Constants.WUHAN_LNG);
        cenrtPointBean.setLat(Double.valueOf(lat));
        cenrtPointBean.setLon(Double.valueOf(lng));
    }

    @Override
    public void doBusiness(Context mContext) {
        Beta.checkUpgrade(false, false);
        //初始化布局方式
        LinearLayoutManager manager = new LinearLayoutManager(this);
        data = new CarListEntity.DataBean();
        // vehicleListBeen must exist before initAdapter passes it to the adapter.
        vehicleListBeen = new ArrayList<>();
        //初始化RecyclerView
        int spacing = DimenUtils.dpToPxInt(5f);
        recyclerView.addItemDecoration(new OffsetDecoration(spacing));
        recyclerView.setLayoutManager(manager);
        recyclerView.setHasFixedSize(true);
        //错误提示View，点击重新加载
        errorView = this.getLayoutInflater().inflate(R.layout.error_view, (ViewGroup) recyclerView.getParent(), false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the error view reloads page 1 of the default list with the current
                // status and device filters, whichever query had failed.
                getCarsListFromServer(1, vehicleStatus, deviceNos);
            }
        });
        initAdapter();

        //监听输入框的焦点
        searchBtn.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // queryData rebuilds the history adapter from list on each focus gain, so
                    // entries recorded by a search appear the next time the box is focused.
                    queryData("");
                    searchCarListSv.setVisibility(View.VISIBLE);
                    searchListview.setVisibility(View.VISIBLE);
                    searchHistory.setVisibility(View.VISIBLE);
                    searchHistoryClean.setVisibility(View.VISIBLE);
                } else {
                    searchCarListSv.setVisibility(View.GONE);
                    searchListview.setVisibility(View.GONE);
                    searchHistory.setVisibility(View.GONE);
                    searchHistoryClean.setVisibility(View.GONE);
                }
            }
        });

        searchListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //获取被选择列表的TextView的text值
                TextView textView = (TextView) view.findViewById(android.R.id.text1);
                // The history row must carry the id android.R.id.text1, or textView is null here.
                String name = textView.getText().toString();
                //自动填充到输入框上
                searchBtn.setText(name);
                // Storing the chosen text in inputStr makes later load-more requests continue this
                // search.
                inputStr = Editable.Factory.getInstance().newEditable(name);
                //失去焦点，隐藏搜索历史
                searchBtn.clearFocus();
                //调用查询车辆信息接口
                getCarsListFromSearch(1, vehicleStatus, name);
                Toast.makeText(SearchCarListActivity.this, name, Toast.LENGTH_SHORT).show();
            }
        });

        // deviceNos can be null after a restore. getCarsListFromServer only sends it when it is
        // non-null.
        //网络请求车辆列表
        Boolean condition_jump = BaseApplication.mPref.get("condition_jump", false);
        if (deviceNos != null) {
            getCarsListFromServer(mPageIndex, vehicleStatus, deviceNos);
        } else if (condition_jump) {
            getCarsListFromServer(mPageIndex, vehicleStatus, deviceNos);
        } else {
            getCarsListFromServer(mPageIndex, vehicleStatus, deviceNos);
        }
    }

    //初始化Adapter
    private void initAdapter() {
        adapter = new CarListAdapter(R.layout.item_search_car_list, vehicleListBeen);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // carList holds the last reply's rows. Fewer than pageSize, say 4, ends paging,
                // while a full page, or no reply yet, asks for the next page through loadMore.
                if (carList != null && carList.size() < pageSize) {
                    adapter.loadMoreEnd();
                } else {
                    loadMore();
                }
            }
        }, recyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(SearchCarListActivity.this.mContext, CarDetailActivity.class);
                Bundle bundle = new Bundle();
                // The row is read from the adapter's own data, so position matches what is
                // displayed.
                CarListEntity.DataBean.VehicleInfoModelBean vehicleListBean = (CarListEntity.DataBean.VehicleInfoModelBean) adapter.getData().get(position);
                // Maps the vehicle's status to the status code sent to CarDetailActivity. Any
                // other status, such as 9, sends 0.
                statusType = 0;
                if (vehicleListBean.getVehStatus() == 6) {
                    statusType = 100;
                } else if (vehicleListBean.getVehStatus() == 8) {
                    statusType = 101;
                } else if (vehicleListBean.getVehStatus() == 7) {
                    statusType = 106;
                } else if (vehicleListBean.getVehStatus() == 4) {
                    statusType = 104;
                } else if (vehicleListBean.getVehStatus() == 5) {
                    statusType = 105;
                }
                // CarDetailActivity receives the plate number, the mapped status code and the
                // phone number under these keys.
                bundle.putString("car_information", vehicleListBean.getVehicleNo());
                bundle.putInt("car_information_status", statusType);
                bundle.putString("phone_number", vehicleListBean.getPhoneNum());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    //默认获取车辆列表
    private void getCarsListFromServer(int pageIndex, List<Integer> status, final List<String> deviceNos) {
        // Builds the default query with fixed department id 3 and its name, the given statuses and
        // the map center. Device numbers are added only when not null, so an empty list is still
        // sent.
        showDialog(R.string.loading, 1);
        CheckCarApiHelper checkCarApiHelper = new CheckCarApiHelper();
        // mPageIndex is set before the request so the reply handlers know which page is current.
        mPageIndex = pageIndex;
        GetCarListRequestEntity entity = new GetCarListRequestEntity();
        entity.setDepartmentId(3);
        entity.setDepartmentName("武汉市");
        entity.setPageIndex(pageIndex);
        entity.setPageSize(pageSize);
        entity.setVehStatus(status);
        entity.setCenrtPoint(cenrtPointBean);
        if (deviceNos != null) {
            entity.setDeviceNos(deviceNos);
        }
        // The permission flag is read from HomeActivityTwo.chache as it stands when the request is
        // built.
        entity.setIsPermission(HomeActivityTwo.chache);
        rxManager.add(checkCarApiHelper.getCarList(entity).subscribe(new BaseObserver<CarListEntity.DataBean>() {
            @Override
            protected void onErrorMsg(String msg) {
                dismissDialog();
                // On failure page 1 shows the reload view, while a later page marks load-more
                // failed; mPageIndex still holds the failed page, so the next load-more asks for
                // the same page again.
                if (mPageIndex == 1) {
                    adapter.setEmptyView(errorView);
                } else if (mPageIndex > 1) {
                    adapter.loadMoreFail();
                }
            }

            @Override
            public void onNext(CarListEntity.DataBean dataBean) {
                // A later page (N > 1) that a newer request replaced is dropped; page-1 replies are
                // always applied, so the current one is never lost.
                if (pageIndex > 1 && pageIndex != mPageIndex) {
                    return;
                }
                dismissDialog();
                // A reply to a fresh query (isPull false) clears the shown rows once an earlier
                // reply exists; a load-more reply keeps them so the new rows can be appended.
                if (carList != null && !isPull) {
                    adapter.getData().clear();
                    adapter.notifyDataSetChanged();
                }
                carList = dataBean.getVehicleInfoModel();
                data = dataBean;
                if (data != null) {
                    // The counter shows the reply's total count, not the number of rows loaded so
                    // far.
                    int count = data.getTotalCount();
                    vehicleCount.setText(count + "");
                }
                // A null list leaves mPageIndex unchanged. Page 1 shows the reload view; a later
                // page fails load-more so it can be retried.
                if (carList == null) {
                    if (mPageIndex == 1) {
                        adapter.setEmptyView(errorView);
                    } else if (mPageIndex > 1) {
                        adapter.loadMoreFail();
                        isPull = false;
                    }
                } else {
                    // Page 1 replaces the adapter's data and ends paging at once when the page is
                    // short, for example 3 rows of 10; later pages append and let the adapter ask
                    // again.
                    if (mPageIndex == 1) {
                        adapter.setNewData(carList);
                        if (carList.size() < pageSize) {
                            adapter.loadMoreEnd();
                        }
                    } else if (mPageIndex > 1) {
                        adapter.addData(carList);
                        adapter.loadMoreComplete();
                    }
                    // Only a reply with a list advances the page, so after a full page 1
                    // mPageIndex becomes 2 and the next loadMore asks for page 2.
                    mPageIndex++;
                    isPull = false;

                    // The keyboard is hidden once results arrive, using the window's token; a null
                    // manager is skipped.
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                    }
                }
            }
        }));
    }

    //搜索框搜索车辆列表
    private void getCarsListFromSearch(int pageIndex, List<Integer> status, String vehicleNumber) {
        // Same request as the default query but with the vehicle number set and no device numbers;
        // its reply handling matches getCarsListFromServer, including the stale-page check and the
        // page advance.
        showDialog(R.string.loading, 1);
        CheckCarApiHelper checkCarApiHelper = new CheckCarApiHelper();
        mPageIndex = pageIndex;
        GetCarListRequestEntity entity = new GetCarListRequestEntity();
        entity.setDepartmentId(3);
        entity.setDepartmentName("武汉市");
        entity.setPageIndex(pageIndex);
        entity.setPageSize(pageSize);
        entity.setVehStatus(status);
        entity.setVehicleNo(vehicleNumber);
        entity.setCenrtPoint(cenrtPointBean);
        entity.setIsPermission(HomeActivityTwo.chache);
        rxManager.add(checkCarApiHelper.getCarList(entity).subscribe(new BaseObserver<CarListEntity.DataBean>() {
            @Override
            protected void onErrorMsg(String msg) {
                dismissDialog();
                if (mPageIndex == 1) {
                    adapter.setEmptyView(errorView);
                } else if (mPageIndex > 1) {
                    adapter.loadMoreFail();
                }
            }

            @Override
            public void onNext(CarListEntity.DataBean dataBean) {
                // A later page (N > 1) that a newer request replaced is dropped; page-1 replies are
                // always applied, so the current one is never lost.
                if (pageIndex > 1 && pageIndex != mPageIndex) {
                    return;
                }
                dismissDialog();
                if (carList != null && !isPull) {
                    adapter.getData().clear();
                    adapter.notifyDataSetChanged();
                }
                carList = dataBean.getVehicleInfoModel();
                data = dataBean;
                if (data != null) {
                    int count = data.getTotalCount();
                    vehicleCount.setText(count + "");
                }
                if (carList == null) {
                    if (mPageIndex == 1) {
                        adapter.setEmptyView(errorView);
                    } else if (mPageIndex > 1) {
                        adapter.loadMoreFail();
                        isPull = false;
                    }
                } else {
                    if (mPageIndex == 1) {
                        adapter.setNewData(carList);
                        if (carList.size() < pageSize) {
                            adapter.loadMoreEnd();
                        }
                    } else if (mPageIndex > 1) {
                        adapter.addData(carList);
                        adapter.loadMoreComplete();
                    }
                    mPageIndex++;
                    isPull = false;

                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                    }
                }
            }
        }));
    }

    //根据所选条件获取车辆列表
    private void getCarsListFromAll(int pageIndex, List<Integer> status, String vehicleNumber, int departmentId, String departmentName, List<Integer> companyId) {
        // Builds the filter query, setting each field only when given: the area only when both id
        // and name are set, and companies and statuses only when not null. Unlike the other two
        // builders it adds no fixed department, so with no area chosen none is set here.
        showDialog(R.string.loading, 1);
        CheckCarApiHelper checkCarApiHelper = new CheckCarApiHelper();
        mPageIndex = pageIndex;
        GetCarListRequestEntity entity = new GetCarListRequestEntity();
        if (vehicleNumber != null) {
            entity.setVehicleNo(vehicleNumber);
        }
        if (departmentId != -1 && departmentName != null) {
            entity.setDepartmentId(departmentId);
            entity.setDepartmentName(departmentName);
        }
        if (companyId != null) {
            entity.setEnterpriseId(companyId);
        }
        if (status != null) {
            entity.setVehStatus(status);
        }
        entity.setPageSize(pageSize);
        entity.setPageIndex(pageIndex);
        entity.setCenrtPoint(cenrtPointBean);
        entity.setIsPermission(HomeActivityTwo.chache);
        rxManager.add(checkCarApiHelper.getCarList(entity).subscribe(new BaseObserver<CarListEntity.DataBean>() {
            @Override
            protected void onErrorMsg(String msg) {
                dismissDialog();
                if (mPageIndex == 1) {
                    adapter.setEmptyView(errorView);
                } else if (mPageIndex > 1) {
                    adapter.loadMoreFail();
                }
            }

            @Override
            public void onNext(CarListEntity.DataBean dataBean) {
                // A later page (N > 1) that a newer request replaced is dropped; page-1 replies are
                // always applied, so the current one is never lost.
                if (pageIndex > 1 && pageIndex != mPageIndex) {
                    return;
                }
                dismissDialog();
                if (carList != null && !isPull) {
                    adapter.getData().clear();
                    adapter.notifyDataSetChanged();
                }
                carList = dataBean.getVehicleInfoModel();
                data = dataBean;
                if (data != null) {
                    int count = data.getTotalCount();
                    vehicleCount.setText(count + "");
                }
                if (carList == null) {
                    if (mPageIndex == 1) {
                        adapter.setEmptyView(errorView);
                    } else if (mPageIndex > 1) {
                        adapter.loadMoreFail();
                        isPull = false;
                    }
                } else {
                    if (mPageIndex == 1) {
                        adapter.setNewData(carList);
                        if (carList.size() < pageSize) {
                            adapter.loadMoreEnd();
                        }
                    } else if (mPageIndex > 1) {
                        adapter.addData(carList);
                        adapter.loadMoreComplete();
                    }
                    mPageIndex++;
                    isPull = false;

                    //收起键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                    }
                }
            }
        }));
    }

    //加载更多
    private void loadMore() {
        // Marks the request as load-more before it starts, so its reply appends instead of
        // clearing.
        isPull = true;
        //直接搜索
        if (inputStr != null && inputStr.length() > 0) {
            getCarsListFromSearch(mPageIndex, vehicleStatus, inputStr.toString());
        }
        //区域、企业、状态选择
        else if (departmentId != -1 || departmentName != null || enterpriseId.size() != 0 || statusId.size() != 0) {
            getCarsListFromAll(mPageIndex, statusId, null, departmentId, departmentName, enterpriseId);

        } else {
            //默认
            getCarsListFromServer(mPageIndex, vehicleStatus, deviceNos);
        }
    }

    @OnClick({R.id.search_voice_btn, R.id.button_sure, R.id.search_history_clean, R.id.check_car_back, R.id.area, R.id.company, R.id.status})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_voice_btn:
                recordPermission();
                break;
            case R.id.button_sure:
                //重置区域、企业、状态的显示
                areaText.setTextColor(getResources().getColor(R.color.color_7b7d87));
                areaImg.setImageResource(R.mipmap.seacrh_area_n);
                areaText.setText("区域");

                companyImg.setImageResource(R.mipmap.seacrh_company_n);
                companyText.setTextColor(getResources().getColor(R.color.color_7b7d87));
                companyText.setText("企业");

                statusImg.setImageResource(R.mipmap.seacrh_state_n);
                statusText.setTextColor(getResources().getColor(R.color.color_7b7d87));
                statusText.setText("状态");

                // Copies the box text into a new Editable so later typing does not change the
                // active query.
                inputStr = Editable.Factory.getInstance().newEditable(searchBtn.getText());
                mPageIndex = 1;
                // Empty text clears every filter and reloads the default list with the six status
                // codes. deviceNos is emptied in place, so the request then sends an empty list
                // rather than none.
                if (inputStr.length() == 0) {
                    //重置区域选择
                    departmentId = -1;
                    departmentName = null;
                    //重置企业选择
                    enterpriseId.clear();
                    //重置状态选择
                    statusId.clear();
                    vehicleStatus.clear();

                    if (deviceNos != null) {
                        deviceNos.clear();
                    }
                    Collections.addAll(vehicleStatus, 4, 5, 6, 7, 8, 9);
                    getCarsListFromServer(mPageIndex, vehicleStatus, deviceNos);
                } else {
                    //记录搜索历史
                    boolean hasData = hasData(searchBtn.getText().toString().trim());
                    if (!hasData) {
                        insertData(searchBtn.getText().toString().trim());
                        if (list.size() > 10) {
                            deleteData();
                        }
                    }

                    // A text search resets vehicleStatus to the six codes but leaves the area,
                    // company and status fields as they were; loadMore still follows the text
                    // because inputStr is non-empty.
                    vehicleStatus.clear();
                    Collections.addAll(vehicleStatus, 4, 5, 6, 7, 8, 9);
                    getCarsListFromSearch(mPageIndex, vehicleStatus, inputStr.toString());
                }

                // Hides the history panel and drops focus so the focus listener does not reopen
                // it.
                searchCarListSv.setVisibility(View.GONE);
                searchListview.setVisibility(View.GONE);
                searchHistory.setVisibility(View.GONE);
                searchHistoryClean.setVisibility(View.GONE);
                searchBtn.clearFocus();
                break;
            case R.id.search_history_clean:
                // Clearing writes the empty list back to preferences at once and refreshes the
                // history view.
                if (list != null) {
                    list.clear();
                    BaseApplication.mPref.put("records", list);
                    baseAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.check_car_back:
                finish();
                break;
            case R.id.area:
                Intent intent_area = new Intent(this, SearchCarAreaActivity.class);
                // The three pickers return through onActivityResult with request codes 12345, 123
                // and 1234 for area, company and status.
                startActivityForResult(intent_area, 12345);
                break;
            case R.id.company:
                Intent intent_company = new Intent(this, SearchCarCompanyActivity.class);
                startActivityForResult(intent_company, 123);
                break;
            case R.id.status:
                Intent intent_status = new Intent(this, SearchCarStatusActivity.class);
                startActivityForResult(intent_status, 1234);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each case acts only when the picker returned a data Intent; resultCode is not read.
        // Every accepted choice clears inputStr and reloads page 1 of the filter query, so later
        // paging follows the filters.
        switch (requestCode) {
            case 123:
                if (data != null) {
                    // Choosing companies or statuses with no area picked falls back to the same
                    // fixed department the default query uses.
                    if (departmentName == null || departmentId == -1) {
                        departmentName = "武汉市";
                        departmentId = 3;
                    }
                    index = data.getLongExtra("chosed_company_count", 0);
                    // The whole selection and its count are replaced and saved to preferences; the
                    // label shows the count, so three chosen companies read 企业(3).
                    enterpriseId = data.getIntegerArrayListExtra("chosed_company");
                    BaseApplication.mPref.put("all_enterprise_history", enterpriseId);
                    BaseApplication.mPref.put("all_enterprise_history_index", index);
                    companyImg.setImageResource(R.mipmap.seacrh_company_s);
                    companyText.setTextColor(getResources().getColor(R.color.color_3179e2));
                    companyText.setText("企业(" + index + ")");
                    inputStr = null;
                    getCarsListFromAll(1, statusId, null, departmentId, departmentName, enterpriseId);
                }
                break;
            case 1234:
                if (data != null) {
                    if (departmentName == null || departmentId == -1) {
                        departmentName = "武汉市";
                        departmentId = 3;
                    }
                    index_status = data.getLongExtra("chosed_status_count", 0);
                    statusId = data.getIntegerArrayListExtra("chosed_status");
                    BaseApplication.mPref.put("all_status_history", statusId);
                    BaseApplication.mPref.put("all_status_history_index", index_status);
                    statusImg.setImageResource(R.mipmap.seacrh_state_s);
                    statusText.setTextColor(getResources().getColor(R.color.color_3179e2));
                    statusText.setText("状态(" + index_status + ")");
                    inputStr = null;
                    getCarsListFromAll(1, statusId, null, departmentId, departmentName, enterpriseId);
                }
                break;
            case 12345:
                if (data != null) {
                    // Before an area query, a null status list is filled with the six codes the
                    // confirm button uses; an empty but non-null list is kept as it is.
                    if (statusId == null) {
                        statusId = new ArrayList<Integer>() {
                            {
                                add(4);
                                add(5);
                                add(6);
                                add(7);
                                add(8);
                                add(9);
                            }
                        };
                    }
                    departmentName = data.getStringExtra("chosed_area_name");
                    // A result without an id gives -1, which leaves the area out of the request.
                    departmentId = data.getIntExtra("chosed_area_id", -1);
                    areaText.setText(departmentName);
                    areaText.setTextColor(getResources().getColor(R.color.color_3179e2));
                    areaImg.setImageResource(R.mipmap.seacrh_area_s);
                    inputStr = null;
                    getCarsListFromAll(1, statusId, null, departmentId, departmentName, enterpriseId);
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    //手机返回键点击时
    @Override
    public void onBackPressed() {
        // Back first closes an open history panel and finishes the activity only when the panel is
        // already hidden.
        if (searchListview.getVisibility() == View.VISIBLE) {
            searchCarListSv.setVisibility(View.GONE);
            searchListview.setVisibility(View.GONE);
            searchHistory.setVisibility(View.GONE);
            searchHistoryClean.setVisibility(View.GONE);
            searchBtn.clearFocus();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the static context held by VoiceUtils and the voice text subscription, so neither
        // outlives this screen.
        VoiceUtils.mContext = null;
        if (voiceSubscription != null) {
            voiceSubscription.unsubscribe();
        }
    }

    private boolean hasData(String tempName) {
        // Exact, case-sensitive match on the trimmed text; a null list counts as no match.
        if (list != null) {
            return list.contains(tempName);
        } else {
            return false;
        }
    }

    //插入数据
    private void insertData(String tempName) {
        // Appends at the end, so index 0 is the oldest entry; the list is created if preferences
        // had none.
        if (list != null) {
            list.add(tempName);
        } else {
            list = new ArrayList<>();
            list.add(tempName);
        }
    }

    //删除最早的数据
    private void deleteData() {
        // Runs only after insertData has pushed the size past ten, so the list is not empty here.
        list.remove(0);
    }

    //显示搜索历史
    private void queryData(String tempName) {
        // Binds a new ArrayAdapter over the live list, so clearing the list and notifying
        // baseAdapter empties the view. It also writes the list to preferences, which is how
        // searches recorded since the last focus get saved.
        if (list != null) {
            baseAdapter = new ArrayAdapter<>(this, R.layout.item_search_history_list, list);
            searchListview.setAdapter(baseAdapter);
            baseAdapter.notifyDataSetChanged();
            BaseApplication.mPref.put("records", list);
        }
    }

    /**
     * EasyPermissions calls this method again once request code 1014 is granted, which starts
     * recognition without a second tap.
     */
    @AfterPermissionGranted(1014)
    private void recordPermission() {
        String perm = Manifest.permission.RECORD_AUDIO;
        if (EasyPermissions.hasPermissions(SearchCarListActivity.this, perm)) {
            VoiceUtils.voiceRecognition(this);
            // Registering only once keeps later taps from adding more subscriptions, so each
            // recognized text reaches the box a single time.
            if (observable == null) {
                observable = RxBus.$().register("tag_text_for_voice");
                voiceSubscription = observable.observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<String>() {
                            @Override
                            public void call(String s) {
                                // Recognized text only fills the box, on the main thread because
                                // it touches a view; the search still runs from the confirm
                                // button.
                                if (searchBtn != null) {
                                    searchBtn.setText(s);
                                }
                            }
                        });
            }
        } else {
            String string = "需要录音权限才可以进行语音搜索";
            // Shows the rationale message and asks for the permission under request code 1014.
            EasyPermissions.requestPermissions(SearchCarListActivity.this, string,
                    1014, perm);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1014:
                // Results for 1014 are handed to EasyPermissions, which calls onPermissionsGranted
                // or onPermissionsDenied and reruns methods annotated for that code.
                EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        switch (requestCode) {
            case 1014:
                // recordPermission is rerun by its annotation, which starts recognition.
                break;
            default:
                break;
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        switch (requestCode) {
            case 1014:
                // The dialog message names the recording permission only when ErrorDiagnosisUtil's
                // check fails; otherwise it gets an empty string.
                boolean recordPermissionCheck = ErrorDiagnosisUtil.recordPermissionCheck(this);
                String msg = "";
                if (!recordPermissionCheck) {
                    Toasts.showSingleShort("录音权限获取失败");
                    msg = "录音";
                }
                // Stores the request code in preferences before showing the missing-permission
                // dialog.
                BaseApplication.mPref.putInt("record_request_code_permission", 1014);
                PermissionUtil.showMissingPermissionDialog(this,msg);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and click handler only after super.onCreate has returned.
        ButterKnife.bind(this);
    }

}
