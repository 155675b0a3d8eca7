/*
 * Shows one vehicle's basic information, keyed by the device number passed in as a fragment
 * argument. On start it fires two requests: one for the vehicle detail record, which fills the
 * state, speed, address and time views and builds a four-column grid of on/off sensor icons, and
 * one for the site and enterprise record, which fills two collapsible sections. After that, each
 * GpsData event from EventBus overwrites the same views and rebuilds the icon grid from the live
 * status codes, limited to the icon kinds that the first detail response produced. Arguments must
 * be read in initData before doBusiness sends them, and ButterKnife binding in onCreateView must
 * happen before any bound view is touched.
 */
package prinenor.com.trafficlaw.ui.realTimeMonitoring.SearchCar.fragment;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.prinenor.commonlibrary.utils.DimenUtils;
import com.prinenor.commonlibrary.utils.log.LogUtils;

import prinenor.com.trafficlaw.R;
import prinenor.com.trafficlaw.data.network.model.data_check_car.CheckCarApiHelper;
import prinenor.com.trafficlaw.data.network.model.requestEntity.GetVehicleSiteEnterpriseRequestEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.BaseInfoBean;
import prinenor.com.trafficlaw.data.network.model.responseEntity.GetVehicleSiteEnterpriseResponseEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.GpsData;
import prinenor.com.trafficlaw.data.network.rx.BaseObserver;
import prinenor.com.trafficlaw.ui.base.BaseFragment;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseInfoFragment extends BaseFragment implements View.OnClickListener, ValueAnimator.AnimatorUpdateListener {
    /**
     * Read from the "mDeviceNo" argument and sent as the key for both requests; it stays null when
     * no arguments were given.
     */
    private String deviceNumber;
    private String vehicleNumber;
    /**
     * Looked up by hand in initView, unlike the ButterKnife-bound views below; both the detail
     * response and each GPS event write to them.
     */
    private TextView speed, lastLocation, lastLocationTime, currentState;
    private LinearLayout llGroup;
    private float startX, movedX;
    private float startY, movedY;
    private float offsetsByX, offsetX;
    private float offsetsByY, offsetY;
    private Drawable drawable1, drawable2;
    private LinearLayout llCheckMore;
    private Button checkMore;
    private WebSettings mWebSettings;
    private LinearLayout baseInfoLl;
    private LinearLayout.LayoutParams paramsLl;
    private LinearLayout.LayoutParams paramsTv;

    @BindView(R.id.site_name)
    TextView siteName;
    @BindView(R.id.out_soil_time)
    TextView outSoilTime;
    @BindView(R.id.site_location)
    TextView siteLocation;
    @BindView(R.id.belong_company)
    TextView belongCompany;
    @BindView(R.id.corporate_representative)
    TextView corporateRepresentative;
    @BindView(R.id.connect_phone)
    TextView connectPhone;
    @BindView(R.id.company_location)
    TextView companyLocation;
    @BindView(R.id.img_new_out_soil_site)
    ImageView imgNewOutSoilSite;
    @BindView(R.id.img_company_information)
    ImageView imgCompanyInformation;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.new_out_soil_site_ll)
    LinearLayout newOutSoilSiteLl;

    @BindView(R.id.new_out_soil_site)
    RelativeLayout newOutSoilSite;
    @BindView(R.id.company_information)
    RelativeLayout companyInformation;
    @BindView(R.id.company_information_ll)
    LinearLayout companyInformationLl;

    /**
     * First element of the detail list; only that element is ever shown.
     */
    private BaseInfoBean.Data datas;
    /**
     * Backing list of the grid adapter, holding icon resource ids in display order; both the
     * detail callback and judgeStatus clear and refill it in place, then notify the adapter.
     */
    private ArrayList<Integer> mipmaps = new ArrayList<>();
    private HomeAdapter mAdapter;
    /**
     * Copy of the icon list taken after the first detail response; judgeStatus only tests which
     * icon kinds it holds, so live updates never add a kind the server did not report at the
     * start.
     */
    List<Integer> integers = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_base_info;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    public void initData(Bundle bundle) {
        // With no bundle both numbers stay null and the requests go out with a null key.
        if (bundle != null) {
            deviceNumber = bundle.getString("mDeviceNo");
            vehicleNumber = bundle.getString("mVehicleNumber");
        }
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        speed = view.findViewById(R.id.speed);
        lastLocation = view.findViewById(R.id.last_location);
        lastLocationTime = view.findViewById(R.id.last_location_time);
        currentState = view.findViewById(R.id.current_state);
        llGroup = view.findViewById(R.id.realstate_root);
        baseInfoLl = view.findViewById(R.id.base_info_ll);
    }

    @Override
    public void doBusiness(final Context context) {
        LogUtils.e("doBusiness!!!!!!!!!!!!!!!!!!!!!!!!!");
        EventBus.getDefault().register(this);
        getCarDetailInformation();
        recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 4));
        recyclerView.setAdapter(mAdapter = new HomeAdapter());
        getVehicleSiteEnterprise();
    }

    /**
     * Asks for the site and enterprise record, with the device number set as the phone number
     * field.
     */
    private void getVehicleSiteEnterprise() {
        showDialog(R.string.loading, 1);
        CheckCarApiHelper checkCarApiHelper = new CheckCarApiHelper();
        GetVehicleSiteEnterpriseRequestEntity entity = new GetVehicleSiteEnterpriseRequestEntity();
        entity.setPhoneNum(deviceNumber);
        rxManager.add(checkCarApiHelper.getVehicleSiteEnterprise(entity).subscribe(new BaseObserver<GetVehicleSiteEnterpriseResponseEntity.DataBean>() {

            @Override
            protected void onErrorMsg(String msg) {
                dismissDialog();
            }

            @Override
            public void onNext(GetVehicleSiteEnterpriseResponseEntity.DataBean datas) {
                dismissDialog();
                // Null fields are skipped, so the layout's default text stays in place rather than
                // being cleared.
                if (datas.getSiteName() != null) {
                    siteName.setText(datas.getSiteName());
                }
                // This all-zero timestamp is treated as "no time" and shown blank; any other value
                // has its ISO "T" separator turned into a space, so "yyyy-MM-ddTHH:mm:ss" is shown
                // as "yyyy-MM-dd HH:mm:ss".
                if ("0001-01-01T00:00:00".equals(datas.getSiteTime())) {
                    outSoilTime.setText("");
                } else {
                    outSoilTime.setText(datas.getSiteTime().replace("T", " "));
                }
                if (datas.getSiteAddress() != null) {
                    siteLocation.setText(datas.getSiteAddress());
                }
                if (datas.getEnterpriseName() != null) {
                    belongCompany.setText(datas.getEnterpriseName());
                }
                if (datas.getLegalName() != null) {
                    corporateRepresentative.setText(datas.getLegalName().toString());
                }
                if (datas.getLegalPhone() != null) {
                    connectPhone.setText(datas.getLegalPhone().toString());
                }
                if (datas.getEnterpriseAdd() != null) {
                    companyLocation.setText(datas.getEnterpriseAdd().toString());
                }
            }
        }));
    }

    /**
     * Loads the vehicle detail list for the current device number and fills the state, speed,
     * address, time and icon grid from its first entry.
     */
    private void getCarDetailInformation() {
        showDialog(R.string.loading, 1);
        CheckCarApiHelper checkCarApiHelper = new CheckCarApiHelper();

        String deviceNumber = this.deviceNumber;

        rxManager.add(checkCarApiHelper.getCarDetailInformation(deviceNumber).subscribe(new BaseObserver<List<BaseInfoBean.Data>>() {

            @Override
            protected void onErrorMsg(String msg) {
                dismissDialog();
            }

            @Override
            public void onNext(List<BaseInfoBean.Data> list) {
                dismissDialog();
                // An empty list leaves every view as it was and leaves the icon snapshot empty, so
                // later GPS events show an empty grid.
                if (list.isEmpty()) {
                    return;
                }
                datas = list.get(0);
                currentState.setText(datas.getDeviceStatusStr());
                speed.setText(datas.getSpeed() + " Km/h");
                lastLocation.setText(datas.getSerAddress());
                // Removes the parenthesised suffix from the last-fix time when the server appends
                // it, and shows the time unchanged otherwise.
                if (datas.getLastDWTime().contains("(3天以前)")) {
                    lastLocationTime.setText(datas.getLastDWTime().replace("(3天以前)", ""));
                } else {
                    lastLocationTime.setText(datas.getLastDWTime());
                }


                // Any exception while the icons are built, including a null property or status
                // list, stops the build and is shown as a toast with the exception text.
                try {
                    // The result is not used; this call throws when the other-property list is
                    // null, which sends control to the catch block.
                    datas.getOtherProperty().size();
                    // Cleared first so that a repeated response replaces the icons instead of
                    // appending to them.
                    mipmaps.clear();

                    int size1 = datas.getSsStatus().size();
                    LogUtils.e(size1);
                    for (int i = 0; i < size1; i++) {
                        BaseInfoBean.SsStatus ss = datas.getSsStatus().get(i);
                        // Each status entry is matched by option name and isOk (1 for on, 0 for
                        // off) to one icon; entries with an unknown name or any other isOk value
                        // add nothing, so the grid may hold fewer icons than there are entries.
                        if (ss.getOptionName().equals("ACC") && ss.getIsOk() == 1) {
                            mipmaps.add(R.mipmap.basicinformation_acc_on);
                        } else if (ss.getOptionName().equals("ACC") && ss.getIsOk() == 0) {
                            mipmaps.add(R.mipmap.basicinformation_acc_basicinformation_acc_off);
                        } else if (ss.getOptionName().equals("左转") && ss.getIsOk() == 1) {
                            mipmaps.add(R.mipmap.basicinformation_left_on);
                        } else if (ss.getOptionName().equals("左转") && ss.getIsOk() == 0) {
                            mipmaps.add(R.mipmap.basicinformation_left_off);
                        } else if (ss.getOptionName().equals("右转") && ss.getIsOk() == 1) {
                            mipmaps.add(R.mipmap.basicinformation_right_on);
                        } else if (ss.getOptionName().equals("右转") && ss.getIsOk() == 0) {
                            mipmaps.add(R.mipmap.basicinformation_right_off);
                        } else if (ss.getOptionName().equals("远光灯") && ss.getIsOk() == 1) {
                            mipmaps.add(R.mipmap.basicinformation_distancelight_on);
                        } else if (ss.getOptionName().equals("远光灯") && ss.getIsOk() == 0) {
                            mipmaps.add(R.mipmap.basicinformation_distancelight_off);
                        } else if (ss.getOptionName().equals("近光灯") && ss.getIsOk() == 1) {
                            mipmaps.add(R.mipmap.basicinformation_passinlight_on);
                        } else if (ss.getOptionName().equals("近光灯") && ss.getIsOk() == 0) {
                            mipmaps.add(R.mipmap.basicinformation_passinlight_off);
                        } else if (ss.getOptionName().equals("油路") && ss.getIsOk() == 1) {
                            mipmaps.add(R.mipmap.basicinformation_fuelshutoff_on);
                        } else if (ss.getOptionName().equals("油路") && ss.getIsOk() == 0) {
                            mipmaps.add(R.mipmap.basicinformation_fuelshutoff_off);
                        } else if (ss.getOptionName().equals("刹车") && ss.getIsOk() == 1) {
                            mipmaps.add(R.mipmap.basicinformation_brake_on);
                        } else if (ss.getOptionName().equals("刹车") && ss.getIsOk() == 0) {
                            mipmaps.add(R.mipmap.basicinformation_brake_off);
                        }
                        // The adapter is refreshed after each entry, so the grid grows one icon
                        // per matched entry.
                        mAdapter.notifyDataSetChanged();
                    }
                    // A separate list is needed because judgeStatus clears the icon list on every
                    // event; sharing one list would wipe out the record of which kinds to show.
                    integers = (List<Integer>) mipmaps.clone();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(getContext(), e.toString(), Toast.LENGTH_SHORT).show();
                }
            }
        }));
    }

    @OnClick({R.id.new_out_soil_site, R.id.company_information})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.new_out_soil_site:
                if (newOutSoilSiteLl.getVisibility() == View.GONE) {
                    newOutSoilSiteLl.setVisibility(View.VISIBLE);
                    imgNewOutSoilSite.setImageResource(R.mipmap.cheliangxinxi_shangshou);
                } else {
                    newOutSoilSiteLl.setVisibility(View.GONE);
                    imgNewOutSoilSite.setImageResource(R.mipmap.cheliangxinxi_xiala);
                }
                break;
            case R.id.company_information:
                if (companyInformationLl.getVisibility() == View.GONE) {
                    companyInformationLl.setVisibility(View.VISIBLE);
                    imgCompanyInformation.setImageResource(R.mipmap.cheliangxinxi_shangshou);
                } else {
                    companyInformationLl.setVisibility(View.GONE);
                    imgCompanyInformation.setImageResource(R.mipmap.cheliangxinxi_xiala);
                }
                break;
        }
    }

    /**
     * Reads the fragment's icon list directly, so any change to that list must be followed by
     * notifyDataSetChanged for the grid to match.
     */
    class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.MyViewHolder> {

        @Override
        public HomeAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            MyViewHolder holder = new MyViewHolder(LayoutInflater.from(getActivity()).inflate(R.layout.item_grid_mipmap, parent, false));
            return holder;
        }

        @Override
        public void onBindViewHolder(HomeAdapter.MyViewHolder holder, int position) {
            holder.iv.setImageResource(mipmaps.get(position));
        }

        @Override
        public int getItemCount() {
            return mipmaps.size();
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            ImageView iv;

            /**
             * Each cell is sized to a quarter of the screen width less 20dp, to match the
             * four-span grid; for example a 1080px screen at density 3 gives (1080 - 60) / 4 =
             * 255px per icon.
             */
            public MyViewHolder(View view) {
                super(view);
                iv = (ImageView) view.findViewById(R.id.iv);
                int screenWidth = DimenUtils.getScreenWidth();
                int padding = DimenUtils.dpToPxInt(20);
                int imgWidth = (screenWidth - padding) / 4;
                ViewGroup.LayoutParams layoutParams = iv.getLayoutParams();
                layoutParams.width = imgWidth;
                iv.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * Set in onCreateView and released in onDestroyView so bound views are not held past the
     * view's life.
     */
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding runs after the base class inflates the view, because ButterKnife needs the
        // inflated hierarchy to find the ids.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    /**
     * The argument keys must match the ones initData reads, or both numbers come back null.
     */
    public static BaseInfoFragment getInstance(String mDeviceNo, String mVehicleNumber) {
        BaseInfoFragment fragment = new BaseInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("mDeviceNo", mDeviceNo);
        bundle.putString("mVehicleNumber", mVehicleNumber);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onClick(View v) {

    }


    private void animToCheckMore() {
        int screenHeight = DimenUtils.getScreenHeight();
        ValueAnimator anim = ValueAnimator.ofInt(0, screenHeight);
        anim.addUpdateListener(this);
        anim.setDuration(500);
        anim.start();
    }

    private void animToCurrentMonitor() {
        int height = llCheckMore.getHeight();
        ValueAnimator anim = ValueAnimator.ofInt(height, 0);
        anim.addUpdateListener(this);
        anim.setDuration(500);
        anim.start();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int height = (int) animation.getAnimatedValue();
        paramsLl.height = height;

        llCheckMore.setLayoutParams(paramsLl);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(GpsData gpsData) {
        Log.e("BaseInfoFragment==>", gpsData + "");
        int speed = gpsData.getSpeed();
        List<Integer> status = gpsData.getStatus();
        String gpsDateTime = gpsData.getGpsDateTime();
        long currentTimeMillis = System.currentTimeMillis();
        // The "T" is replaced so the text fits the "yyyy-MM-dd HH:mm:ss" pattern; any trailing
        // offset is left for parse to ignore, since DateFormat.parse(String) does not need to
        // consume the whole string.
        gpsDateTime = gpsDateTime.replace("T", " ");
        // If parsing fails this returns 0, so the age becomes the whole span since the epoch and
        // the state falls to communication interrupted.
        long gpsTimeMillis = date2Milllis(gpsDateTime);
        long second = (currentTimeMillis - gpsTimeMillis) / 1000;
        long minute = second / 60;
        String carStatus = "";
        if (minute > 10) {
            carStatus = getString(R.string.communication_interrupted);
        } else {
            // When status code 2 is present, a positive speed means driving, and a zero speed
            // means parking if code 1 is also present and stalled if it is not; a negative speed
            // leaves the state empty. Without code 2 the state is location error.
            if (status.contains(2)) {
                if (speed > 0) {
                    carStatus = getString(R.string.driving);
                } else if (speed == 0) {
                    if (status.contains(1)) {
                        carStatus = getString(R.string.parking);
                    } else {
                        carStatus = getString(R.string.stalled);
                    }
                }
            } else {
                carStatus = getString(R.string.location_error);
            }
        }
        //更新车辆状态的显示
        judgeStatus(status);
        currentState.setText(carStatus);
        // The offset suffix is replaced with a space before display; a time without it is shown as
        // is.
        lastLocationTime.setText(gpsDateTime.replace("+08:00", " "));
        DecimalFormat decimalFormat = new DecimalFormat(".00");//构造方法的字符格式这里如果小数不足2位,会以0补足.
        double mileage = gpsData.getMileage();
        double mileageInKm = (double) mileage / 1000;
        this.speed.setText(speed + " Km/h");
        // Prefixing "" makes a null address show as the text "null" rather than being rejected.
        lastLocation.setText("" + gpsData.getPoi().getAddress());
    }

    /**
     * Rebuilds the icon list from live status codes, in a fixed order: ACC (code 1), left (11),
     * right (12), high beam (13), low beam (14), fuel (7), brake (10). A kind appears only if the
     * initial snapshot held either of its icons, and its on or off state depends only on whether
     * its code is present. For example, a snapshot with ACC and brake and status [1, 2] gives ACC
     * on, then brake off.
     */
    private void judgeStatus(List<Integer> status) {
        // Cleared up front, so an empty snapshot leaves an empty grid after the refresh.
        mipmaps.clear();

        if (integers.contains(R.mipmap.basicinformation_acc_on)||integers.contains(R.mipmap.basicinformation_acc_basicinformation_acc_off)) {
            if (status.contains(1)) {
                mipmaps.add(R.mipmap.basicinformation_acc_on);
            } else {
                mipmaps.add(R.mipmap.basicinformation_acc_basicinformation_acc_off);
            }
        }
        if (integers.contains(R.mipmap.basicinformation_left_on)||integers.contains(R.mipmap.basicinformation_left_off)) {
            if (status.contains(11)) {
                mipmaps.add(R.mipmap.basicinformation_left_on);
            } else {
                mipmaps.add(R.mipmap.basicinformation_left_off);
            }
        }

        if (integers.contains(R.mipmap.basicinformation_right_on)||integers.contains(R.mipmap.basicinformation_right_off)) {
            if (status.contains(12)) {
                mipmaps.add(R.mipmap.basicinformation_right_on);
            } else {
                mipmaps.add(R.mipmap.basicinformation_right_off);
            }
        }
        if (integers.contains(R.mipmap.basicinformation_distancelight_on)||integers.contains(R.mipmap.basicinformation_distancelight_off)) {
            if (status.contains(13)) {
                mipmaps.add(R.mipmap.basicinformation_distancelight_on);
            } else {
                mipmaps.add(R.mipmap.basicinformation_distancelight_off);
            }
        }
        if (integers.contains(R.mipmap.basicinformation_passinlight_on)||integers.contains(R.mipmap.basicinformation_passinlight_off)) {
            if (status.contains(14)) {
                mipmaps.add(R.mipmap.basicinformation_passinlight_on);
            } else {
                mipmaps.add(R.mipmap.basicinformation_passinlight_off);
            }
        }
        if (integers.contains(R.mipmap.basicinformation_fuelshutoff_on)||integers.contains(R.mipmap.basicinformation_fuelshutoff_off)){
            if (status.contains(7)) {
                mipmaps.add(R.mipmap.basicinformation_fuelshutoff_on);
            } else {
                mipmaps.add(R.mipmap.basicinformation_fuelshutoff_off);
            }
        }

        if(integers.contains(R.mipmap.basicinformation_brake_on)||integers.contains(R.mipmap.basicinformation_brake_off)){
            if (status.contains(10)) {
                mipmaps.add(R.mipmap.basicinformation_brake_on);
            } else {
                mipmaps.add(R.mipmap.basicinformation_brake_off);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Parses in the device's default time zone and returns 0 on a parse error, which callers read
     * as a very old fix.
     */
    private long date2Milllis(String time) {
        long m = 0;
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            m = simpleDateFormat.parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return m;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in doBusiness, so events stop once the fragment is destroyed
        // and do not reach views that are gone.
        EventBus.getDefault().unregister(this);
    }

}
