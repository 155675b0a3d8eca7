/*
 * Hosts one statistical report screen, chosen by a serializable ReportSection that initData reads
 * from the saved bundle under KEY_REPORT. initView styles the title bar first. Then initFg maps
 * the section's icon resource id to a fragment class and an integer page type, reuses a fragment
 * already in the container or creates one, and adds it to the container. Five of the seven
 * fragment init methods also paint the title bar and status bar blue and wire the right-hand title
 * text to that fragment's area-selection view. The left title text closes the activity.
 */
package prinenor.com.trafficlaw.ui.statisticalReport;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinenor.commonlibrary.utils.DimenUtils;
import com.prinenor.commonlibrary.utils.StatusBarUtil;

import prinenor.com.trafficlaw.R;
import prinenor.com.trafficlaw.ui.base.BaseActivity;
import prinenor.com.trafficlaw.ui.base.BaseFragment;
import prinenor.com.trafficlaw.ui.home.HomeActivityTwo;
import prinenor.com.trafficlaw.ui.statisticalReport.area.fragment.AreaOnlineRateFragment;
import prinenor.com.trafficlaw.ui.statisticalReport.area.fragment.UnloadFragment;
import prinenor.com.trafficlaw.ui.statisticalReport.company.fragment.ComUniversalFg;
import prinenor.com.trafficlaw.ui.statisticalReport.specialtopic.fragment.SpecialTopicFg;
import prinenor.com.trafficlaw.ui.statisticalReport.universal.UniversalFragment;
import prinenor.com.trafficlaw.ui.statisticalReport.vehicle.fragment.VehicleOnlineFg;
import prinenor.com.trafficlaw.ui.statisticalReport.vehicle.fragment.VehicleUniversalFg;
import prinenor.com.trafficlaw.utils.ActivityUtils;
import prinenor.com.trafficlaw.utils.util;

public class StatisticBaseActivity extends BaseActivity {
    /**
     * Bundle key under which initData looks for the Serializable ReportSection.
     */
    public static final String KEY_REPORT = "report";
    @BindView(R.id.title_left_text)
    TextView titleLeftText;
    @BindView(R.id.title_center_text)
    TextView titleCenterText;
    @BindView(R.id.separate_line)
    View separateLine;
    @BindView(R.id.container)
    FrameLayout container;
    @BindView(R.id.title_root)
    RelativeLayout titleRoot;
    private FragmentManager fm;
    /**
     * Set by initFg before it adds the fragment; the right-title click listeners read this field
     * at click time and cast it to the type their init method chose.
     */
    BaseFragment fragment = null;
    /**
     * Only initData assigns this; while it is null, initTitleBar just shows the separator and
     * initFg adds no fragment.
     */
    private ReportSection reportSection;
    @BindView(R.id.title_right_text)
    TextView titleRightText;

    @Override
    public void initData(Bundle savedInstanceState) {
        // With no saved bundle, reportSection stays null and the screen gets neither a title nor a
        // fragment; initView depends on this method having run before it.
        if (savedInstanceState != null)
            reportSection = (ReportSection) savedInstanceState.getSerializable(KEY_REPORT);
    }

