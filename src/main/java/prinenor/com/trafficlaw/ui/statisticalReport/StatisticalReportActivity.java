/*
 * Fills a three-column grid of report entries from two pieces of state: the field index, which
 * holds the chosen category, and urlLists, which holds the report addresses the user may see.
 * initData makes the seven empty url lists. initView gathers the six buttons and six icons in
 * SECTION_URLS order and sets up the grid, and doBusiness starts the menu and online-rate
 * requests. The menu response fills urlLists, hides categories without permission and picks the
 * first visible one. Category taps, the app bar's offset listener and the menu response all end in
 * initRvData, which rebuilds the grid through ReportDataUtil.
 */
package prinenor.com.trafficlaw.ui.statisticalReport;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prinenor.commonlibrary.utils.DimenUtils;

import prinenor.com.trafficlaw.R;
import prinenor.com.trafficlaw.data.network.model.data_authority_menu.AuthorityMenuApiHelper;
import prinenor.com.trafficlaw.data.network.model.data_statistics.StatisticsApiHelper;
import prinenor.com.trafficlaw.data.network.model.requestEntity.CompanyOnlineRateReqEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.AuthorityMenuResponseEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.ComOnlineResEntity;
import prinenor.com.trafficlaw.data.network.rx.BaseObserver;
import prinenor.com.trafficlaw.ui.base.BaseActivity;
import prinenor.com.trafficlaw.ui.statisticalReport.util.ReportDataUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Describe : 统计报表(首页 HomeActivity 进入)
 * 顶部六个报表按钮(区域、企业、工地、消纳点、车辆、专题)，下方为报表列表；
 * 点按钮收起顶部并显示该类报表，收起后一行图标可切换类别，展开时显示常用报表。
 * 用户可见的报表由权限菜单("111" 下的 "1111"~"1116")决定。
 */
public class StatisticalReportActivity extends BaseActivity {

