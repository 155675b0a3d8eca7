/*
 * Shows one unclaimed case by its event id and lets the user receive, distribute or void it.
 * initView sets up the map and sends two requests, one for the case's score rule and one for the
 * case detail. The detail response fills most of the screen and is kept in mDataBean. It also
 * decides which photos, target panel and action buttons appear, and may start one more request for
 * company or unload data. The receive and void buttons store the case id, open a confirm dialog,
 * and on confirmation send requestReceiveCase with the current GPS position. The MapView's
 * lifecycle callbacks are forwarded from the activity's own.
 */
package prinenor.com.trafficlaw.ui.lawCase;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.prinenor.commonlibrary.utils.ImageLoaderUtils;
import com.prinenor.commonlibrary.utils.toast.Toasts;

import prinenor.com.trafficlaw.R;
import prinenor.com.trafficlaw.data.network.model.data_case.CaseApiHelper;
import prinenor.com.trafficlaw.data.network.model.data_message.MessageApiHelper;
import prinenor.com.trafficlaw.data.network.model.requestEntity.ReceiveCaseRequestEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.AvaterUploadResponseEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.CaseInformationResEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.CompanyCaseInformationResEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.EventScoreResponseEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.GetCompanyNameResponseEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.ReceiveCaseResponseEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.UnclaimedCaseDetailResponseEntity;
import prinenor.com.trafficlaw.data.network.rx.BaseObserver;
import prinenor.com.trafficlaw.ui.base.BaseActivity;
import prinenor.com.trafficlaw.ui.home.HomeActivityTwo;
import prinenor.com.trafficlaw.utils.AMapHelper;
import prinenor.com.trafficlaw.utils.LocationUtil;
import prinenor.com.trafficlaw.utils.MapUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UnclaimedCaseDetailActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.title_back_iv)
    RelativeLayout titleBackIv;
    @BindView(R.id.title_center_text)
    TextView titleCenterText;
    @BindView(R.id.title_right_text)
    TextView titleRightText;
    @BindView(R.id.title_right_iv)
    ImageView titleRightIv;
    @BindView(R.id.score_tv)
    TextView scoreTv;
    @BindView(R.id.grid_name_tv)
    TextView gridNameTv;
    @BindView(R.id.case_type_tv)
    TextView caseTypeTv;
    @BindView(R.id.case_score_tv)
    TextView caseScoreTv;
    @BindView(R.id.case_time_limit_tv)
    TextView caseTimeLimitTv;
    @BindView(R.id.site_name)
    TextView siteName;
    @BindView(R.id.first_row)
    LinearLayout firstRow;
    @BindView(R.id.unclaimed_case_title_tv)
    TextView unclaimedCaseTitleTv;
    @BindView(R.id.unclaimed_case_number_tv)
    TextView unclaimedCaseNumberTv;
    @BindView(R.id.case_from_tv)
    TextView caseFromTv;
    @BindView(R.id.case_publish_time_tv)
    TextView casePublishTimeTv;
    @BindView(R.id.case_last_time_tv)
    TextView caseLastTimeTv;
    @BindView(R.id.img_1)
    ImageView img1;
    @BindView(R.id.img_2)
    ImageView img2;
    @BindView(R.id.img_3)
    ImageView img3;
    @BindView(R.id.img_4)
    ImageView img4;
    @BindView(R.id.case_detail_tv)
    TextView caseDetailTv;
    @BindView(R.id.to_case_detail_rl)
    RelativeLayout toCaseDetailRl;
    @BindView(R.id.map)
    MapView map;
    @BindView(R.id.case_location_tv)
    TextView caseLocationTv;
    @BindView(R.id.push_to_rl)
    RelativeLayout pushToRl;
    @BindView(R.id.push_to_tv)
    TextView pushToTv;
    @BindView(R.id.case_law_tv)
    TextView caseLawTv;
    @BindView(R.id.case_request_tv)
    TextView caseRequestTv;
    @BindView(R.id.case_manage_info_ll)
    LinearLayout caseManageInfoLl;
    @BindView(R.id.img_new_out_soil_site)
    ImageView imgNewOutSoilSite;
    @BindView(R.id.case_manage_info_rl)
    RelativeLayout caseManageInfoRl;
    @BindView(R.id.site_type_tv)
    TextView siteTypeTv;
    @BindView(R.id.site_name_tv)
    TextView siteNameTv;
    @BindView(R.id.belong_area_tv)
    TextView belongAreaTv;
    @BindView(R.id.approve_outsoil_time_tv)
    TextView approveOutsoilTimeTv;
    @BindView(R.id.site_number_tv)
    TextView siteNumberTv;
    @BindView(R.id.case_happen_location_tv)
    TextView caseHappenLocationTv;
    @BindView(R.id.case_site_info_ll)
    LinearLayout caseSiteInfoLl;
    @BindView(R.id.img_site_information)
    ImageView imgSiteInformation;
    @BindView(R.id.case_site_info_rl)
    RelativeLayout caseSiteInfoRl;
    @BindView(R.id.car_name_tv)
    TextView carNameTv;
    @BindView(R.id.car_happen_location_tv)
    TextView carHappenLocationTv;
    @BindView(R.id.case_car_info_ll)
    LinearLayout caseCarInfoLl;
    @BindView(R.id.img_car_information)
    ImageView imgCarInformation;
    @BindView(R.id.case_car_info_rl)
    RelativeLayout caseCarInfoRl;
    @BindView(R.id.unload_name_tv)
    TextView unloadNameTv;
    @BindView(R.id.unload_belong_area_tv)
    TextView unloadBelongAreaTv;
    @BindView(R.id.approve_unload_time_tv)
    TextView approveUnloadTimeTv;
    @BindView(R.id.unload_case_happen_location_tv)
    TextView unloadCaseHappenLocationTv;
    @BindView(R.id.case_unload_info_ll)
    LinearLayout caseUnloadInfoLl;
    @BindView(R.id.img_unload_information)
    ImageView imgUnloadInformation;
    @BindView(R.id.case_unload_info_rl)
    RelativeLayout caseUnloadInfoRl;
    @BindView(R.id.company_name_tv)
    TextView companyNameTv;
    @BindView(R.id.company_belong_area_tv)
    TextView companyBelongAreaTv;
    @BindView(R.id.company_contact_phone_tv)
    TextView companyContactPhoneTv;
    @BindView(R.id.case_company_info_ll)
    LinearLayout caseCompanyInfoLl;
    @BindView(R.id.img_company_information)
    ImageView imgCompanyInformation;
    @BindView(R.id.case_company_info_rl)
    RelativeLayout caseCompanyInfoRl;
    @BindView(R.id.unload_type_tv)
    TextView unloadTypeTv;
    @BindView(R.id.unload_number_tv)
    TextView unloadNumberTv;
    @BindView(R.id.base_info_ll)
    LinearLayout baseInfoLl;
    @BindView(R.id.enterprise_name_tv)
    TextView enterpriseNameTv;
    @BindView(R.id.btns_rl)
    LinearLayout btnsRl;
    @BindView(R.id.receive_tv)
    TextView receiveTv;
    @BindView(R.id.distribution_tv)
    TextView distributionTv;
    @BindView(R.id.cancel_tv)
    TextView cancelTv;
    private AlertDialog receiveDialog;
    private AlertDialog cancelDialog;
    /**
     * Passed as the last argument to every ImageLoaderUtils.displayCircle call in showImageBySize.
     */
    private int DEFAUTL_DP = 2;
    /**
     * Handed to AMapHelper.setMapType when the map is first configured in initView.
     */
    private int mapStyle = 1;
    private AMap aMap;
    private LatLng locationP;
    private Marker animMarker;
    private String lat;
    private String lng;
    /**
     * Both of these are rebuilt on each showMap call from the coordinates in the detail response.
     */
    private MarkerOptions markerOptions;
    private LatLng caseLatlng;
    /**
     * Stays null until the detail response arrives. The distribute, void and receive taps check
     * it, so tapping them before loading ends does nothing.
     */
    private UnclaimedCaseDetailResponseEntity.DataBean mDataBean;
    /**
     * Filled by initData and used for the detail and score requests and for the push-to screen. It
     * stays 0 when initData got no bundle.
     */
    private int mEventId;
    /**
     * Set when the receive button is tapped and read later by receiveCase, once the user has
     * confirmed in the dialog.
     */
    private int eventIdForReceive;
    /**
     * Set when the void button is tapped and read later by cancelCase, once the user has confirmed
     * in the dialog.
     */
    private int eventIdForCancel;
    /**
     * Full picture URLs (HOST_PIC plus the image path) in display order, handed to
     * BigImageActivity. showImageBySize appends at most four per call.
     */
    private List<String> mBigImgUrls = new ArrayList<>();
    /**
     * A nonzero value makes doBusiness report the related message as read.
     */
    private int isReadId;

    /**
     * Stays empty because this screen calls the API helper classes directly.
     */
    @Override
    protected void initPresenter() {

    }

    /**
     * Forwards the saved state to the MapView, wires the back arrow to close the screen and sets
     * the title. The MapView has to get onCreate before initView asks it for its AMap. The other
     * MapView lifecycle calls are forwarded further down.
     */
    @Override
    protected void initMap(Bundle savedInstanceState) {
        super.initMap(savedInstanceState);
        map.onCreate(savedInstanceState);
        titleBackIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleCenterText.setText("案件详情");
    }

    /**
     * Configures the map once, starts the detail and score requests for mEventId and builds the
     * two confirm dialogs in advance. The show methods fill in each dialog's final content and
     * width later.
     */
    @Override
    public void initView() {
        // The null check keeps the map from being set up again if this method runs a second time.
        if (aMap == null) {
            aMap = map.getMap();
            // The helper turns off the zoom buttons, rotation and tilt. create() returns the
            // configured AMap, which replaces the raw one taken from the MapView.
            aMap = new AMapHelper(aMap)
                    .setZoomControlsEnabled(false)
                    .setRotateGesturesEnabled(false)
                    .setTiltGesturesEnabled(false)
                    .setMapType(mapStyle)
                    .create();
        }
        // The two requests run separately. Each shows the loading dialog and dismisses it on
        // success or error.
        initApi(mEventId);
        getEventScore(mEventId);

        // These builders inflate the dialog layouts now. showReceiveDialog and showCancelDialog
        // later set the same layouts as window content and look up the buttons there.
        View viewReceive = LayoutInflater.from(this).inflate(R.layout.receive_dialog, null);
        AlertDialog.Builder builderQuit = new AlertDialog.Builder(this);
        builderQuit.setView(viewReceive);
        receiveDialog = builderQuit.create();

        View viewCancel = LayoutInflater.from(this).inflate(R.layout.cancel_dialog, null);
        AlertDialog.Builder builderQuitCancel = new AlertDialog.Builder(this);
        builderQuitCancel.setView(viewCancel);
        cancelDialog = builderQuitCancel.create();
    }


    /**
     * Fills the case type, score, time window and reward from the first entry of the score list
     * and ignores any further entries.
     */
    private void getEventScore(int mEventId) {
        showDialog(R.string.loading, 1);
        CaseApiHelper caseApiHelper = new CaseApiHelper();
        rxManager.add(caseApiHelper.getEventScore(mEventId).subscribe(new BaseObserver<List<EventScoreResponseEntity.DataBean>>() {
            @Override
            protected void onErrorMsg(String msg) {
                dismissDialog();
            }

            @Override
            public void onNext(List<EventScoreResponseEntity.DataBean> dataBeen) {
                dismissDialog();
                // A null or empty list returns early, so all four fields keep whatever the layout
                // set.
                if (dataBeen == null || dataBeen.isEmpty())
                    return;
                caseTypeTv.setText(dataBeen.get(0).getConfigName());
                // Appending "" turns the score into text, so setText shows the value itself rather
                // than treating an int as a string resource id.
                caseScoreTv.setText(dataBeen.get(0).getScore() + "");
                // Joins the two ends with " - ", so a start of 08:00 and an end of 18:00 appear as
                // "08:00 - 18:00".
                caseTimeLimitTv.setText(dataBeen.get(0).getTimeStart() + " - " + dataBeen.get(0).getTimeEnd());
                // The reward view is only written when the value is non-null.
                if (dataBeen.get(0).getReward() != null)
                    siteName.setText(dataBeen.get(0).getReward());
            }
        }));

    }

    /**
     * Loads the case detail and fills the main section. It then chooses photos, map position,
     * action buttons and a target panel, and may start one follow-up request for that panel.
     */
    private void initApi(int mEventId) {
        showDialog(R.string.loading, 1);
        CaseApiHelper caseApiHelper = new CaseApiHelper();
        rxManager.add(caseApiHelper.requestUnclaimedCaseDetail(mEventId).subscribe(new BaseObserver<UnclaimedCaseDetailResponseEntity.DataBean>() {
            @Override
            protected void onErrorMsg(String msg) {
                dismissDialog();
            }

            @Override
            public void onNext(UnclaimedCaseDetailResponseEntity.DataBean dataBean) {
                dismissDialog();

                // Kept so that the action buttons can read the case id later.
                mDataBean = dataBean;
                unclaimedCaseTitleTv.setText(dataBean.getDetail().getEventTypeName());
                unclaimedCaseNumberTv.setText(dataBean.getDetail().getEventNo());
                caseFromTv.setText(dataBean.getDetail().getEventFromName());
                // Swaps the "T" of an ISO-style timestamp for a space, so yyyy-MM-ddTHH:mm:ss is
                // shown as yyyy-MM-dd HH:mm:ss. The deadline on the next line is handled the same
                // way.
                casePublishTimeTv.setText(dataBean.getDetail().getEventTime().replace("T", " "));
                caseLastTimeTv.setText(dataBean.getDetail().getEventLimitTime().replace("T", " "));
                // The description fills both this view and caseRequestTv further down. When it is
                // null, both keep their layout text.
                if (dataBean.getDetail().getEventDesc() != null)
                    caseDetailTv.setText(dataBean.getDetail().getEventDesc().toString());

                // The number of images decides which thumbnail slots are shown and which URLs are
                // collected.
                int imageTotal = dataBean.getDetail().getImages().size();
                showImageBySize(imageTotal, dataBean.getDetail());
                // mapY goes in as latitude and mapX as longitude, because the LatLng constructor
                // takes latitude first.
                showMap(dataBean.getDetail().getMapY(), dataBean.getDetail().getMapX());
                caseLocationTv.setText(dataBean.getDetail().getEventAddress());
                gridNameTv.setText(dataBean.getDetail().getGridName());
                // Shows how many users the case was pushed to; three users give "已推送给(3)人".
                pushToTv.setText("已推送给" + "(" + dataBean.getDetail().getUsers().size() + ")" + "人");
                caseLawTv.setText(dataBean.getDepartmentName());
                if (dataBean.getDetail().getEventDesc() != null) {
                    caseRequestTv.setText(dataBean.getDetail().getEventDesc().toString());
                }
                // Site data is optional. Without it, the site fields keep their layout text. The
                // site type is only set when it is non-null.
                if (dataBean.getSite() != null) {
                    if (dataBean.getSite().getType() != null)
                        siteTypeTv.setText(dataBean.getSite().getType());
                    siteNameTv.setText(dataBean.getSite().getName());
                    belongAreaTv.setText(dataBean.getSite().getDistName());
                    approveOutsoilTimeTv.setText(dataBean.getSite().getTime());
                    caseHappenLocationTv.setText(dataBean.getSite().getAddr());
                }
                // The button list from the server decides which of the three action buttons become
                // visible.
                int btnTotal = dataBean.getDetail().getBtns().size();
                showBtns(dataBean.getDetail().getBtns(), btnTotal);

                int evTargetType = dataBean.getEvTargetType();
                // Each known target type makes its panel header visible. The panel body stays
                // collapsed until the header is tapped. Any other value shows no target panel.
                switch (evTargetType) {
                    case 1://企业
                        if (caseCompanyInfoRl.getVisibility() == View.GONE) {
                            caseCompanyInfoRl.setVisibility(View.VISIBLE);
                        }
                        // The company panel's data comes from a separate request keyed by the
                        // target type and the company id.
                        int companyId = dataBean.getDetail().getCompanyId();
                        getCompanyInformationById(evTargetType, companyId);
                        break;
                    case 2://车辆
                        // In this case, filling the vehicle fields and the company-name request
                        // only run when the panel was still hidden. If it was already visible,
                        // nothing in this case runs.
                        if (caseCarInfoRl.getVisibility() == View.GONE) {
                            caseCarInfoRl.setVisibility(View.VISIBLE);
                            carNameTv.setText(dataBean.getDetail().getVehicleNo().toString());
                            carHappenLocationTv.setText(dataBean.getDetail().getEventAddress());
                            // The id passed on is the case's company id, even though the local
                            // variable is called departmentId.
                            int departmentId = dataBean.getDetail().getCompanyId();
                            getCompanyNameById(departmentId);
                        }
                        break;
                    case 3://点位
                        if (caseSiteInfoRl.getVisibility() == View.GONE) {
                            caseSiteInfoRl.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 4://渣土
                        if (caseUnloadInfoRl.getVisibility() == View.GONE) {
                            caseUnloadInfoRl.setVisibility(View.VISIBLE);
                        }
                        // The unload panel's data comes from a separate request keyed by the
                        // target type and the unload id.
                        int unloadId = dataBean.getDetail().getUnloadId();
                        getUnloadInformationById(evTargetType, unloadId);
                        break;
                }
            }
        }));
    }

    /**
     * Fetches the company record for a company target and shows only its name. No loading dialog
     * is shown, and an error leaves the name as it was.
     */
    private void getCompanyInformationById(int type, int id) {
        CaseApiHelper caseApiHelper = new CaseApiHelper();
        rxManager.add(caseApiHelper.getCompanyCaseInformation(type, id).subscribe(new BaseObserver<CompanyCaseInformationResEntity.DataBean>() {
            @Override
            protected void onErrorMsg(String msg) {

            }

            @Override
            public void onNext(CompanyCaseInformationResEntity.DataBean dataBean) {
                enterpriseNameTv.setText(dataBean.getName());
            }
        }));
    }

    /**
     * Fetches the unload record for an unload target and fills its panel. The address fills both
     * the area line and the location line. No loading dialog is shown, and errors are ignored.
     */
    private void getUnloadInformationById(int type, int id) {
        CaseApiHelper caseApiHelper = new CaseApiHelper();
        rxManager.add(caseApiHelper.getCaseInformation(type, id).subscribe(new BaseObserver<CaseInformationResEntity.DataBean>() {
            @Override
            protected void onErrorMsg(String msg) {

            }

            @Override
            public void onNext(CaseInformationResEntity.DataBean dataBean) {
                unloadNameTv.setText(dataBean.getCloudName());
                unloadBelongAreaTv.setText(dataBean.getAddr());
                // The start time uses the same "T"-to-space change as the case timestamps.
                approveUnloadTimeTv.setText(dataBean.getWorkStartTime().replace("T", " "));
                unloadCaseHappenLocationTv.setText(dataBean.getAddr());
            }
        }));

    }

    /**
     * Fetches a company's name for the vehicle panel and shows the loading dialog while the
     * request runs.
     */
    private void getCompanyNameById(int companyId) {
        showDialog(R.string.loading, 1);
        CaseApiHelper caseApiHelper = new CaseApiHelper();
        rxManager.add(caseApiHelper.getCompanyName(companyId).subscribe(new BaseObserver<GetCompanyNameResponseEntity.DataBean>() {
            @Override
            protected void onErrorMsg(String msg) {
                dismissDialog();
            }

            @Override
            public void onNext(GetCompanyNameResponseEntity.DataBean dataBean) {
                dismissDialog();
                companyNameTv.setText(dataBean.getName());
            }
        }));
    }

    /**
     * Checks the first j entries of the list. Key 0 reveals receive, key 1 reveals distribute and
     * key 9 reveals void. Other keys are ignored. A button is only switched from GONE to VISIBLE,
     * so duplicate keys do no harm. For example, keys [1, 9] show distribute and void, while
     * receive stays as the layout set it.
     */
    private void showBtns(List<UnclaimedCaseDetailResponseEntity.DataBean.DetailBean.BtnsBean> btnsBean, int j) {
        for (int i = 0; i < j; i++) {
            if (btnsBean.get(i).getKey() == 0 && receiveTv.getVisibility() == View.GONE) {
                receiveTv.setVisibility(View.VISIBLE);
            } else if (btnsBean.get(i).getKey() == 1 && distributionTv.getVisibility() == View.GONE) {
                distributionTv.setVisibility(View.VISIBLE);
            } else if (btnsBean.get(i).getKey() == 9 && cancelTv.getVisibility() == View.GONE) {
                cancelTv.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Moves the camera to the case point at zoom 12, with 1000 as MapUtils' last argument, and
     * drops the position marker there. Each call adds one more marker.
     */
    private void showMap(double mapY, double mapX) {
        caseLatlng = new LatLng(mapY, mapX);
        MapUtils.animMap(aMap, caseLatlng, 12.0f, 1000);
        markerOptions = new MarkerOptions();
        markerOptions.position(caseLatlng);
        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.chache_ditu_dangqiandingwei));
        aMap.addMarker(markerOptions);
    }

    /**
     * Shows up to four thumbnails and records their full URLs for the large-image viewer. Zero
     * images sets every slot to GONE so the row collapses. One to three images make the unused
     * slots INVISIBLE, so the visible ones keep their places.
     */
    private void showImageBySize(int imageTotal, UnclaimedCaseDetailResponseEntity.DataBean.DetailBean detail) {
        switch (imageTotal) {
            case 0:
                img1.setVisibility(View.GONE);
                img2.setVisibility(View.GONE);
                img3.setVisibility(View.GONE);
                img4.setVisibility(View.GONE);
                break;

            case 1:
                mBigImgUrls.add(HomeActivityTwo.HOST_PIC + detail.getImages().get(0));
                img1.setVisibility(View.VISIBLE);
                img2.setVisibility(View.INVISIBLE);
                img3.setVisibility(View.INVISIBLE);
                img4.setVisibility(View.INVISIBLE);
                ImageLoaderUtils.displayCircle(mContext, img1, HomeActivityTwo.HOST_PIC + detail.getImages().get(0), DEFAUTL_DP);
                break;
            case 2:
                mBigImgUrls.add(HomeActivityTwo.HOST_PIC + detail.getImages().get(0));
                mBigImgUrls.add(HomeActivityTwo.HOST_PIC + detail.getImages().get(1));
                img1.setVisibility(View.VISIBLE);
                img2.setVisibility(View.VISIBLE);
                img3.setVisibility(View.INVISIBLE);
                img4.setVisibility(View.INVISIBLE);
                ImageLoaderUtils.displayCircle(mContext, img1, HomeActivityTwo.HOST_PIC + detail.getImages().get(0), DEFAUTL_DP);
                ImageLoaderUtils.displayCircle(mContext, img2, HomeActivityTwo.HOST_PIC + detail.getImages().get(1), DEFAUTL_DP);
                break;
            case 3:
                mBigImgUrls.add(HomeActivityTwo.HOST_PIC + detail.getImages().get(0));
                mBigImgUrls.add(HomeActivityTwo.HOST_PIC + detail.getImages().get(1));
                mBigImgUrls.add(HomeActivityTwo.HOST_PIC + detail.getImages().get(2));
                img1.setVisibility(View.VISIBLE);
                img2.setVisibility(View.VISIBLE);
                img3.setVisibility(View.VISIBLE);
                img4.setVisibility(View.INVISIBLE);
                ImageLoaderUtils.displayCircle(mContext, img1, HomeActivityTwo.HOST_PIC + detail.getImages().get(0), DEFAUTL_DP);
                ImageLoaderUtils.displayCircle(mContext, img2, HomeActivityTwo.HOST_PIC + detail.getImages().get(1), DEFAUTL_DP);
                ImageLoaderUtils.displayCircle(mContext, img3, HomeActivityTwo.HOST_PIC + detail.getImages().get(2), DEFAUTL_DP);
                break;
            case 4:
                mBigImgUrls.add(HomeActivityTwo.HOST_PIC + detail.getImages().get(0));
                mBigImgUrls.add(HomeActivityTwo.HOST_PIC + detail.getImages().get(1));
                mBigImgUrls.add(HomeActivityTwo.HOST_PIC + detail.getImages().get(2));
                mBigImgUrls.add(HomeActivityTwo.HOST_PIC + detail.getImages().get(3));
                img1.setVisibility(View.VISIBLE);
                img2.setVisibility(View.VISIBLE);
                img3.setVisibility(View.VISIBLE);
                img4.setVisibility(View.VISIBLE);
                ImageLoaderUtils.displayCircle(mContext, img1, HomeActivityTwo.HOST_PIC + detail.getImages().get(0), DEFAUTL_DP);
                ImageLoaderUtils.displayCircle(mContext, img2, HomeActivityTwo.HOST_PIC + detail.getImages().get(1), DEFAUTL_DP);
                ImageLoaderUtils.displayCircle(mContext, img3, HomeActivityTwo.HOST_PIC + detail.getImages().get(2), DEFAUTL_DP);
                ImageLoaderUtils.displayCircle(mContext, img4, HomeActivityTwo.HOST_PIC + detail.getImages().get(3), DEFAUTL_DP);
                break;

            // Five or more images are treated like four. With six images, only the first four are
            // shown and only four URLs reach BigImageActivity.
            default:
                mBigImgUrls.add(HomeActivityTwo.HOST_PIC + detail.getImages().get(0));
                mBigImgUrls.add(HomeActivityTwo.HOST_PIC + detail.getImages().get(1));
                mBigImgUrls.add(HomeActivityTwo.HOST_PIC + detail.getImages().get(2));
                mBigImgUrls.add(HomeActivityTwo.HOST_PIC + detail.getImages().get(3));
                img1.setVisibility(View.VISIBLE);
                img2.setVisibility(View.VISIBLE);
                img3.setVisibility(View.VISIBLE);
                img4.setVisibility(View.VISIBLE);
                ImageLoaderUtils.displayCircle(mContext, img1, HomeActivityTwo.HOST_PIC + detail.getImages().get(0), DEFAUTL_DP);
                ImageLoaderUtils.displayCircle(mContext, img2, HomeActivityTwo.HOST_PIC + detail.getImages().get(1), DEFAUTL_DP);
                ImageLoaderUtils.displayCircle(mContext, img3, HomeActivityTwo.HOST_PIC + detail.getImages().get(2), DEFAUTL_DP);
                ImageLoaderUtils.displayCircle(mContext, img4, HomeActivityTwo.HOST_PIC + detail.getImages().get(3), DEFAUTL_DP);
                break;
        }
    }

    /**
     * When the screen was opened with a nonzero read id, reports that message as read with action
     * type 1.
     */
    @Override
    public void doBusiness(Context mContext) {
        // 刷新消息已读状态
        if (isReadId != 0) {
            getMessageRead(isReadId, 1);
        }
    }

    /**
     * Reports a message as read with the given action type. The reply and any error are ignored,
     * and nothing on screen changes.
     */
    private void getMessageRead(int id, int actType) {
        MessageApiHelper helper = new MessageApiHelper();
        rxManager.add(helper.getMessageRead(id, actType).subscribe(new BaseObserver<AvaterUploadResponseEntity>() {
            @Override
            protected void onErrorMsg(String msg) {

            }

            @Override
            public void onNext(AvaterUploadResponseEntity avaterUploadResponseEntity) {

            }
        }));
    }

    /**
     * Reads the event id and read id from the bundle it is given. If the bundle is null, both stay
     * 0.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            mEventId = savedInstanceState.getInt("event_id");
            isReadId = savedInstanceState.getInt("alarm_is_read", 0);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_unclaimed_case_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * The MapView must receive the activity's resume, pause, save and destroy calls so it can
     * manage its rendering and state.
     */
    @Override
    protected void onResume() {
        super.onResume();
        map.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        map.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        map.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // The map is destroyed before the activity's own teardown runs.
        map.onDestroy();
        super.onDestroy();
    }

    /**
     * Handles taps on the thumbnails, the push-to row, the five collapsible panel headers and the
     * three action buttons.
     */
    @OnClick({R.id.img_1, R.id.img_2, R.id.img_3, R.id.img_4, R.id.push_to_rl, R.id.case_manage_info_rl,
            R.id.case_site_info_rl, R.id.case_car_info_rl, R.id.case_unload_info_rl, R.id.case_company_info_rl,
            R.id.distribution_tv, R.id.cancel_tv, R.id.receive_tv})
    public void onViewClicked(View view) {
        Bundle bundle;
        Intent intent;
        switch (view.getId()) {
            case R.id.img_1:
                Bundle bundleImage1 = new Bundle();
                // Every thumbnail passes the whole URL list, and page_select gives the index of
                // the tapped picture, 0 to 3, so the viewer opens on that picture. The cast works
                // because the field holds an ArrayList.
                bundleImage1.putSerializable("img_urls_big", (Serializable) mBigImgUrls);
                bundleImage1.putInt("page_select", 0);
                startActivity(BigImageActivity.class, bundleImage1);
                break;
            case R.id.img_2:
                Bundle bundleImage2 = new Bundle();
                bundleImage2.putSerializable("img_urls_big", (Serializable) mBigImgUrls);
                bundleImage2.putInt("page_select", 1);
                startActivity(BigImageActivity.class, bundleImage2);
                break;
            case R.id.img_3:
                Bundle bundleImage3 = new Bundle();
                bundleImage3.putSerializable("img_urls_big", (Serializable) mBigImgUrls);
                bundleImage3.putInt("page_select", 2);
                startActivity(BigImageActivity.class, bundleImage3);
                break;
            case R.id.img_4:
                Bundle bundleImage4 = new Bundle();
                bundleImage4.putSerializable("img_urls_big", (Serializable) mBigImgUrls);
                bundleImage4.putInt("page_select", 3);
                startActivity(BigImageActivity.class, bundleImage4);
                break;
            case R.id.push_to_rl:
                intent = new Intent(UnclaimedCaseDetailActivity.this, PeoplePushToActivity.class);
                bundle = new Bundle();
                // The push-to screen gets mEventId from initData, not the id from the detail
                // response.
                bundle.putInt("event_id", mEventId);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.case_manage_info_rl:
                // Each header toggles its body between GONE and VISIBLE. It also swaps the arrow
                // icon: shangshou when open, xiala when closed. The four headers below follow the
                // same pattern.
                if (caseManageInfoLl.getVisibility() == View.GONE) {
                    caseManageInfoLl.setVisibility(View.VISIBLE);
                    imgNewOutSoilSite.setImageResource(R.mipmap.cheliangxinxi_shangshou);
                } else {
                    caseManageInfoLl.setVisibility(View.GONE);
                    imgNewOutSoilSite.setImageResource(R.mipmap.cheliangxinxi_xiala);
                }
                break;
            case R.id.case_site_info_rl:
                if (caseSiteInfoLl.getVisibility() == View.GONE) {
                    caseSiteInfoLl.setVisibility(View.VISIBLE);
                    imgSiteInformation.setImageResource(R.mipmap.cheliangxinxi_shangshou);
                } else {
                    caseSiteInfoLl.setVisibility(View.GONE);
                    imgSiteInformation.setImageResource(R.mipmap.cheliangxinxi_xiala);
                }
                break;
            case R.id.case_car_info_rl:
                if (caseCarInfoLl.getVisibility() == View.GONE) {
                    caseCarInfoLl.setVisibility(View.VISIBLE);
                    imgCarInformation.setImageResource(R.mipmap.cheliangxinxi_shangshou);
                } else {
                    caseCarInfoLl.setVisibility(View.GONE);
                    imgCarInformation.setImageResource(R.mipmap.cheliangxinxi_xiala);
                }
                break;
            case R.id.case_unload_info_rl:
                if (caseUnloadInfoLl.getVisibility() == View.GONE) {
                    caseUnloadInfoLl.setVisibility(View.VISIBLE);
                    imgUnloadInformation.setImageResource(R.mipmap.cheliangxinxi_shangshou);
                } else {
                    caseUnloadInfoLl.setVisibility(View.GONE);
                    imgUnloadInformation.setImageResource(R.mipmap.cheliangxinxi_xiala);
                }
                break;
            case R.id.case_company_info_rl:
                if (caseCompanyInfoLl.getVisibility() == View.GONE) {
                    caseCompanyInfoLl.setVisibility(View.VISIBLE);
                    imgCompanyInformation.setImageResource(R.mipmap.cheliangxinxi_shangshou);
                } else {
                    caseCompanyInfoLl.setVisibility(View.GONE);
                    imgCompanyInformation.setImageResource(R.mipmap.cheliangxinxi_xiala);
                }
                break;
            case R.id.distribution_tv://案件分发
                if (mDataBean != null) {
                    // Distribution gets the id from the detail response, so it only runs once that
                    // response has been stored.
                    int eventId = mDataBean.getDetail().getId();
                    Intent intentDistribution = new Intent(UnclaimedCaseDetailActivity.this, CaseDistributionActivity.class);
                    Bundle bundleDistribution = new Bundle();
                    bundleDistribution.putInt("event_id", eventId);
                    intentDistribution.putExtras(bundleDistribution);
                    startActivity(intentDistribution);
                }
                break;
            case R.id.cancel_tv:
                if (mDataBean != null) {
                    // Only the id is stored here. cancelCase runs only after the user confirms in
                    // the dialog.
                    eventIdForCancel = mDataBean.getDetail().getId();
                    showCancelDialog();
                }
                break;
            case R.id.receive_tv:
                if (mDataBean != null) {
                    // Only the id is stored here. receiveCase runs only after the user confirms in
                    // the dialog.
                    eventIdForReceive = mDataBean.getDetail().getId();
                    showReceiveDialog();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shows the void confirm dialog at a width of 270dp. Its two buttons report to this activity's
     * onClick.
     */
    private void showCancelDialog() {
        cancelDialog.show();
        //对话框宽度设为270dp
        Window window = cancelDialog.getWindow();
        // Content and width are set after show(), because the AlertDialog builds its own content
        // when first shown and would replace them. Each show sets the layout again and finds new
        // button views.
        window.setContentView(R.layout.cancel_dialog);
        WindowManager.LayoutParams params = window.getAttributes();
        // Turns 270dp into pixels for the current screen; at density 2.0 that is 540 px.
        int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 270, getResources()
                .getDisplayMetrics());
        params.width = width;
        window.setAttributes(params);
        TextView sureCancel = (TextView) window.findViewById(R.id.sure_cancel);
        TextView cancelCancel = (TextView) window.findViewById(R.id.cancel_cancel);

        sureCancel.setOnClickListener(this);
        cancelCancel.setOnClickListener(this);
    }

    /**
     * Shows the receive confirm dialog the same way: its content and 270dp width are set after
     * show(), and its buttons report to onClick.
     */
    private void showReceiveDialog() {
        receiveDialog.show();
        //对话框宽度设为270dp
        Window window = receiveDialog.getWindow();
        window.setContentView(R.layout.receive_dialog);
        WindowManager.LayoutParams params = window.getAttributes();
        int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 270, getResources()
                .getDisplayMetrics());
        params.width = width;
        window.setAttributes(params);
        TextView sure = (TextView) window.findViewById(R.id.sure);
        TextView cancel = (TextView) window.findViewById(R.id.cancel);

        sure.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }

    /**
     * Handles only the buttons inside the two confirm dialogs. sure and cancel belong to the
     * receive dialog; sure_cancel and cancel_cancel belong to the void dialog.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sure:
                Toasts.showSingleShort("确认");
                receiveDialog.dismiss();
                receiveCase();
                break;
            case R.id.sure_cancel:
                cancelDialog.dismiss();
                cancelCase();
                break;
            case R.id.cancel_cancel:
                cancelDialog.dismiss();
                break;
            case R.id.cancel:
                Toasts.showSingleShort("取消");
                receiveDialog.dismiss();
                break;
        }
    }

    /**
     * Sends the void request for the case chosen in onViewClicked. Operate type 9 matches the
     * button key that made the void button visible.
     */
    private void cancelCase() {
        showDialog(R.string.loading, 1);
        ReceiveCaseRequestEntity entity = new ReceiveCaseRequestEntity();
        CaseApiHelper caseApiHelper = new CaseApiHelper();
        entity.setEventId(eventIdForCancel);
        // The void and the receive actions both go through requestReceiveCase and differ only in
        // this operate type.
        entity.setOperateType(9);
        LatLng location = LocationUtil.getLocation();
        // Longitude is sent as X and latitude as Y, the same axes the detail response uses for
        // mapX and mapY.
        entity.setGpsX(location.longitude);
        entity.setGpsY(location.latitude);
        rxManager.add(caseApiHelper.requestReceiveCase(entity).subscribe(new BaseObserver<ReceiveCaseResponseEntity>() {
            @Override
            protected void onErrorMsg(String msg) {

                dismissDialog();
            }

            @Override
            public void onNext(ReceiveCaseResponseEntity receiveCaseResponseEntity) {
                dismissDialog();
                // Success only shows a toast. The screen keeps its current data and buttons.
                Toasts.showSingleShort("作废成功");
            }
        }));
    }

    /**
     * Sends the receive request for the case chosen in onViewClicked, with operate type 0 and the
     * current GPS position. Operate type 0 matches the button key that made the receive button
     * visible.
     */
    private void receiveCase() {
        showDialog(R.string.loading, 1);
        ReceiveCaseRequestEntity entity = new ReceiveCaseRequestEntity();
        CaseApiHelper caseApiHelper = new CaseApiHelper();
        entity.setEventId(eventIdForReceive);
        entity.setOperateType(0);
        LatLng location = LocationUtil.getLocation();
        entity.setGpsX(location.longitude);
        entity.setGpsY(location.latitude);
        rxManager.add(caseApiHelper.requestReceiveCase(entity).subscribe(new BaseObserver<ReceiveCaseResponseEntity>() {
            @Override
            protected void onErrorMsg(String msg) {

                dismissDialog();
            }

            @Override
            public void onNext(ReceiveCaseResponseEntity receiveCaseResponseEntity) {
                dismissDialog();
                // Success only shows a toast. The screen keeps its current data and buttons.
                Toasts.showSingleShort("领取成功");
            }
        }));
    }
}