    @Override
    protected int getLayoutId() {
        // Every report type uses this one layout, so it must contain all six views the generated
        // binding looks up, including the container that fragments go into.
        return R.layout.activity_area_online_rate;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    public void initView() {
        // Order matters: the blue-style init methods reached from initFg override parts of the
        // title bar, such as hiding the separator that initTitleBar makes visible.
        initTitleBar();
        initFg();

    }

    private void initTitleBar() {
        if (reportSection != null)
            titleCenterText.setText(reportSection.t.getName());
        // Shown by default here; initUnloadFg and the other blue-style init methods hide it again
        // afterwards.
        separateLine.setVisibility(View.VISIBLE);
        if (reportSection == null)
            return;
        // All labels below fall through to one shared block, so the region selector is shown only
        // for these icon ids; each of them leads, in initFg, to a fragment whose init method sets
        // a click listener on this text.
        switch (reportSection.t.getResId()) {
            case R.mipmap.sitestatistics_volumeofexcavated_minimum_icon:
            case R.mipmap.sitestatistics_volumeofexcavated_maximum_icon:
            case R.mipmap.rangestatistics_volumeofexcavated_icon:
            case R.mipmap.rangestatistics_giventheamount_icon:

            case R.mipmap.enterprisestatistics_volumeofexcavated_minimum_icon:
            case R.mipmap.enterprisestatistics_enrollmentrate_thehighest_icon:
            case R.mipmap.enterprisestatistics_volumeofexcavated_maximum_icon:
            case R.mipmap.enterprisestatistics_enrollmentrate_thelowest_icon:

            case R.mipmap.givenstatistical_giventheamount_minimum_icon:
            case R.mipmap.givenstatistical_giventheamount_maximum_icon:

            case R.mipmap.carstatistics_excessivespeed_thelowest_icon:
            case R.mipmap.carstatistics_excessivespeed_thehighest_icon:
            case R.mipmap.carstatistics_notclosed_thelowest_icon:
            case R.mipmap.carstatistics_overload_thelowest_icon:
            case R.mipmap.carstatistics_onlinetime_thelowest_icon:
            case R.mipmap.carstatistics_notclosed_thehighest_icon:
            case R.mipmap.carstatistics_overload_thehighest_icon:
            case R.mipmap.carstatistics_onlinetime_thehighest_icon:
                //常用报表
            case R.mipmap.commonreport_thehighest_first_icon:
            case R.mipmap.enterprisestatistics_excessivespeed_thehighest_icon:
            case R.mipmap.enterprisestatistics_excessivespeed_thelowest_icon:
            case R.mipmap.enterprisestatistics_notclosed_thehighest_icon:
            case R.mipmap.enterprisestatistics_notclosed_thelowest_icon:
                titleRightText.setVisibility(View.VISIBLE);
                titleRightText.setTextColor(Color.WHITE);
                // Draws the area-selection icon beside the text with a 5 dp padding converted to
                // pixels.
                util.setTextDrawable(titleRightText, mContext, R.mipmap.commonreport_areaselection_icon, 1, DimenUtils.dpToPxInt(5));
                // Starts with the static first region name kept by HomeActivityTwo;
                // setTitleRightText can replace it later.
                titleRightText.setText(HomeActivityTwo.firstRegionName);
                // Set in sp, so the 14 sp size follows the user's font scale.
                titleRightText.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
                break;
        }
    }

    private void initFg() {
        // Stored in a field because every init method below looks up the container through it, so
        // it has to be set before the switch.
        fm = getSupportFragmentManager();
        if (reportSection != null) {
            // Each icon id selects a fragment class plus a page type handed to its newInstance;
            // for example carstatistics_overload_thehighest_icon calls initVehicleUniversalFg(31),
            // which creates VehicleUniversalFg.newInstance(31) when the container is empty.
            switch (reportSection.t.getResId()) {
                case R.mipmap.sitestatistics_unearthedinadvance_icon:
                    initAreaOnlineFg(11);

                    break;
                case R.mipmap.sitestatistics_blacksite_icon:
                    initAreaOnlineFg(13);
                    break;
                case R.mipmap.sitestatistics_siteconditions_icon:
                    initAreaOnlineFg(12);
                    break;
                case R.mipmap.rangestatistics_volumeofexcavated_icon:
                    initUnloadFg(4);

                    break;
                case R.mipmap.rangestatistics_giventheamount_icon:
                    initUnloadFg(5);

                    break;
                case R.mipmap.enterprisestatistics_volumeofexcavated_minimum_icon:
                    initComUniversalFg(19);

                    break;
                case R.mipmap.enterprisestatistics_volumeofexcavated_maximum_icon:
                    initComUniversalFg(18);
                    break;
                case R.mipmap.enterprisestatistics_enrollmentrate_thehighest_icon:
                    initComUniversalFg(16);
                    break;
                case R.mipmap.enterprisestatistics_enrollmentrate_thelowest_icon:
                    initComUniversalFg(17);
                    break;
                case R.mipmap.carstatistics_excessivespeed_thelowest_icon:
                    initVehicleUniversalFg(30);
                    break;
                case R.mipmap.carstatistics_excessivespeed_thehighest_icon:
                    initVehicleUniversalFg(29);
                    break;
                case R.mipmap.carstatistics_notclosed_thelowest_icon:
                    initVehicleUniversalFg(28);
                    break;
                case R.mipmap.carstatistics_notclosed_thehighest_icon:
                    initVehicleUniversalFg(27);
                    break;
                case R.mipmap.carstatistics_overload_thelowest_icon:
                    initVehicleUniversalFg(32);
                    break;
                case R.mipmap.carstatistics_overload_thehighest_icon:
                    initVehicleUniversalFg(31);
                    break;
                case R.mipmap.carstatistics_onlinetime_thelowest_icon:
                    initVehicleOnlineFg(15);
                    break;
                case R.mipmap.carstatistics_onlinetime_thehighest_icon:
                    initVehicleOnlineFg(14);
                    break;
                case R.mipmap.carstatistics_vehicle_reporting_icon:
                    initAreaOnlineFg(33);
                    break;
                case R.mipmap.givenstatistical_giventheamount_minimum_icon:
                    initUniversalFg(26);
                    break;
                case R.mipmap.givenstatistical_giventheamount_maximum_icon:
                    initUniversalFg(25);
                    break;
                case R.mipmap.sitestatistics_volumeofexcavated_minimum_icon:
                    initUniversalFg(10);

                    break;
                case R.mipmap.sitestatistics_volumeofexcavated_maximum_icon:
                    initUniversalFg(9);

                    break;
                case R.mipmap.rangestatistics_enrollmentrate_icon:
                    initAreaOnlineFg(1);
                    break;
                case R.mipmap.rangestatistics_suspiciousgiven_icon:
                    initAreaOnlineFg(3);
                    break;
                case R.mipmap.rangestatistics_suspicioussite_icon:
                    initAreaOnlineFg(2);
                    break;
                case R.mipmap.rangestatistics_excessivespeed_icon:
                    initUniversalFg(7);
                    break;
                case R.mipmap.rangestatistics_notclosed_icon:
                    initUniversalFg(6);
                    break;
                case R.mipmap.specialstatistics_baishazhoutraffick_icon:
                    initSpecialTopicFg();
                    break;
                /*常用报表*/
                case R.mipmap.commonreport_thehighest_first_icon:
                    initComUniversalFg(35);
                    break;
                case R.mipmap.enterprisestatistics_excessivespeed_thehighest_icon:
                    initComUniversalFg(23);
                    break;
                case R.mipmap.enterprisestatistics_excessivespeed_thelowest_icon:
                    initComUniversalFg(24);
                    break;
                case R.mipmap.enterprisestatistics_notclosed_thelowest_icon:
                    initComUniversalFg(22);
                    break;
                case R.mipmap.enterprisestatistics_notclosed_thehighest_icon:
                    initComUniversalFg(8);
                    break;
                // Any icon id not listed falls back to the same area-online page as
                // rangestatistics_enrollmentrate_icon, page type 1.
                default:
                    initAreaOnlineFg(1);
                    break;
            }

            // Runs after whichever branch was taken, so each branch has to leave the fragment
            // field set before this line.
            ActivityUtils.addFragmentToActivity(fm,
                    fragment,
                    R.id.container);
        }

    }

    /**
     * Unlike the blue-style variants, this keeps the default title colours and sets no right-title
     * listener.
     */
    private void initAreaOnlineFg(int pageType) {
        // A fragment already in the container, such as one the FragmentManager restored after the
        // activity was recreated, is reused; a new one is created only when the container is
        // empty.
        fragment = (AreaOnlineRateFragment)
                fm.findFragmentById(R.id.container);
        if (fragment == null) {
            fragment = AreaOnlineRateFragment.newInstance(pageType);
        }
    }

    private void initUnloadFg(int pageType) {
        // Recolours the title bar for this report: white back text with a back icon padded by 3
        // dp, white title, blue background, no separator, and a matching status bar colour.
        titleLeftText.setTextColor(getResources().getColor(R.color.white));
        util.setTextDrawable(titleLeftText, this, R.mipmap.commonreport_back_icon, 1, DimenUtils.dpToPxInt(3f));
        titleCenterText.setTextColor(getResources().getColor(R.color.white));
        titleRoot.setBackgroundResource(R.color.color_3a62ac);
        separateLine.setVisibility(View.GONE);
        setStatusBar(R.color.color_3a62ac);
        // Reuses whatever sits in the container; otherwise a new UnloadFragment gets the page
        // type, 4 for the excavated-volume range icon or 5 for the given-amount range icon.
        fragment = (UnloadFragment)
                fm.findFragmentById(R.id.container);
        if (fragment == null) {
            fragment = UnloadFragment.newInstance(pageType);
        }
        //选区域的栏
        titleRightText.setOnClickListener(new View.OnClickListener() {
            // The handler reads the fragment field when the click happens, not when the listener
            // is made, so it opens the area selector of whatever fragment the field then holds.
            @Override
            public void onClick(View view) {
                ((UnloadFragment) fragment).openAreaSelectionView();

            }
        });
    }

    /**
     * Reached for site, range and given-amount reports, for example page type 9 for the maximum
     * excavated-volume site icon and 26 for the minimum given-amount icon.
     */
    private void initUniversalFg(int pageType) {
        // Same blue title-bar styling as initUnloadFg.
        titleLeftText.setTextColor(getResources().getColor(R.color.white));
        util.setTextDrawable(titleLeftText, this, R.mipmap.commonreport_back_icon, 1, DimenUtils.dpToPxInt(3f));
        titleCenterText.setTextColor(getResources().getColor(R.color.white));
        titleRoot.setBackgroundResource(R.color.color_3a62ac);
        separateLine.setVisibility(View.GONE);
        setStatusBar(R.color.color_3a62ac);
        fragment = (UniversalFragment)
                fm.findFragmentById(R.id.container);
        if (fragment == null) {
            fragment = UniversalFragment.newInstance(pageType);
        }
        //选区域的栏
        titleRightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((UniversalFragment) fragment).openAreaSelectionView();

            }
        });
    }

    /**
     * Only the two online-time icons reach here, with page type 14 for highest and 15 for lowest.
     */
    private void initVehicleOnlineFg(int pageType) {
        titleLeftText.setTextColor(getResources().getColor(R.color.white));
        util.setTextDrawable(titleLeftText, this, R.mipmap.commonreport_back_icon, 1, DimenUtils.dpToPxInt(3f));
        titleCenterText.setTextColor(getResources().getColor(R.color.white));
        titleRoot.setBackgroundResource(R.color.color_3a62ac);
        separateLine.setVisibility(View.GONE);
        setStatusBar(R.color.color_3a62ac);
        fragment = (VehicleOnlineFg)
                fm.findFragmentById(R.id.container);
        if (fragment == null) {
            fragment = VehicleOnlineFg.newInstance(pageType);
        }
        //选区域的栏
        titleRightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((VehicleOnlineFg) fragment).openAreaSelectionView();

            }
        });
    }

    //公司相关的报表
    private void initComUniversalFg(int pageType) {
        // Same blue title-bar styling as initUnloadFg.
        titleLeftText.setTextColor(getResources().getColor(R.color.white));
        util.setTextDrawable(titleLeftText, this, R.mipmap.commonreport_back_icon, 1, DimenUtils.dpToPxInt(3f));
        titleCenterText.setTextColor(getResources().getColor(R.color.white));
        titleRoot.setBackgroundResource(R.color.color_3a62ac);
        separateLine.setVisibility(View.GONE);
        setStatusBar(R.color.color_3a62ac);
        fragment = (ComUniversalFg)
                fm.findFragmentById(R.id.container);
        // The flag passed to newInstance is true only for commonreport_thehighest_first_icon, page
        // type 35, and false for every other company report; reportSection is non-null here
        // because initFg calls this only inside its null check.
        if (fragment == null) {
            if (reportSection.t.getResId() == R.mipmap.commonreport_thehighest_first_icon)
                fragment = ComUniversalFg.newInstance(pageType, true);
            else
                fragment = ComUniversalFg.newInstance(pageType, false);
        }
        //选区域的栏
        titleRightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((ComUniversalFg) fragment).openAreaSelectionView();

            }
        });
    }

    /**
     * Speed, unclosed and overload vehicle reports arrive here with page types 27 to 32: each
     * highest icon takes an odd number (27, 29, 31) and its lowest partner the next even one.
     */
    private void initVehicleUniversalFg(int pageType) {
        // Same blue title-bar styling as initUnloadFg.
        titleLeftText.setTextColor(getResources().getColor(R.color.white));
        util.setTextDrawable(titleLeftText, this, R.mipmap.commonreport_back_icon, 1, DimenUtils.dpToPxInt(3f));
        titleCenterText.setTextColor(getResources().getColor(R.color.white));
        titleRoot.setBackgroundResource(R.color.color_3a62ac);
        separateLine.setVisibility(View.GONE);
        setStatusBar(R.color.color_3a62ac);
        fragment = (VehicleUniversalFg)
                fm.findFragmentById(R.id.container);
        if (fragment == null) {
            fragment = VehicleUniversalFg.newInstance(pageType);
        }
        //选区域的栏
        titleRightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((VehicleUniversalFg) fragment).openAreaSelectionView();

            }
        });
    }

    /**
     * Takes no page type and, like initAreaOnlineFg, leaves the title colours and right-title
     * listener as they are.
     */
    private void initSpecialTopicFg() {
        fragment = (SpecialTopicFg)
                fm.findFragmentById(R.id.container);
        if (fragment == null) {
            fragment = SpecialTopicFg.newInstance();
        }
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    /**
     * Called through the generated binding's debouncing listener; only the left title text is
     * registered, and it closes the activity.
     */
    @OnClick({R.id.title_left_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_text:
                finish();
                break;
        }
    }
    /**
     * Public so code outside this class can replace the region name that initTitleBar put into the
     * right-hand text.
     */
    public void setTitleRightText(String text){
        titleRightText.setText(text);
    }
    /**
     * Takes a colour resource id, not a colour value, and resolves it through getResources before
     * handing it to StatusBarUtil; the blue-style init methods pass color_3a62ac.
     */
    public void setStatusBar(int resColorId) {
        StatusBarUtil.setColor(this, getResources().getColor(resColorId), 0);
    }
}
