/*
 * Shows online-rate pages for every region in a ViewPager, with the previous, current and next
 * region names shown above it and a period selector below it. The first region list comes from the
 * data cache or from a presenter request; getRegionSuc then feeds the list back into getHttpData.
 * The presenter turns the regions plus a request type and optional dates into one request entity
 * per page. The page listener and the previous/next clicks share currentPos, and both wrap around
 * at the ends. The radio buttons and the date dialog change reqType and rebuild the page data in
 * place through updateVp.
 */
package prinenor.com.trafficlaw.ui.statisticalReport.area.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinenor.commonlibrary.utils.network.NetworkUtils;
import com.prinenor.commonlibrary.utils.toast.Toasts;

import prinenor.com.trafficlaw.R;
import prinenor.com.trafficlaw.data.network.model.requestEntity.GetRegionRequestEntity;
import prinenor.com.trafficlaw.data.network.model.requestEntity.RegionOnlineRequestEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.GetRegionResponseEntity;
import prinenor.com.trafficlaw.ui.statisticalReport.BaseStatisticFg;
import prinenor.com.trafficlaw.ui.statisticalReport.area.adapter.AreaVpAdapter;
import prinenor.com.trafficlaw.ui.statisticalReport.area.view.AreaOnlineView;
import prinenor.com.trafficlaw.ui.statisticalReport.util.DateSelectDialog;
import prinenor.com.trafficlaw.ui.statisticalReport.util.OnPageChangeListenerHeper;
import prinenor.com.trafficlaw.utils.util;

import java.util.ArrayList;
import java.util.List;

/**
 * 各区平均上线率
 */

public class AreaOnlineRateFragment extends BaseStatisticFg implements AreaOnlineView {

    @BindView(R.id.last_tv)
    TextView lastTv;
    @BindView(R.id.center_tv)
    TextView centerTv;
    @BindView(R.id.next_tv)
    TextView nextTv;
    @BindView(R.id.area_ll)
    LinearLayout areaLl;
    @BindView(R.id.area_vp)
    ViewPager areaVp;
    @BindView(R.id.today_rbtn)
    RadioButton todayRbtn;
    @BindView(R.id.yesterday_rbtn)
    RadioButton yesterdayRbtn;
    @BindView(R.id.customize_rbtn)
    RadioButton customizeRbtn;
    @BindView(R.id.area_rg)
    RadioGroup areaRg;

    /**
     * Read from the arguments; values 1 and 12 select day periods, while 2, 3, 11, 13 and 33
     * select week periods.
     */
    private int pageType;
    private AreaVpAdapter adapter;
    /**
     * The per-page request entities, rebuilt by the presenter each time the period changes; the
     * click handler does nothing until this list exists.
     */
    private List<RegionOnlineRequestEntity> vpAdapterData;
    /**
     * The current period code as used in this class: 2 today, 1 yesterday, 3 this week, 6 last
     * week, or whatever type the date dialog returns.
     */
    private int reqType = 2;

    /**
     * The same list is passed to the presenter on every rebuild.
     */
    private List<RegionOnlineRequestEntity> entities = new ArrayList<>();
    private List<GetRegionResponseEntity.DataBean> allRegions;

    public static final String KEY_AREA_ONLINE = "AREA_ONLINE";
    public static final String KEY_SUS_SITES = "SUS_SITES";
    public static final String KEY_SUS_CONSUMPTIVE = "SUS_CONSUMPTIVE";

    /**
     * The page type goes into the arguments under KEY_AREA_ONLINE, and initData reads it back with
     * 0 as the default.
     */
    public static AreaOnlineRateFragment newInstance(int pageType) {
        Bundle args = new Bundle();
        args.putInt(KEY_AREA_ONLINE, pageType);
        AreaOnlineRateFragment fragment = new AreaOnlineRateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_area_online;
    }

    @Override
    public void initData(Bundle bundle) {
        if (bundle != null) {
            pageType = bundle.getInt(KEY_AREA_ONLINE, 0);
        }
    }

    @Override
    public void visibleToPerform() {
        initRg();
        areaVp.setClipToPadding(false);
        getHttpData();
    }

