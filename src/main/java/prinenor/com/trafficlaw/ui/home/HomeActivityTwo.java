/*
 * Home screen that, on start, points the shared host URL fields at the base url saved in
 * preferences, starts JPush, and fetches the user's grid labels, a tree-shaped menu, a flat
 * permission list and the region list. The menu tree decides which of three tile grids are shown
 * and which screen each tile opens. The flat list fills the public static permission flags, and
 * the region reply fills the first region's id and name. A location and storage permission request
 * leads, once granted, to a single upload of the current position. Each request's subscription is
 * handed to the inherited rxManager.
 */
package prinenor.com.trafficlaw.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.amap.api.maps.model.LatLng;
import com.prinenor.commonlibrary.base.BaseApplication;
import com.prinenor.commonlibrary.utils.StatusBarUtil;
import com.prinenor.commonlibrary.utils.toast.Toasts;
import com.tencent.bugly.beta.Beta;

import prinenor.com.trafficlaw.R;
import prinenor.com.trafficlaw.config.Constants;
import prinenor.com.trafficlaw.data.network.GlobalUrls;
import prinenor.com.trafficlaw.data.network.model.data_authority_menu.AuthorityMenuApiHelper;
import prinenor.com.trafficlaw.data.network.model.data_case.CaseApiHelper;
import prinenor.com.trafficlaw.data.network.model.data_send_position.SendPositionApiHelper;
import prinenor.com.trafficlaw.data.network.model.data_statistics.StatisticsApiHelper;
import prinenor.com.trafficlaw.data.network.model.requestEntity.GetRegionRequestEntity;
import prinenor.com.trafficlaw.data.network.model.requestEntity.SendPositionReqEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.AuthorityMenuNotTreeResponseEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.AuthorityMenuResponseEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.GetGridNumberResponseEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.GetRegionResponseEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.PlayVideoResEntity;
import prinenor.com.trafficlaw.data.network.rx.BaseObserver;
import prinenor.com.trafficlaw.ui.base.BaseActivity;
import prinenor.com.trafficlaw.ui.checkEnterprise.CheckEnterpriseActivity;
import prinenor.com.trafficlaw.ui.home.adapter.DataAdapter;
import prinenor.com.trafficlaw.ui.home.adapter.EventAdapter;
import prinenor.com.trafficlaw.ui.home.adapter.MonitoringAdapter;
import prinenor.com.trafficlaw.ui.lawCase.CaseListActivity;
import prinenor.com.trafficlaw.ui.message.MessageActivity;
import prinenor.com.trafficlaw.ui.mine.MineActivity;
import prinenor.com.trafficlaw.ui.oneKeyCheckFake.CheckFakeActivity;
import prinenor.com.trafficlaw.ui.publishcase.activity.PublicCaseActivityTwo;
import prinenor.com.trafficlaw.ui.realTimeMonitoring.CheckCredentials.CheckCredentialsActivity;
import prinenor.com.trafficlaw.ui.realTimeMonitoring.SearchCar.SearchCarActivityTwo;
import prinenor.com.trafficlaw.ui.realTimeMonitoring.SearchConsumptivePoint.SearchConsumptivePointActivity;
import prinenor.com.trafficlaw.ui.realTimeMonitoring.SearchWorkPlace.SearchWorkPlaceActivity;
import prinenor.com.trafficlaw.ui.realTimeMonitoring.VideoMonitoring.VideoMonitoringVehicleListActivity;
import prinenor.com.trafficlaw.ui.statisticalReport.StatisticalReportActivityTwo;
import prinenor.com.trafficlaw.utils.DoubleClickExitHelper;
import prinenor.com.trafficlaw.utils.ErrorDiagnosisUtil;
import prinenor.com.trafficlaw.utils.LocationUtil;
import prinenor.com.trafficlaw.utils.PermissionUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import rx.Subscription;

/**
 * Activity behind the home grids; it also receives the EasyPermissions grant and deny callbacks
 * for request code 1016.
 */
public class HomeActivityTwo extends BaseActivity implements EasyPermissions.PermissionCallbacks {
    /**
     * Public static URL holders. initData sets four of them (HOST4, HOST_MESSAGE,
     * TEST_AUTHORITY_MENU and HOST_PIC) from the stored base url, and overwrites them each time it
     * runs.
     */
    public static String TEST_AUTHORITY_MENU;
    public static String TEST_HOST_PIC;
    public static String HOST_PIC;
    public static String FINAL_HOST_PIC;
    public static String HOST_MESSAGE;
    public static String HOST4;
    public static String OFFICIALAPI_ZTC;

