/*
 * Home screen that registers the device for push messages and opens each feature screen. initData
 * starts JPush, reads the stored user id and requests that user's grid entries; the grid (cloud)
 * names become push tags and the first entry's user name becomes the alias, with hyphens turned
 * into underscores. initView asks for location and storage permissions under request code 1016 and
 * starts location once they are granted. On denial, the activity works out which group was
 * refused, saves the code to preferences and shows a dialog. The back key is routed to a
 * double-click exit helper.
 */
package prinenor.com.trafficlaw.ui.home;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.prinenor.commonlibrary.base.BaseApplication;
import com.prinenor.commonlibrary.utils.StatusBarUtil;
import com.prinenor.commonlibrary.utils.toast.Toasts;

import prinenor.com.trafficlaw.R;
import prinenor.com.trafficlaw.data.network.model.data_case.CaseApiHelper;
import prinenor.com.trafficlaw.data.network.model.responseEntity.GetGridNumberResponseEntity;
import prinenor.com.trafficlaw.data.network.rx.BaseObserver;
import prinenor.com.trafficlaw.ui.base.BaseActivity;
import prinenor.com.trafficlaw.ui.checkEnterprise.CheckEnterpriseActivity;
import prinenor.com.trafficlaw.ui.lawCase.CaseListActivity;
import prinenor.com.trafficlaw.ui.message.MessageActivity;
import prinenor.com.trafficlaw.ui.mine.MineActivity;
import prinenor.com.trafficlaw.ui.oneKeyCheckFake.CheckFakeActivity;
import prinenor.com.trafficlaw.ui.publishcase.activity.PublicCaseActivityTwo;
import prinenor.com.trafficlaw.ui.realTimeMonitoring.SearchCar.SearchCarActivityTwo;
import prinenor.com.trafficlaw.ui.realTimeMonitoring.SearchConsumptivePoint.SearchConsumptivePointActivity;
import prinenor.com.trafficlaw.ui.realTimeMonitoring.SearchWorkPlace.SearchWorkPlaceActivity;
import prinenor.com.trafficlaw.ui.statisticalReport.StatisticalReportActivity;
import prinenor.com.trafficlaw.utils.DoubleClickExitHelper;
import prinenor.com.trafficlaw.utils.ErrorDiagnosisUtil;
import prinenor.com.trafficlaw.utils.LocationUtil;
import prinenor.com.trafficlaw.utils.PermissionUtil;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import rx.Subscription;

public class HomeActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {
    @BindView(R.id.one_key_check_fake)
    Button oneKeyCheckFake;
    @BindView(R.id.message)
    Button message;
    @BindView(R.id.mine)
    Button mine;
    @BindView(R.id.statistics_report)
    Button statisticsReport;
    @BindView(R.id.check_business)
    Button checkBusiness;
    @BindView(R.id.check_car)
    Button checkCar;
    @BindView(R.id.check_site)
    Button checkSite;
    @BindView(R.id.check_unload)
    Button checkUnload;
    @BindView(R.id.muck_data)
    Button muckData;
    @BindView(R.id.publish_case_btn)
    Button publishCaseBtn;
    @BindView(R.id.case_btn)
    Button caseBtn;
    /**
     * User id read from preferences, or -1 when none is stored; it is sent unchanged to the grid
     * request.
     */
    private int id;
    /**
     * Created in initView; onKeyDown dereferences it, so initView must run before any back key
     * press.
     */
    private DoubleClickExitHelper doubleClickExitHelper;
    private String userName;
    /**
     * Kept as a field, so it carries its last value across loop iterations in onNext.
     */
    private String gridName;

    @Override
    public void initData(Bundle savedInstanceState) {
        //    推送
        JPushInterface.resumePush(this);
        // Debug mode is set before init so that it applies to initialisation logging as well.
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);