    private void initRg() {
        // Sets the button labels and the starting reqType; any page type not listed keeps the
        // labels from the layout and the default reqType of 2.
        switch (pageType) {
            case 1:
            case 12:
                todayRbtn.setText("今天");
                yesterdayRbtn.setText("昨天");
                reqType = 2;
                break;
            case 2:
            case 3:
            case 11:
            case 13:
            case 33:
                todayRbtn.setText("本周");
                yesterdayRbtn.setText("上周");
                reqType = 3;
                break;
            default:
                break;
        }
    }

    private void getHttpData() {
        // A non-null cached list skips the region request.
        allRegions = mDataCache.getAllRegions();
        if (!NetworkUtils.isConnected(getContext())) {
            showDialog("当前网络无连接", 3);
        } else {
            if (allRegions == null) {
                excuteGetAllRegion();
            } else {
                areaLl.setVisibility(View.VISIBLE);
                // The labels wrap around: the previous label is the last region and the next label
                // is index 1 % size, so with a single region all three labels name it.
                centerTv.setText(allRegions.get(0).getName());
                lastTv.setText(allRegions.get(allRegions.size() - 1).getName());
                nextTv.setText(allRegions.get(1 % allRegions.size()).getName());
                initVpData(reqType);
            }
        }
    }

    private void initVpData(int reqType) {
        // The date arguments are null here, so the pages start with the default period for
        // reqType.
        vpAdapterData = mPresenter.getVpAdapterData(entities, allRegions, reqType, null, null);
        initVp(vpAdapterData);
        setVpListener(vpAdapterData);
        // The pager starts on page 0 to match currentPos, which starts at 0, and the labels set
        // above.
        areaVp.setCurrentItem(0, false);
    }

    private void initVp(List<RegionOnlineRequestEntity> vpAdapterData) {
        adapter = new AreaVpAdapter(getChildFragmentManager(), vpAdapterData, pageType);
        areaVp.setAdapter(adapter);
        // The offscreen limit equals the page count, so every region page stays alive after it has
        // loaded once.
        areaVp.setOffscreenPageLimit(vpAdapterData.size());
    }

    private void setVpListener(List<RegionOnlineRequestEntity> vpAdapterData) {
        areaVp.addOnPageChangeListener(new OnPageChangeListenerHeper() {
            // The page count is taken once, when the listener is attached.
            int size = vpAdapterData.size();

            @Override
            public void onPageSelected(int position) {
                // Keeps currentPos in step with the page shown, whether it was reached by a swipe
                // or by a label click.
                currentPos = position;
                centerTv.setText(vpAdapterData.get(position).getDepartmentName());
                // Neighbour labels wrap around; with 5 pages, position 0 shows page 4 as previous
                // and page 1 as next, and position 4 shows page 0 as next.
                if (position == 0) {
                    lastTv.setText(vpAdapterData.get(size - 1).getDepartmentName());
                } else {
                    lastTv.setText(vpAdapterData.get(position - 1).getDepartmentName());
                }
                if (position == size - 1) {
                    nextTv.setText(vpAdapterData.get(0).getDepartmentName());
                } else {
                    nextTv.setText(vpAdapterData.get(position + 1).getDepartmentName());
                }
            }
        });
    }

    /**
     * Reuses the existing adapter and only swaps its data, so the pager and its listener stay as
     * they are.
     */
    private void updateVp(int type, String beginDate, String endDate) {
        vpAdapterData = mPresenter.getVpAdapterData(entities, allRegions, type, beginDate, endDate);
        adapter.setData(vpAdapterData);
        adapter.notifyDataSetChanged();
    }

    private void excuteGetAllRegion() {
        GetRegionRequestEntity entity = new GetRegionRequestEntity();
        entity.setApp_Key("YOUR_APP_KEY");
        mPresenter.getRegion(entity, getContext(), true);
    }

    /**
     * Shared by the page listener, which writes it, and the previous/next clicks, which read it to
     * decide where to move.
     */
    int currentPos;