    /**
     * These fields are set by ButterKnife from activity_statistical_report and must stay
     * non-private for the binding to reach them.
     */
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
    @BindView(R.id.company_online_max_tv)
    TextView companyOnlineMaxTv;
    @BindView(R.id.company_online_min_tv)
    TextView companyOnlineMinTv;
    @BindView(R.id.one_line_ll)
    LinearLayout oneLineLl;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.area_report_btn)
    TextView areaReportBtn;
    @BindView(R.id.company_report_btn)
    TextView companyReportBtn;
    @BindView(R.id.site_report_btn)
    TextView siteReportBtn;
    @BindView(R.id.unload_rp_btn)
    TextView unloadRpBtn;
    @BindView(R.id.vehicle_rp_btn)
    TextView vehicleRpBtn;
    @BindView(R.id.special_rp_btn)
    TextView specialRpBtn;
    @BindView(R.id.double_ll)
    LinearLayout doubleLl;
    @BindView(R.id.first_ll)
    LinearLayout firstLl;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.animate_rl)
    RelativeLayout animateRl;
    @BindView(R.id.area_img)
    ImageView areaImg;
    @BindView(R.id.company_img)
    ImageView companyImg;
    @BindView(R.id.side_img)
    ImageView sideImg;
    @BindView(R.id.unload_img)
    ImageView unloadImg;
    @BindView(R.id.vehicle_img)
    ImageView vehicleImg;
    @BindView(R.id.special_img)
    ImageView specialImg;
    @BindView(R.id.company_online_rate_ll)
    LinearLayout companyOnlineRateLl;

    /**
     * 报表类别 1~6 的菜单地址，顺序同 ReportDataUtil：区域、企业、工地、消纳点、车辆、专题
     */
    private static final String[] SECTION_URLS = {"1111", "1112", "1113", "1114", "1115", "1116"};
    /**
     * Collapse distance in dp; the offset listener divides the app bar offset by its pixel size to
     * get a fraction from 0 to 1.
     */
    private static final int RATE_LAYOUT_ITEM_HEIGHT = 100;

    /**
     * Kept in SECTION_URLS order, so view k stands for category k + 1; onViewClicked and setImgRes
     * rely on this.
     */
    private List<ImageView> imageViews;
    private List<TextView> reportBtns;
    /**
     * Replaced on every initRvData call and handed to the adapter, so click positions index the
     * list the grid shows.
     */
    private List<ReportSection> reportSections = new ArrayList<>();
    private SectionAdapter sectionAdapter;

    /**
     * 当前类别 1~6；0 表示常用报表
     */
    private int index = 1;
    /**
     * Department id and name sent with the online-rate request; nothing here changes them.
     */
    private int areaCode = 3;
    private String areaName = "武汉市";

    /**
     * urlLists[0] 为所有类别的报表地址(常用报表)，urlLists[k] 为第 k 类的报表地址
     */
    private List<List<String>> urlLists = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_statistical_report;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    public void initData(Bundle bundle) {
        // <= yields SECTION_URLS.length + 1 = 7 lists, with slot 0 for common reports;
        // initRecyclerView's initRvData(0) reads slot 0, so this must run before initView.
        for (int i = 0; i <= SECTION_URLS.length; i++) {
            urlLists.add(new ArrayList<String>());
        }
    }

    @Override
    public void initView() {
        separateLine.setVisibility(View.VISIBLE);
        titleCenterText.setText("统计报表");
        imageViews = new ArrayList<>();
        imageViews.add(areaImg);
        imageViews.add(companyImg);
        imageViews.add(sideImg);
        imageViews.add(unloadImg);
        imageViews.add(vehicleImg);
        imageViews.add(specialImg);
        reportBtns = new ArrayList<>();
        reportBtns.add(areaReportBtn);
        reportBtns.add(companyReportBtn);
        reportBtns.add(siteReportBtn);
        reportBtns.add(unloadRpBtn);
        reportBtns.add(vehicleRpBtn);
        reportBtns.add(specialRpBtn);
        initAnimateLayout();
        initRecyclerView();
    }

    @Override
    public void doBusiness(Context mContext) {
        // Both requests start here; until the menu answers, the grid is built from empty url
        // lists.
        getReportMenu();
        getRateFirstCompany();
    }

    /**
     * 顶部收起时隐藏按钮区、显示一行类别图标并列出当前类别；展开到 80% 以下时恢复按钮区和常用报表
     */
    private void initAnimateLayout() {
        // The icon row starts GONE, so the listener does not fade it in until a full collapse
        // shows it.
        oneLineLl.setVisibility(View.GONE);
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Where 100 dp is 300 px, an offset of -150 gives 0.5; offsets past 300 px are
                // capped at 1.
                float per = Math.abs(verticalOffset) / (float) DimenUtils.dpToPxInt(RATE_LAYOUT_ITEM_HEIGHT);
                if (per > 1) {
                    per = 1;
                }
                if (doubleLl.getVisibility() == View.VISIBLE) {
                    doubleLl.setAlpha(1 - per);
                }
                if (oneLineLl.getVisibility() == View.VISIBLE) {
                    oneLineLl.setAlpha(per);
                }
                // At full collapse the icon row replaces the buttons and the grid lists the
                // current category.
                if (per >= 1) {
                    oneLineLl.setVisibility(View.VISIBLE);
                    doubleLl.setVisibility(View.INVISIBLE);
                    initRvData(index);
                }
                // Between 0.8 and 1 neither branch runs, so the layout keeps its state: dragging a
                // collapsed bar back to 0.9 still shows the icon row. Each event outside that band
                // rebuilds the grid.
                if (per < 0.8) {
                    doubleLl.setVisibility(View.VISIBLE);
                    oneLineLl.setVisibility(View.GONE);
                    initRvData(0);
                }
            }
        });
    }

    private void initRecyclerView() {
        // Item and section header layouts; the first list is swapped later through setNewData.
        sectionAdapter = new SectionAdapter(R.layout.item_section_content, R.layout.section_header, reportSections);
        sectionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The cast needs ReportSection to be Serializable; StatisticBaseActivity gets it
                // under the key "report".
                bundle.putSerializable("report", (Serializable) reportSections.get(position));
                startActivity(StatisticBaseActivity.class, bundle);
            }
        });
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(sectionAdapter);
        initRvData(0);
    }

    /**
     * 取统计报表的权限菜单，记下每类可见的报表地址，没有权限的类别隐藏其按钮和图标
     */
    private void getReportMenu() {
        // Dismissed in both onErrorMsg and onNext.
        showDialog(R.string.loading, 1);
        rxManager.add(new AuthorityMenuApiHelper().getAuthorityMenu(2).subscribe(new BaseObserver<List<AuthorityMenuResponseEntity.DataBean>>() {
            @Override
            protected void onErrorMsg(String errorMsg) {
                dismissDialog();
            }

            @Override
            public void onNext(List<AuthorityMenuResponseEntity.DataBean> dataBeans) {
                dismissDialog();
                // Empty when the tree has no "111" entry, and then every category is hidden.
                List<AuthorityMenuResponseEntity.DataBean.ChildMenuBeanXXX.ChildMenuBeanXX.ChildMenuBeanX> sections = findReportSections(dataBeans);
                boolean[] visible = new boolean[SECTION_URLS.length];
                for (AuthorityMenuResponseEntity.DataBean.ChildMenuBeanXXX.ChildMenuBeanXX.ChildMenuBeanX section : sections) {
                    for (int k = 0; k < SECTION_URLS.length; k++) {
                        // A matching section makes category k + 1 visible even when it has no
                        // child reports.
                        if (!SECTION_URLS[k].equals(section.getUrl())) {
                            continue;
                        }
                        visible[k] = true;
                        if (section.getChildMenu() == null) {
                            continue;
                        }
                        for (AuthorityMenuResponseEntity.DataBean.ChildMenuBeanXXX.ChildMenuBeanXX.ChildMenuBeanX.ChildMenuBean report : section.getChildMenu()) {
                            // Each report url goes to its category list and to the common list:
                            // children a and b of "1112" land in urlLists[2] and urlLists[0].
                            urlLists.get(k + 1).add(report.getUrl());
                            urlLists.get(0).add(report.getUrl());
                        }
                    }
                }
                // 默认类别为第一个可见的类别
                index = 0;
                // index 0 marks that none has been found yet; the first visible k sets it to k +
                // 1, so if only "1113" and "1115" are granted, index becomes 3.
                for (int k = 0; k < SECTION_URLS.length; k++) {
                    reportBtns.get(k).setVisibility(visible[k] ? View.VISIBLE : View.GONE);
                    imageViews.get(k).setVisibility(visible[k] ? View.VISIBLE : View.GONE);
                    if (visible[k] && index == 0) {
                        index = k + 1;
                    }
                }
                // With nothing visible, index falls back to 1 so the icons and grid still get a
                // valid category.
                if (index == 0) {
                    index = 1;
                }
                setImgRes(imageViews, getImgResIds(index));
                // Matches what the offset listener shows: the category when the bar is collapsed,
                // common reports otherwise.
                initRvData(oneLineLl.getVisibility() == View.VISIBLE ? index : 0);
            }
        }));
    }

    /**
     * 菜单树中地址为 "111"(统计报表) 的一项的子菜单；没有时为空
     */
    private List<AuthorityMenuResponseEntity.DataBean.ChildMenuBeanXXX.ChildMenuBeanXX.ChildMenuBeanX> findReportSections(List<AuthorityMenuResponseEntity.DataBean> dataBeans) {
        // Only the third level is compared with "111"; a match with null children is passed over
        // and the search goes on. The first usable match wins.
        if (dataBeans != null) {
            for (AuthorityMenuResponseEntity.DataBean dataBean : dataBeans) {
                if (dataBean.getChildMenu() == null) continue;
                for (AuthorityMenuResponseEntity.DataBean.ChildMenuBeanXXX menu : dataBean.getChildMenu()) {
                    if (menu.getChildMenu() == null) continue;
                    for (AuthorityMenuResponseEntity.DataBean.ChildMenuBeanXXX.ChildMenuBeanXX child : menu.getChildMenu()) {
                        if ("111".equals(child.getUrl()) && child.getChildMenu() != null) {
                            return child.getChildMenu();
                        }
                    }
                }
            }
        }
        // An empty list instead of null, so the caller's loop just runs zero times.
        return new ArrayList<>();
    }

    //获取车企在线率
    private void getRateFirstCompany() {
        CompanyOnlineRateReqEntity reqEntity = new CompanyOnlineRateReqEntity();
        reqEntity.setDepartmentId(areaCode);
        reqEntity.setDepartmentName(areaName);
        rxManager.add(new StatisticsApiHelper().getComOnlineRate(reqEntity).subscribe(new BaseObserver<List<ComOnlineResEntity.DataBean>>() {
            @Override
            protected void onErrorMsg(String errorMsg) {
            }

            @Override
            public void onNext(List<ComOnlineResEntity.DataBean> dataBeans) {
                // On error or an empty list, the header keeps its current text.
                if (dataBeans == null || dataBeans.isEmpty()) {
                    return;
                }
                // Only the first entry is used: district and name go in one view, and its online
                // rate with a percent sign goes in the other.
                companyOnlineMaxTv.setText(dataBeans.get(0).getDistName() + "      " + dataBeans.get(0).getName());
                companyOnlineMinTv.setText(dataBeans.get(0).getOnlineRate() + "%");
            }
        }));
    }

    private void initRvData(int index) {
        // The parameter, not the field, picks the list: the offset listener passes 0 for common
        // reports while the field keeps the chosen category. A value outside 0..6 matches no case
        // and only refreshes the adapter.
        switch (index) {
            case 0:
                reportSections = ReportDataUtil.getData0(reportSections, urlLists.get(0));
                break;
            case 1:
                reportSections = ReportDataUtil.getData1(reportSections, urlLists.get(1));
                break;
            case 2:
                reportSections = ReportDataUtil.getData2(reportSections, urlLists.get(2));
                break;
            case 3:
                reportSections = ReportDataUtil.getData3(reportSections, urlLists.get(3));
                break;
            case 4:
                reportSections = ReportDataUtil.getData4(reportSections, urlLists.get(4));
                break;
            case 5:
                reportSections = ReportDataUtil.getData5(reportSections, urlLists.get(5));
                break;
            case 6:
                reportSections = ReportDataUtil.getData6(reportSections, urlLists.get(6));
                break;
        }
        sectionAdapter.setNewData(reportSections);
        sectionAdapter.notifyDataSetChanged();
    }

    /**
     * Any value outside 2..6, 0 included, gives imgResIds1.
     */
    private int[] getImgResIds(int index) {
        switch (index) {
            case 2:
                return ReportDataUtil.imgResIds2;
            case 3:
                return ReportDataUtil.imgResIds3;
            case 4:
                return ReportDataUtil.imgResIds4;
            case 5:
                return ReportDataUtil.imgResIds5;
            case 6:
                return ReportDataUtil.imgResIds6;
            default:
                return ReportDataUtil.imgResIds1;
        }
    }

    /**
     * Each array needs at least six entries, one per icon, or the loop throws
     * ArrayIndexOutOfBoundsException.
     */
    private void setImgRes(List<ImageView> imageViews, int[] imgResIds) {
        for (int i = 0; i < imageViews.size(); i++) {
            imageViews.get(i).setImageResource(imgResIds[i]);
        }
    }

    /**
     * 选中第 section 类报表：切换图标并列出该类报表
     */
    private void selectSection(int section) {
        // Storing the field lets a later full collapse list this category again.
        index = section;
        setImgRes(imageViews, getImgResIds(section));
        initRvData(section);
    }

    @OnClick({R.id.title_left_text, R.id.area_report_btn, R.id.company_report_btn, R.id.site_report_btn, R.id.unload_rp_btn,
            R.id.vehicle_rp_btn, R.id.special_rp_btn, R.id.area_img, R.id.company_img, R.id.side_img, R.id.unload_img,
            R.id.vehicle_img, R.id.special_img, R.id.company_online_rate_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_text:
                finish();
                break;
            case R.id.company_online_rate_ll:
                startActivity(CompanyRateActivity.class);
                break;
            // 顶部按钮：选中类别后收起顶部，收起完成时列表换成该类报表
            case R.id.area_report_btn:
            case R.id.company_report_btn:
            case R.id.site_report_btn:
            case R.id.unload_rp_btn:
            case R.id.vehicle_rp_btn:
            case R.id.special_rp_btn:
                // indexOf relies on reportBtns order: company_report_btn sits at 1, which gives
                // category 2.
                selectSection(reportBtns.indexOf(view) + 1);
                // Animated collapse: while the fraction is below 0.8 the listener shows common
                // reports, and at full collapse it lists the chosen category again.
                appBar.setExpanded(false, true);
                break;
            // 收起后的一行图标：直接切换类别
            case R.id.area_img:
            case R.id.company_img:
            case R.id.side_img:
            case R.id.unload_img:
            case R.id.vehicle_img:
            case R.id.special_img:
                // Icons switch the category without moving the app bar.
                selectSection(imageViews.indexOf(view) + 1);
                break;
        }
    }
}