    private DoubleClickExitHelper doubleClickExitHelper;
    protected LatLng latLng;
    /**
     * Holds the tree-shaped menu reply. getAuthorityMenu replaces this list with the server's
     * list, and the three click listeners read it again on every tap.
     */
    private List<AuthorityMenuResponseEntity.DataBean> mDataBean = new ArrayList<>();
    private DataAdapter mDataAdapter;
    private MonitoringAdapter mMonitoringAdapter;
    private EventAdapter mEventAdapter;
    /**
     * Grid of the section whose child-menu name matches the first literal in getAuthorityMenu. It
     * is made visible only when that section exists.
     */
    @BindView(R.id.recycler_view_data)
    RecyclerView recyclerViewData;
    /**
     * Index of each section inside the first menu entry's child list. It is recomputed on every
     * tap, so it follows the current mDataBean and not an older one.
     */
    private int itemPositionData;
    private int itemPositionMonitoring;
    private int itemPositionEvent;
    private String statisticReport = "111";
    @BindView(R.id.recycler_view_monitoring)
    RecyclerView recyclerViewMonitoring;
    @BindView(R.id.recycler_view_event)
    RecyclerView recyclerViewEvent;


    /**
     * User id read from preferences in initData, or -1 when none is stored, and sent to
     * getGridLabel.
     */
    private int id;
    private String userName;
    private String gridName;
    //一键排查
    @BindView(R.id.one_key_check_fake)
    Button oneKeyCheckFake;
    //消息
    @BindView(R.id.message)
    Button message;
    //我的
    @BindView(R.id.mine)
    Button mine;
    /**
     * Dividers that are shown together with their matching grid when the menu contains that
     * section.
     */
    @BindView(R.id.divider_line_1)
    View dividerLine1;
    @BindView(R.id.divider_line_2)
    View dividerLine2;
    @BindView(R.id.divider_line_3)
    View dividerLine3;
    private boolean resumeFlag = false;

    /**
     * 权限
     */
    public static int tongjibaobiao;//统计报表
    /**
     * Each flag holds the getIsPermission value of the flat menu item whose url equals the code
     * tested in saveIsPermission. A flag stays 0 until a matching item arrives.
     */
    public static int chaqiye;//查企业
    public static int chache;//查车辆
    public static int chagongdi;//查工地、
    public static int chaxiaonadian;//查消纳点
    public static int shipinjiankong;//视频监控、
    public static int fabuanjian;//发布案件、
    public static int anjian;//案件
    public static int quyuchutuliang;//区域出土量
    public static int quyuxiaonaliang;//区域消纳量、
    public static int quyukeyigongdi;//区域可疑工地、
    public static int quyukeyixiaonadian;//区域可疑消纳点、
    public static int quyuweimibi;//区域密闭率、
    public static int quyuchaosulv;//区域超速率、
    public static int chutuliangzuiduoqiye;//出土量最多企业、
    public static int chutuliangzuishaoqiye;//出土量最少企业、
    public static int weimibilvzuigaoqiye;//未密闭率高企业、
    public static int weimibilvzuidiqiye;//未密闭率低企业、
    public static int chaosulvzuigaoqiye;//超速率高企业、
    public static int chaosulvzuidiqiye;//超速率低企业、
    public static int chutuliangzuiduogongdi;//出土量最多工地、
    public static int chutuliangzuishaogongdi;//出土量最少工地、
    public static int tiqianchutugongdi;//提前出土工地、
    public static int gongdichutuqingkuang;//工地出土情况、
    public static int heigongdishu;//黑工地数、
    public static int xiaonaliangzuiduoxiaonadian;//消纳量最多消纳点、
    public static int xiaonaliangzuishaoxiaonadian;//消纳量最少消纳点、
    public static int shangxianshichangzuigaocheliang;//上限时长最高车辆、
    public static int shangxianshichangzuidicheliang;//上限时长最低车辆、
    public static int weimibishichangzuigaocheliang;//未密闭时长最高车辆、
    public static int weimibishichangzuidicheliang;//未密闭时长最低车辆、
    public static int chaosushichangzuigaocheliang;//超速时长最高车辆、
    public static int chaosushichangzuidicheliang;//超速时长最低车辆、
    public static int chaozaishichangzuigaocheliang;//超载时长最高车辆、
    public static int chaozaishichangzuidicheliang;//超载时长最低车辆、
    public static int yizhuangshebeicheliangtongji;//已装设备车辆统计
    public static int zhongdianjiankongquyu;//重点监控区域、
    /**
     * Taken from element 0 of the region reply. It stays 0, or null for the name, until that reply
     * arrives.
     */
    public static int firstRegionId; //第一个区域的id
    public static String firstRegionName; //第一个区域的名称