    @OnClick({R.id.last_tv, R.id.next_tv, R.id.today_rbtn, R.id.yesterday_rbtn, R.id.customize_rbtn})
    public void onViewClicked(View view) {
        if (vpAdapterData != null) {
            int size = vpAdapterData.size();
            switch (view.getId()) {
                case R.id.last_tv:

                    if (size > 0) {
                        // Moving past either end jumps to the other end without animation; moves
                        // within the range scroll smoothly.
                        if (currentPos == 0)
                            areaVp.setCurrentItem(size - 1, false);
                        else {
                            areaVp.setCurrentItem(currentPos - 1, true);
                        }
                    }
                    break;
                case R.id.next_tv:
                    if (size > 0) {
                        if (currentPos == size - 1)
                            areaVp.setCurrentItem(0, false);
                        else {
                            areaVp.setCurrentItem(currentPos + 1, true);
                        }
                    }
                    break;
                case R.id.today_rbtn:
                    // The presenter's stopNet is called before the pages are rebuilt for the new
                    // period.
                    mPresenter.stopNet();
                    // The page type decides the code: today is 2 for day pages and this week is 3
                    // for week pages.
                    if (pageType == 1 || pageType == 12) {
                        reqType = 2;
                    } else if (pageType == 2 || pageType == 3
                            || pageType == 11 || pageType == 13
                            || pageType == 33) {
                        reqType = 3;
                    }
                    // The checked button turns white, and the other two get the inactive color.
                    util.setTvColor(todayRbtn, R.color.white, R.color.color_afb4c0, yesterdayRbtn, customizeRbtn);
                    updateVp(reqType, null, null);
                    break;
                case R.id.yesterday_rbtn:
                    mPresenter.stopNet();

                    // Yesterday is 1 for day pages, and last week is 6 for week pages.
                    if (pageType == 1 || pageType == 12) {
                        reqType = 1;
                    } else if (pageType == 2 || pageType == 3
                            || pageType == 11 || pageType == 13
                            || pageType == 33) {
                        reqType = 6;
                    }
                    util.setTvColor(yesterdayRbtn, R.color.white, R.color.color_afb4c0, todayRbtn, customizeRbtn);
                    updateVp(reqType, null, null);
                    break;
                // The pages change only when onConfirm runs; this branch only opens the dialog and
                // highlights the button.
                case R.id.customize_rbtn:
                    DateSelectDialog dateSelectDialog = new DateSelectDialog(mActivity);
                    dateSelectDialog.showDialog();
                    dateSelectDialog.setDateDialogListener(dateDialogListener);
                    util.setTvColor(customizeRbtn, R.color.white, R.color.color_afb4c0, yesterdayRbtn, todayRbtn);
                    break;
                default:
                    break;
            }
        }
    }

    DateSelectDialog.DateDialogListener dateDialogListener = new DateSelectDialog.DateDialogListener() {
        @Override
        public void onConfirm(int type, String beginDate, String endDate) {
            // Stores the dialog's type, so a later cancel restores the button that matches it.
            reqType = type;
            mPresenter.stopNet();
            updateVp(type, beginDate, endDate);
        }

        @Override
        public void onCancel() {
            // Re-checks today or this week for codes 2 and 3, and yesterday or last week for codes
            // 1 and 6; any other code leaves the custom button checked.
            switch (reqType) {
                case 2:
                case 3:
                    todayRbtn.setChecked(true);
                    util.setTvColor(todayRbtn, R.color.white, R.color.color_afb4c0, yesterdayRbtn, customizeRbtn);
                    break;
                case 6:
                case 1:
                    yesterdayRbtn.setChecked(true);
                    util.setTvColor(yesterdayRbtn, R.color.white, R.color.color_afb4c0, todayRbtn, customizeRbtn);
                    break;
            }
        }
    };

    @Override
    public void getRegionSuc(List<GetRegionResponseEntity.DataBean> beans) {
        // A null or empty list changes nothing, so the labels stay hidden.
        if (beans != null && !beans.isEmpty()) {
            areaLl.setVisibility(View.VISIBLE);
            int size = beans.size();
            lastTv.setText(beans.get(size - 1).getName());
            centerTv.setText(beans.get(0).getName());
            // 1 % size keeps the index valid when there is only one region.
            nextTv.setText(beans.get(1 % size).getName());
            getHttpData();

            // Later visits read this list from the cache through getHttpData instead of requesting
            // it again.
            mDataCache.saveAllRegions(beans);
        }
    }

    @Override
    public void getRegionFailed(String errorMsg) {
        // A failed region request only shows the message; no retry is started here.
        Toasts.showSingleShort(errorMsg);
    }
}