        // No check for -1 is made here, so a missing id still triggers the grid request.
        id = BaseApplication.mPref.getInt("id", -1);
        /*获取网格标签*/
        getGridLabel(id);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    public void initView() {
        // If the permissions are already held, location starts right away; if not, the system
        // dialog is shown and the result arrives in onRequestPermissionsResult.
        locationAndStorageAndRecordPermission();
        doubleClickExitHelper = new DoubleClickExitHelper(this);
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    /**
     * A single handler serves every listed button and switches on the clicked view's id. Each case
     * opens one screen.
     */
    @OnClick({R.id.one_key_check_fake, R.id.check_car, R.id.check_site, R.id.check_unload, R.id.message, R.id.mine, R.id.check_business, R.id.statistics_report, R.id.muck_data, R.id.publish_case_btn, R.id.case_btn})
    public void onViewClicked(View view) {
        // Only assigned inside a matching case; an id with no case does nothing.
        Intent intent;
        switch (view.getId()) {
            case R.id.one_key_check_fake:
                intent = new Intent(this, CheckFakeActivity.class);
                startActivity(intent);
                break;
            case R.id.message:
                intent = new Intent(this, MessageActivity.class);
                startActivity(intent);
                break;
            case R.id.mine:
                intent = new Intent(this, MineActivity.class);
                startActivity(intent);
                break;
            case R.id.statistics_report:
                intent = new Intent(this, StatisticalReportActivity.class);
                startActivity(intent);
                break;

            case R.id.check_business:
                intent = new Intent(this, CheckEnterpriseActivity.class);
                startActivity(intent);
                break;
            case R.id.check_car:
                intent = new Intent(this, SearchCarActivityTwo.class);
                startActivity(intent);
                break;
            case R.id.check_site:
                intent = new Intent(this, SearchWorkPlaceActivity.class);
                startActivity(intent);
                break;
            case R.id.check_unload:
                intent = new Intent(this, SearchConsumptivePointActivity.class);
                startActivity(intent);
                break;
            case R.id.publish_case_btn:
                intent = new Intent(this, PublicCaseActivityTwo.class);
                startActivity(intent);
                break;
            case R.id.case_btn:
                intent = new Intent(this, CaseListActivity.class);
                startActivity(intent);
                break;
        }
    }

    //    监听返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The helper's return value decides whether the back press is consumed, so the default
            // back handling never runs for this key.
            return doubleClickExitHelper.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * EasyPermissions calls this method again once every permission requested under code 1016 has
     * been granted. The number must match the code passed to requestPermissions below.
     */
    @AfterPermissionGranted(1016)
    private void locationAndStorageAndRecordPermission() {
        // Two location permissions and external storage write; the rationale text names only
        // location and storage.
        String[] permissions = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.
                WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, permissions)) {
            LocationUtil.initLocation();
        } else {
            EasyPermissions.requestPermissions(this, "软件需要定位和存储权限", 1016, permissions);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only code 1016 is forwarded to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1016:
                EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
                break;
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Runs for code 1016 without checking which permissions are in perms, so location
        // initialisation and the storage toast do not depend on the exact set that was granted.
        switch (requestCode) {
            case 1016:
                LocationUtil.initLocation();

                Toasts.showSingleShort("获取存储权限成功");
                break;
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        switch (requestCode) {
            case 1016:
                // State is re-read from the system through ErrorDiagnosisUtil instead of from
                // perms. Both refused gives the name "定位,存储"; exactly one refused gives that one's
                // name. If both checks pass, permissionName stays "" and the dialog is still
                // shown.
                boolean locationPermissionCheck = ErrorDiagnosisUtil.locationPermissionCheck(this);
                boolean writePermissionCheck = ErrorDiagnosisUtil.writePermissionCheck(this);
                String permissionName = "";
                if (!locationPermissionCheck && !writePermissionCheck) {//定位,存储权限都拒绝了
                    Toasts.showSingleShort("定位,存储权限获取失败");
                    permissionName = "定位,存储";
                } else if (!locationPermissionCheck || !writePermissionCheck) {//有一个权限没有被拒绝

                    if (!locationPermissionCheck) { //定位权限被拒绝
                        Toasts.showSingleShort("定位权限获取失败");
                        permissionName = "定位";
                    } else if (!writePermissionCheck) {//存储权限被拒绝
                        Toasts.showSingleShort("存储权限获取失败");
                        permissionName = "存储";
                    }
                }
                // The request code is saved before the dialog opens, so it is already stored when
                // the user acts on the dialog.
                BaseApplication.mPref.putInt("request_code_permission", 1016);
                PermissionUtil.showMissingPermissionDialog(this, permissionName);
                break;
        }
    }

    @Override
    public void setStatusBar() {
        // Colours the status bar with the app's blue; alpha 0 applies no extra darkening.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.color_3a62ac), 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // @BindView fields stay null until this call, so any code that runs inside super.onCreate
        // must not use them.
        ButterKnife.bind(this);
    }

    /**
     * Requests the grid entries for userId and uses the result to set JPush tags and the alias.
     */
    private void getGridLabel(int userId) {

        CaseApiHelper caseApiHelper = new CaseApiHelper();
        BaseObserver<List<GetGridNumberResponseEntity.DataBean>> baseObserver = new BaseObserver<List<GetGridNumberResponseEntity.DataBean>>(this, true) {
            @Override
            protected void onErrorMsg(String msg) {

            }

            @Override
            public void onNext(List<GetGridNumberResponseEntity.DataBean> dataBean) {
                // The early return on an empty list also protects the get(0) call below.
                if (dataBean.isEmpty()) {
                    return;
                }
                Set<String> department = new HashSet<>();
                // Example: cloud names "a-1", none, "b" give tags {"a_1", "b"}. The entry with no
                // cloud map re-adds "a_1" from the previous pass, and the set drops the duplicate.
                for (int i = 0; i < dataBean.size(); i++) {
                    if (dataBean.get(i).get_CloadMap() != null) {
                        // replaceAll takes a regular expression; "-" matches only literal hyphens,
                        // so "east-2" becomes "east_2".
                        gridName = dataBean.get(i).get_CloadMap().getCloudName().replaceAll("-", "_");
                    }
                    if (gridName != null) {
                        department.add(gridName);
                    }
                }
                // The alias comes from the first entry only; the user name is assumed to be the
                // same in every entry.
                userName = dataBean.get(0).getUserName().replaceAll("-", "_");

                // The same sequence number, 1, is passed to both the tag call and the alias call.
                int count = 1;
                JPushInterface.setTags(HomeActivity.this, count, department);
                JPushInterface.setAlias(HomeActivity.this, count, userName);
            }

        };

        Subscription subscribe = caseApiHelper.getGridNumber(userId).subscribe(baseObserver);
        // Adds the subscription to the inherited rxManager so it is tracked with the activity's
        // other subscriptions.
        rxManager.add(subscribe);
    }

}