    @Override
    protected int getLayoutId() {
        // Layout that holds the three RecyclerViews, the dividers and the three bottom buttons
        // bound below.
        return R.layout.activity_home_two;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    public void initData(Bundle bundle) {

        // The stored tenant id picks the map centre. For 102 or 213 the Constants coordinates are
        // replaced before LocationUtil.initLocation runs. For any other value, or -1 when no id is
        // stored, Constants keeps whatever values it already holds.
        if (BaseApplication.mPref.getInt("tenant_id",-1)==102){
            Constants.WUHAN_LAT = "30.549825";
            Constants.WUHAN_LNG = "114.287982";
        }else if(BaseApplication.mPref.getInt("tenant_id",-1)==213){
            Constants.WUHAN_LAT = "30.704602";
            Constants.WUHAN_LNG = "111.293753";
        }
        LocationUtil.initLocation();

        // An empty string is the fallback, so every host below then becomes empty and HOST_PIC
        // becomes just "attfile".
        String url  = BaseApplication.mPref.get("url","");

        HOST4 = url;
        // The suffix is appended without a separator, so the stored url must already end with one.
        // For example, "abc/" gives "abc/attfile".
        HOST_PIC = url+ "attfile";
        HOST_MESSAGE = url;
        TEST_AUTHORITY_MENU = url;

        // All three GlobalUrls hosts share the same base url, so every request made after this
        // point goes to that server.
        GlobalUrls.HOST = url;
        GlobalUrls.HOST2 = url;
        GlobalUrls.LXHOST = url;


        Log.e("homeActivityTwo", " HOST4 = " + HOST4);
        Log.e("homeActivityTwo", " HOST_PIC = " + HOST_PIC);
        Log.e("homeActivityTwo", " HOST_MESSAGE = " + HOST_MESSAGE);
        Log.e("homeActivityTwo", " TEST_AUTHORITY_MENU = " + TEST_AUTHORITY_MENU);

        Log.e("homeActivityTwo", " HOST = " + GlobalUrls.HOST);
        Log.e("homeActivityTwo", " HOST2 = " + GlobalUrls.HOST2);
        Log.e("homeActivityTwo", " LXHOST = " + GlobalUrls.LXHOST);
        // JPush is resumed, put in debug mode and initialised in this order each time initData
        // runs. The tags and alias set later in getGridLabel depend on this setup.
        JPushInterface.resumePush(this);
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
        id = BaseApplication.mPref.getInt("id", -1);
        Log.e("HOME---ID", " " + id);
        // Fetches the grid labels for this user id, and the reply sets the push tags and alias.
        getGridLabel(id);
    }


    @Override
    public void initView() {
        // Asks for the permissions, or when they are already granted sends the position at once.
        // After that, the exit helper is made for the back key handling in onKeyDown.
        locationAndStorageAndRecordPermission();
        doubleClickExitHelper = new DoubleClickExitHelper(this);
    }

    @Override
    public void doBusiness(Context context) {
        // Asks Bugly's Beta module for an upgrade check.
        Beta.checkUpgrade(false, false);
        Log.e("doBusiness", "====");
        // The three requests below are started one after another and run independently, so their
        // replies may arrive in any order. Each one writes only its own fields.
        getAuthorityMenu(2);
        getAuthorityMenuNotTree(2);
        getFirstRegionNameId();

    }

    /**
     * 获取regionId
     */
    private void getFirstRegionNameId() {
        StatisticsApiHelper apiHelper = new StatisticsApiHelper();
        GetRegionRequestEntity entity = new GetRegionRequestEntity();
        entity.setApp_Key("wh_ztc");

        BaseObserver<List<GetRegionResponseEntity.DataBean>> baseObserver = new BaseObserver<List<GetRegionResponseEntity.DataBean>>() {
            @Override
            protected void onErrorMsg(String msg) {

            }

            @Override
            public void onNext(List<GetRegionResponseEntity.DataBean> dataBeen) {
                firstRegionId = dataBeen.get(0).getId();
                firstRegionName = dataBeen.get(0).getName();
            }
        };
        Subscription subscription = apiHelper.getRegion(entity)
                .subscribe(baseObserver);
        rxManager.add(subscription);
    }

    /**
     * 获取非树形的权限菜单，保存各项权限
     *
     * @param MenuType
     */
    private void getAuthorityMenuNotTree(int MenuType) {

        AuthorityMenuApiHelper authorityMenuApiHelper = new AuthorityMenuApiHelper();

        BaseObserver<List<AuthorityMenuNotTreeResponseEntity.DataBean>> baseObserver = new BaseObserver<List<AuthorityMenuNotTreeResponseEntity.DataBean>>() {
            @Override
            protected void onErrorMsg(String msg) {

            }

            @Override
            public void onNext(List<AuthorityMenuNotTreeResponseEntity.DataBean> dataBeen) {
                saveIsPermission(dataBeen);
            }
        };

        Subscription subscription = authorityMenuApiHelper.getAuthorityMenuNotTree(MenuType)
                .subscribe(baseObserver);
        rxManager.add(subscription);
    }

    /**
     * Walks the flat list and matches each item's url against fixed codes. The item's isPermission
     * goes into the flag for that code. Urls that match no code are skipped. When a url appears
     * twice, the later item wins because the loop runs in list order. For example, an item with
     * url "121" and isPermission 1 sets chache to 1. An empty list leaves every flag unchanged.
     */
    private void saveIsPermission(List<AuthorityMenuNotTreeResponseEntity.DataBean> dataBean) {
        for (int i = 0, size = dataBean.size(); i < size; i++) {
            String Url = dataBean.get(i).getUrl();
            int isPermission = dataBean.get(i).getIsPermission();
            // Each comparison calls equals on the literal, so an item with a null url matches
            // nothing.
            if ("111".equals(Url)) {
                tongjibaobiao = isPermission;//统计报表
            } else if ("112".equals(Url)) {
                chaqiye = isPermission;//查企业
            } else if ("121".equals(Url)) {
                chache = isPermission;//查车辆
            } else if ("122".equals(Url)) {
                chagongdi = isPermission;//查工地、
            } else if ("123".equals(Url)) {
                chaxiaonadian = isPermission;//查消纳点
            } else if ("124".equals(Url)) {
                shipinjiankong = isPermission;//视频监控、
            } else if ("131".equals(Url)) {
                fabuanjian = isPermission;//发布案件、
            } else if ("132".equals(Url)) {
                anjian = isPermission;//案件
            } else if ("11111".equals(Url)) {
                quyuchutuliang = isPermission;//区域出土量
            } else if ("11112".equals(Url)) {
                quyuxiaonaliang = isPermission;//区域消纳量、
            } else if ("11113".equals(Url)) {
                quyukeyigongdi = isPermission;//区域可疑工地、
            } else if ("11114".equals(Url)) {
                quyukeyixiaonadian = isPermission;//区域可疑消纳点、
            } else if ("11115".equals(Url)) {
                quyuweimibi = isPermission;//区域密闭率、
            } else if ("11116".equals(Url)) {
                quyuchaosulv = isPermission;//区域超速率、
            } else if ("11121".equals(Url)) {
                chutuliangzuiduoqiye = isPermission;//出土量最多企业、
            } else if ("11122".equals(Url)) {
                chutuliangzuishaoqiye = isPermission;//出土量最少企业、
            } else if ("11123".equals(Url)) {
                weimibilvzuigaoqiye = isPermission;//未密闭率高企业、
            } else if ("11124".equals(Url)) {
                weimibilvzuidiqiye = isPermission;//未密闭率低企业、
            } else if ("11125".equals(Url)) {
                chaosulvzuigaoqiye = isPermission;//超速率高企业、
            } else if ("11126".equals(Url)) {
                chaosulvzuidiqiye = isPermission;//超速率低企业、
            } else if ("11131".equals(Url)) {
                chutuliangzuiduogongdi = isPermission;//出土量最多工地、
            } else if ("11132".equals(Url)) {
                chutuliangzuishaogongdi = isPermission;//出土量最少工地、
            } else if ("11133".equals(Url)) {
                tiqianchutugongdi = isPermission;//提前出土工地、
            } else if ("11134".equals(Url)) {
                gongdichutuqingkuang = isPermission;//工地出土情况、
            } else if ("11135".equals(Url)) {
                heigongdishu = isPermission;//黑工地数、
            } else if ("11141".equals(Url)) {
                xiaonaliangzuiduoxiaonadian = isPermission;//消纳量最多消纳点、
            } else if ("11142".equals(Url)) {
                xiaonaliangzuishaoxiaonadian = isPermission;//消纳量最少消纳点、
            } else if ("11151".equals(Url)) {
                shangxianshichangzuigaocheliang = isPermission;//上限时长最高车辆、
            } else if ("11152".equals(Url)) {
                shangxianshichangzuidicheliang = isPermission;//上限时长最低车辆、
            } else if ("11153".equals(Url)) {
                weimibishichangzuigaocheliang = isPermission;//未密闭时长最高车辆、
            } else if ("11154".equals(Url)) {
                weimibishichangzuidicheliang = isPermission;//未密闭时长最低车辆、
            } else if ("11155".equals(Url)) {
                chaosushichangzuigaocheliang = isPermission;//超速时长最高车辆、
            } else if ("11156".equals(Url)) {
                chaosushichangzuidicheliang = isPermission;//超速时长最低车辆、
            } else if ("11157".equals(Url)) {
                chaozaishichangzuigaocheliang = isPermission;//超载时长最高车辆、
            } else if ("11158".equals(Url)) {
                chaozaishichangzuidicheliang = isPermission;//超载时长最低车辆、
            } else if ("11159".equals(Url)) {
                yizhuangshebeicheliangtongji = isPermission;//已装设备车辆统计
            } else if ("11161".equals(Url)) {
                zhongdianjiankongquyu = isPermission;//重点监控区域、

            }

        }


    }

    /**
     * Shows the loading dialog, then requests the menu tree for the given type. The dialog is
     * dismissed on error and on success alike. Only element 0 of the reply is read: the names of
     * its child menus choose which grids appear, and those children's own child menus supply the
     * tiles.
     */
    private void getAuthorityMenu(int MenuType) {
        showDialog(R.string.loading, 1);
        AuthorityMenuApiHelper authorityMenuApiHelper = new AuthorityMenuApiHelper();

        BaseObserver<List<AuthorityMenuResponseEntity.DataBean>> baseObserver = new BaseObserver<List<AuthorityMenuResponseEntity.DataBean>>() {
            @Override
            protected void onErrorMsg(String msg) {
                dismissDialog();

            }

            @Override
            public void onNext(List<AuthorityMenuResponseEntity.DataBean> dataBeen) {
                dismissDialog();
                mDataBean = dataBeen;
                // A grid and its divider are only ever turned visible here, never hidden. For
                // example, children named with the first and third literals show the first and
                // third grids and leave the monitoring grid as the layout set it.
                for (int i = 0; i < mDataBean.get(0).getChildMenu().size(); i++) {
                    if ("数据应用".equals(mDataBean.get(0).getChildMenu().get(i).getName())) {
                        recyclerViewData.setVisibility(View.VISIBLE);
                        dividerLine1.setVisibility(View.VISIBLE);
                    } else if ("实时监控".equals(mDataBean.get(0).getChildMenu().get(i).getName())) {
                        recyclerViewMonitoring.setVisibility(View.VISIBLE);
                        dividerLine2.setVisibility(View.VISIBLE);
                    } else if ("案件管理".equals(mDataBean.get(0).getChildMenu().get(i).getName())) {
                        recyclerViewEvent.setVisibility(View.VISIBLE);
                        dividerLine3.setVisibility(View.VISIBLE);
                    }
                }
                // All three adapters get the whole reply list rather than one section each.
                mDataAdapter = new DataAdapter(HomeActivityTwo.this, mDataBean);
                mMonitoringAdapter = new MonitoringAdapter(HomeActivityTwo.this, mDataBean);
                mEventAdapter = new EventAdapter(HomeActivityTwo.this, mDataBean);
                // Three columns per row. The span lookup gives the header the full span count (3),
                // so the header sits alone on the first row and the other items follow three per
                // row after it.
                final GridLayoutManager gridLayoutManager = new GridLayoutManager(HomeActivityTwo.this, 3);
                gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        // The lookup calls the adapter when it runs, so mDataAdapter must be set
                        // before the RecyclerView lays out. It is assigned a few lines above.
                        return mDataAdapter.isHeaderView(position) ? gridLayoutManager.getSpanCount() : 1;
                    }
                });

                final GridLayoutManager gridLayoutManagerMonitoring = new GridLayoutManager(HomeActivityTwo.this, 3);
                gridLayoutManagerMonitoring.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        return mMonitoringAdapter.isHeaderView(position) ? gridLayoutManagerMonitoring.getSpanCount() : 1;
                    }
                });

                final GridLayoutManager gridLayoutManagerEvent = new GridLayoutManager(HomeActivityTwo.this, 3);
                gridLayoutManagerEvent.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        return mEventAdapter.isHeaderView(position) ? gridLayoutManagerEvent.getSpanCount() : 1;
                    }
                });

                recyclerViewData.setLayoutManager(gridLayoutManager);
                recyclerViewData.setAdapter(mDataAdapter);

                recyclerViewMonitoring.setLayoutManager(gridLayoutManagerMonitoring);
                recyclerViewMonitoring.setAdapter(mMonitoringAdapter);

                recyclerViewEvent.setLayoutManager(gridLayoutManagerEvent);
                recyclerViewEvent.setAdapter(mEventAdapter);

                // Each header is inflated with its RecyclerView as parent but not attached to it,
                // so it gets suitable layout params. The adapter then places it through
                // addHeaderView.
                View headerData = LayoutInflater.from(HomeActivityTwo.this).inflate(R.layout.item_home_header, recyclerViewData, false);
                View headerMonitoring = LayoutInflater.from(HomeActivityTwo.this).inflate(R.layout.item_home_monitoring_header, recyclerViewMonitoring, false);
                View headerEvent = LayoutInflater.from(HomeActivityTwo.this).inflate(R.layout.item_home_event_header, recyclerViewEvent, false);
                mDataAdapter.addHeaderView(headerData);
                mMonitoringAdapter.addHeaderView(headerMonitoring);
                mEventAdapter.addHeaderView(headerEvent);
                // Headers were added after setAdapter, so each adapter is told to redraw. Without
                // this, the headers would not appear until the next change.
                mDataAdapter.notifyDataSetChanged();
                mMonitoringAdapter.notifyDataSetChanged();
                mEventAdapter.notifyDataSetChanged();
                // Finds the data section's index in the first entry's child list, then reads the
                // url of the clicked tile in that section. When several children carry the same
                // name, the last one is used. When none does, the index keeps its earlier value,
                // which starts at 0.
                mDataAdapter.setOnItemClickListener(new DataAdapter.OnItemClickListener() {
                    @Override
                    public void onClick(int position) {
                        for (int i = 0; i < mDataBean.get(0).getChildMenu().size(); i++) {
                            if ("数据应用".equals(mDataBean.get(0).getChildMenu().get(i).getName())) {
                                itemPositionData = i;
                            }
                        }
                        // For code "111", the section's index is passed to the report screen in
                        // the extra "menu_position". Other codes open nothing.
                        if ("111".equals(mDataBean.get(0).getChildMenu().get(itemPositionData).getChildMenu().get(position).getUrl())) {
                            Intent intent1 = new Intent(HomeActivityTwo.this, StatisticalReportActivityTwo.class);
                            Bundle bundle = new Bundle();
                            // The receiving screen gets the section index, not the position of the
                            // tapped tile.
                            bundle.putInt("menu_position", itemPositionData);
                            intent1.putExtras(bundle);
                            startActivity(intent1);
                        } else if ("112".equals(mDataBean.get(0).getChildMenu().get(itemPositionData).getChildMenu().get(position).getUrl())) {

                            Intent intent2 = new Intent(HomeActivityTwo.this, CheckEnterpriseActivity.class);
                            startActivity(intent2);
                        }
                    }
                });
                // Same lookup for the monitoring section. Codes 121 to 125 each open one search,
                // video or credential-check screen, and any other url is ignored.
                mMonitoringAdapter.setOnItemClickListener(new MonitoringAdapter.OnItemClickListener() {
                    @Override
                    public void onClick(int position) {
                        for (int i = 0; i < mDataBean.get(0).getChildMenu().size(); i++) {
                            if ("实时监控".equals(mDataBean.get(0).getChildMenu().get(i).getName())) {
                                itemPositionMonitoring = i;
                            }
                        }

                        //查车辆
                        if ("121".equals(mDataBean.get(0).getChildMenu().get(itemPositionMonitoring).getChildMenu().get(position).getUrl())) {

                            Intent intentCheckCar = new Intent(HomeActivityTwo.this, SearchCarActivityTwo.class);
                            startActivity(intentCheckCar);
                            //查工地
                        } else if ("122".equals(mDataBean.get(0).getChildMenu().get(itemPositionMonitoring).getChildMenu().get(position).getUrl())) {

                            Intent intentCheckSite = new Intent(HomeActivityTwo.this, SearchWorkPlaceActivity.class);
                            startActivity(intentCheckSite);
                            //查消纳点
                        } else if ("123".equals(mDataBean.get(0).getChildMenu().get(itemPositionMonitoring).getChildMenu().get(position).getUrl())) {

                            Intent intentCheckUnload = new Intent(HomeActivityTwo.this, SearchConsumptivePointActivity.class);
                            startActivity(intentCheckUnload);

                            //视频监控
                        } else if ("124".equals(mDataBean.get(0).getChildMenu().get(itemPositionMonitoring).getChildMenu().get(position).getUrl())) {

                            Intent intentVideoMonitoring = new Intent(HomeActivityTwo.this, VideoMonitoringVehicleListActivity.class);
                            startActivity(intentVideoMonitoring);

                            //查核验
                        } else if ("125".equals(mDataBean.get(0).getChildMenu().get(itemPositionMonitoring).getChildMenu().get(position).getUrl())) {
                            Intent intentVideoMonitoring = new Intent(HomeActivityTwo.this, CheckCredentialsActivity.class);
                            startActivity(intentVideoMonitoring);
                        }
                    }
                });
                // Same lookup for the case section. Code "131" opens the publish screen, "132"
                // opens the case list, and any other url does nothing.
                mEventAdapter.setOnItemClickListener(new EventAdapter.OnItemClickListener() {
                    @Override
                    public void onClick(int position) {
                        for (int i = 0; i < mDataBean.get(0).getChildMenu().size(); i++) {
                            if ("案件管理".equals(mDataBean.get(0).getChildMenu().get(i).getName())) {
                                itemPositionEvent = i;
                            }
                        }

                        //发布案件
                        if ("131".equals(mDataBean.get(0).getChildMenu().get(itemPositionEvent).getChildMenu().get(position).getUrl())) {

                            Intent intentPublishCase = new Intent(HomeActivityTwo.this, PublicCaseActivityTwo.class);
                            startActivity(intentPublishCase);
                            //案件列表
                        } else if ("132".equals(mDataBean.get(0).getChildMenu().get(itemPositionEvent).getChildMenu().get(position).getUrl())) {
                            Intent intentCaseList = new Intent(HomeActivityTwo.this, CaseListActivity.class);
                            startActivity(intentCaseList);
                        }
                    }
                });
            }


        };

        // Hands the subscription to rxManager just like the other requests. The dialog above stays
        // open until this observer gets a reply or an error.
        Subscription subscription = authorityMenuApiHelper.getAuthorityMenu(MenuType)
                .subscribe(baseObserver);
        rxManager.add(subscription);
    }


    /**
     * ButterKnife routes the three bottom buttons here, and each one starts its own screen with no
     * extras.
     */
    @OnClick({R.id.one_key_check_fake, R.id.message, R.id.mine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //一键排查
            case R.id.one_key_check_fake:
                Intent intentOKCF = new Intent(this, CheckFakeActivity.class);
                startActivity(intentOKCF);
                break;

            //消息
            case R.id.message:
                Intent intentMessage = new Intent(this, MessageActivity.class);
                startActivity(intentMessage);
                break;

            //我的
            case R.id.mine:
                Intent intentMine = new Intent(this, MineActivity.class);
                startActivity(intentMine);
                break;


        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled;
        // On back, the cached regions in mDataCache are cleared first, and then
        // DoubleClickExitHelper decides whether the key is used up. Every other key goes to the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            mDataCache.removeAllRegions();
            handled = doubleClickExitHelper.onKeyDown(keyCode, event);
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    /**
     * 定位与存储权限
     */
    @AfterPermissionGranted(1016)
    private void locationAndStorageAndRecordPermission() {
        String[] perms = {android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION,//定位权限
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE}; //读写权限

        if (EasyPermissions.hasPermissions(this, perms)) {
            LocationUtil.initLocation();
            latLng = LocationUtil.getLocation();
            // There is no fix yet, so nothing is sent.
            if (latLng == null) {
                return;
            }
            // A fix of exactly 0,0 in both coordinates is treated as no fix and is not sent.
            if (latLng.latitude == 0 && latLng.longitude == 0) {
                return;
            }
            sendPosition(latLng);
        } else {
            EasyPermissions.requestPermissions(this, "软件需要定位和存储权限", 1016, perms);
        }
    }

    /**
     * 向服务器传位置
     */
    private void sendPosition(LatLng latLng) {
        double lat = latLng.latitude;
        double lng = latLng.longitude;

        SendPositionReqEntity reqEntity = new SendPositionReqEntity();
        reqEntity.setLat(lat);
        reqEntity.setLng(lng);

        SendPositionApiHelper helper = new SendPositionApiHelper();
        Subscription subscription = helper.sendPosition(reqEntity)
                .subscribe(new BaseObserver<PlayVideoResEntity>() {
                    @Override
                    protected void onErrorMsg(String msg) {
                    }

                    @Override
                    public void onNext(PlayVideoResEntity playVideoResEntity) {
                    }
                });
        rxManager.add(subscription);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only request 1016 is handed to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied. Other request codes stop after the superclass call.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1016:
                EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        switch (requestCode) {
            case 1016: {
                LocationUtil.initLocation();
                latLng = LocationUtil.getLocation();
                if (latLng != null) {
                    if (latLng.latitude == 0 && latLng.longitude == 0) {
                        break;
                    }
                    sendPosition(latLng);
                }
                Toasts.showSingleShort("获取存储权限成功");
            }
            break;
            default:
                break;
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        switch (requestCode) {
            case 1016: {
                String permissionString = "";
                boolean receivePermission = ErrorDiagnosisUtil.locationPermissionCheck(this);
                boolean writePermission = ErrorDiagnosisUtil.writePermissionCheck(this);
                if (!receivePermission && !writePermission) {
                    Toasts.showSingleShort("定位,存储权限获取失败");
                    permissionString = "定位,存储";
                } else if (!receivePermission || !writePermission) {
                    if (!receivePermission) {
                        Toasts.showSingleShort("定位权限获取失败");
                        permissionString = "定位";
                    } else if (!writePermission) {
                        Toasts.showSingleShort("存储权限获取失败");
                        permissionString = "存储";
                    }
                }
                BaseApplication.mPref.putInt("request_code_permission", 1016);
                PermissionUtil.showMissingPermissionDialog(this, permissionString);
            }
            break;
            default:
                break;
        }
    }

    @Override
    public void setStatusBar() {
        // Colours the status bar with the app's header colour and an alpha of 0.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.color_3a62ac), 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binds the @BindView fields and @OnClick handler to this activity's views after the
        // superclass has run.
        ButterKnife.bind(this);


    }

    /**
     * Fetches grid entries for the user id. Every cloud name, with '-' changed to '_', goes into a
     * set that becomes the JPush tags, and the user name of element 0 becomes the alias. Both
     * calls use sequence 1.
     */
    private void getGridLabel(int id) {
        CaseApiHelper caseApiHelper = new CaseApiHelper();
        BaseObserver<List<GetGridNumberResponseEntity.DataBean>> baseObserver = new BaseObserver<List<GetGridNumberResponseEntity.DataBean>>(this, true) {
            @Override
            protected void onErrorMsg(String msg) {
            }

            @Override
            public void onNext(List<GetGridNumberResponseEntity.DataBean> dataBean) {
                Set<String> department = new HashSet<>();
                for (int i = 0; i < dataBean.size(); i++) {
                    // An entry with no cloud map leaves gridName at its earlier value, and that
                    // value is added again. The HashSet drops duplicates, so for names "a-b",
                    // "a-b", "c" the tags become {"a_b", "c"}.
                    if (null != dataBean.get(i).get_CloadMap()) {
                        gridName = dataBean.get(i).get_CloadMap().getCloudName().replaceAll("-", "_");
                    }
                    department.add(gridName);
                }

                // The alias is built only from the first entry's user name.
                userName = dataBean.get(0).getUserName().replaceAll("-", "_");

                JPushInterface.setTags(HomeActivityTwo.this, 1, department);
                JPushInterface.setAlias(HomeActivityTwo.this, 1, userName);

            }
        };
        Subscription subscribe = caseApiHelper.getGridNumber(id)
                .subscribe(baseObserver);
        rxManager.add(subscribe);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
