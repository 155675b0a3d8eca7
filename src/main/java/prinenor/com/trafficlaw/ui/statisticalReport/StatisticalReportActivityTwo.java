/*
 * Builds a statistics report screen for a traffic-law app. It fetches an authority menu to decide
 * which of six report categories to show, and fetches company online rates for a default
 * department to fill a summary row. A grid of report sections below is rebuilt by initRvData from
 * per-category URL lists. Those lists, the selected category index and the section list are fields
 * shared by the network callbacks, the click handlers and the app bar offset listener. Collapsing
 * the app bar swaps the menu grid for a one-line strip of category icons and shows the current
 * category. Expanding it shows the combined list again.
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
import butterknife.ButterKnife;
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
import prinenor.com.trafficlaw.ui.home.adapter.ReportAdapter;
import prinenor.com.trafficlaw.ui.statisticalReport.util.ReportDataUtil;
import prinenor.com.trafficlaw.utils.util;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Subscription;

public class StatisticalReportActivityTwo extends BaseActivity {

    private static final String TAG = "StatisticalReportActivi";

    public static final String MENU = "menu";

    /**
     * Bundle key that initData reads to choose which top-level child menu drives this screen.
     */
    public static final String MENU_POSITION = "menu_position";

    @BindView(R.id.title_left_text)
    TextView titleLeftText;

    @BindView(R.id.title_center_text)
    TextView titleCenterText;

    @BindView(R.id.app_bar)
    AppBarLayout appBar;

    @BindView(R.id.menu_recycler_view)
    RecyclerView menuRecyclerView;

    @BindView(R.id.animate_rl)
    RelativeLayout animateRl;

    @BindView(R.id.left_img)
    ImageView leftImg;

    /**
     * The code does not follow these names: the "max" view shows the district and company name of
     * the first online-rate entry, and the "min" view shows its rate with a percent sign.
     */
    @BindView(R.id.company_online_min_tv)
    TextView companyOnlineMinTv;

    @BindView(R.id.company_online_max_tv)
    TextView companyOnlineMaxTv;

    @BindView(R.id.company_online_rate_ll)
    LinearLayout companyOnlineRateLl;

    @BindView(R.id.right_image)
    ImageView rightImage;

    /**
     * Single-line strip of category icons. It starts GONE and is shown only once the app bar has
     * fully collapsed.
     */
    @BindView(R.id.one_line_ll)
    LinearLayout oneLineLl;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.title_root)
    RelativeLayout titleRoot;

    @BindView(R.id.separate_line)
    View separateLine;

    /**
     * The six category icons. initImgs stores them in this order, and setImgRes pairs them by
     * position with the six-entry icon arrays, so category n maps to list slot n-1.
     */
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

    @BindView(R.id.title_back_iv)
    FrameLayout titleBackIv;
    /**
     * Position in the first top-level menu entry's children. It stays 0 unless initData restores
     * it from saved state.
     */
    private int itemPosition;

    /**
     * Absolute app bar offset in pixels from the latest offset callback.
     */
    private float offset;

    private List<ImageView> imageViews;

    /**
     * Replaced wholesale by initRvData. The item click handler indexes this field, so it must hold
     * the same list the adapter was last given.
     */
    private List<ReportSection> reportSections = new ArrayList<>();

    private SectionAdapter sectionAdapter;

    /**
     * Selected category from 1 to 6. It is set by clicks and by the menu callback, and it is what
     * the collapsed state displays. The value 0 is never stored here; 0 is only passed directly to
     * initRvData for the combined list.
     */
    int index = 1;

    /**
     * Default department id and name sent in the first online-rate request.
     */
    private int areaCode = 3;
    private String areaName = "武汉市";

    //菜单项子菜单
    private ReportAdapter reportAdapter;
    private List<AuthorityMenuResponseEntity.DataBean> mDataBean = new ArrayList<>();
    /**
     * Third-level menu entries under the submenu whose URL is "111". Their URLs "1111" to "1116"
     * select categories 1 to 6.
     */
    private List<AuthorityMenuResponseEntity.DataBean.ChildMenuBeanXXX.ChildMenuBeanXX.ChildMenuBeanX> childMenuBeanXes = new ArrayList<>();

    //菜单顺序接口的最小lit中的值
    private List indexList = new ArrayList();
    /**
     * urlList0 collects every category's child URLs, while urlList1 to urlList6 hold one category
     * each. In the shown code they are only ever appended to, inside the menu callback.
     */
    private List urlList0 = new ArrayList();
    private List urlList1 = new ArrayList();
    private List urlList2 = new ArrayList();
    private List urlList3 = new ArrayList();
    private List urlList4 = new ArrayList();
    private List urlList5 = new ArrayList();
    private List urlList6 = new ArrayList();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_statistical_report_two;
    }

    @Override
    protected void initPresenter() {

    }

    /**
     * Order matters. imageViews must exist before any icon swap, and initRecyclerView must create
     * sectionAdapter before initRvData can refresh it.
     */
    @Override
    public void initView() {
        initTitleLayout();
        initImgs();
        initAnimateLayout();
        initMenuRecyclerView();
        initRecyclerView();
        getRateFirstCompany();
    }

    /**
     * Three-column layout manager for the report section grid.
     */
    private GridLayoutManager manager;

    //初始化菜单RecyclerView
    private void initMenuRecyclerView() {
        // The loading dialog is dismissed on both the error path and the success path of the menu
        // request.
        showDialog(R.string.loading, 1);
        AuthorityMenuApiHelper authorityMenuApiHelper = new AuthorityMenuApiHelper();
        BaseObserver<List<AuthorityMenuResponseEntity.DataBean>> baseObserver = new BaseObserver<List<AuthorityMenuResponseEntity.DataBean>>() {
            @Override
            protected void onErrorMsg(String errorMsg) {
                dismissDialog();
            }

            @Override
            public void onNext(List<AuthorityMenuResponseEntity.DataBean> dataBeen) {
                dismissDialog();
                mDataBean = dataBeen;
                //选择子菜单
                for (int i = 0; i < mDataBean.get(0).getChildMenu().get(itemPosition).getChildMenu().size(); i++) {
                    // Looks only at the first top-level entry, takes its child at itemPosition,
                    // and scans that child's children for URL "111". If several match, the last
                    // one wins. If none matches, childMenuBeanXes stays empty.
                    if ("111".equals(mDataBean.get(0).getChildMenu().get(itemPosition).getChildMenu().get(i).getUrl())) {
                        childMenuBeanXes = mDataBean.get(0).getChildMenu().get(itemPosition).getChildMenu().get(i).getChildMenu();
                    }
                }
                // The adapter receives the whole menu tree plus itemPosition, not the filtered
                // childMenuBeanXes list.
                reportAdapter = new ReportAdapter(StatisticalReportActivityTwo.this, mDataBean, itemPosition);
                GridLayoutManager gridLayoutManager = new GridLayoutManager(StatisticalReportActivityTwo.this, 3);
                menuRecyclerView.setLayoutManager(gridLayoutManager);
                menuRecyclerView.setAdapter(reportAdapter);
                reportAdapter.notifyDataSetChanged();
                //菜单栏RecyclerView监听器
                reportAdapter.setOnItemClickListener(new ReportAdapter.OnItemClickListener() {
                    // The clicked position is looked up in childMenuBeanXes, so this relies on the
                    // adapter's item order matching that list.
                    @Override
                    public void onClick(int position) {

                        // Only the "1111" branch uses analogUserScroll. With a screen height of
                        // 1920 px and 221 dp equal to 663 px at density 3, it passes 1820 and 1157
                        // as the vertical coordinates. The other five branches pass the same 221
                        // dp height to setMoveToBottom.
                        if ("1111".equals(childMenuBeanXes.get(position).getUrl())) {
                            util.analogUserScroll(recyclerView, 0, 0.0F, DimenUtils.getScreenHeight() - 100, 0.0F, DimenUtils.getScreenHeight() - DimenUtils.dpToPxInt(AREA_RECYCLER_HEIGHT) - 100);
                            // Each branch swaps the icon set, stores index so that collapsing
                            // shows the same category, and rebuilds the grid for that category.
                            setImgRes(imageViews, ReportDataUtil.imgResIds1);
                            index = 1;
                            initRvData(1);
                        } else if ("1112".equals(childMenuBeanXes.get(position).getUrl())) {
                            util.setMoveToBottom(DimenUtils.dpToPxInt(AREA_RECYCLER_HEIGHT), StatisticalReportActivityTwo.this);
                            setImgRes(imageViews, ReportDataUtil.imgResIds2);
                            index = 2;
                            initRvData(2);
                        } else if ("1113".equals(childMenuBeanXes.get(position).getUrl())) {
                            util.setMoveToBottom(DimenUtils.dpToPxInt(AREA_RECYCLER_HEIGHT), StatisticalReportActivityTwo.this);
                            setImgRes(imageViews, ReportDataUtil.imgResIds3);
                            index = 3;
                            initRvData(3);
                        } else if ("1114".equals(childMenuBeanXes.get(position).getUrl())) {
                            util.setMoveToBottom(DimenUtils.dpToPxInt(AREA_RECYCLER_HEIGHT), StatisticalReportActivityTwo.this);
                            setImgRes(imageViews, ReportDataUtil.imgResIds4);
                            index = 4;
                            initRvData(4);
                        } else if ("1115".equals(childMenuBeanXes.get(position).getUrl())) {
                            util.setMoveToBottom(DimenUtils.dpToPxInt(AREA_RECYCLER_HEIGHT), StatisticalReportActivityTwo.this);
                            setImgRes(imageViews, ReportDataUtil.imgResIds5);
                            index = 5;
                            initRvData(5);
                        } else if ("1116".equals(childMenuBeanXes.get(position).getUrl())) {
                            util.setMoveToBottom(DimenUtils.dpToPxInt(AREA_RECYCLER_HEIGHT), StatisticalReportActivityTwo.this);
                            setImgRes(imageViews, ReportDataUtil.imgResIds6);
                            index = 6;
                            initRvData(6);
                        }
                    }
                });

                //算法判断菜单是否显示
                for (int i = 0; i < childMenuBeanXes.size(); i++) {

                    // For each category present, this makes its icon visible, records its number,
                    // and copies its children's URLs into both its own list and urlList0. An entry
                    // matching no category still adds the previous index to indexList.
                    if ("1111".equals(childMenuBeanXes.get(i).getUrl())) {
                        areaImg.setVisibility(View.VISIBLE);
                        index = 1;

                        for (int j = 0; j < childMenuBeanXes.get(i).getChildMenu().size(); j++) {
                            urlList1.add(childMenuBeanXes.get(i).getChildMenu().get(j).getUrl());
                            urlList0.add(childMenuBeanXes.get(i).getChildMenu().get(j).getUrl());
                        }
                    } else if ("1112".equals(childMenuBeanXes.get(i).getUrl())) {
                        companyImg.setVisibility(View.VISIBLE);
                        index = 2;
                        for (int j = 0; j < childMenuBeanXes.get(i).getChildMenu().size(); j++) {
                            urlList2.add(childMenuBeanXes.get(i).getChildMenu().get(j).getUrl());
                            urlList0.add(childMenuBeanXes.get(i).getChildMenu().get(j).getUrl());
                        }
                    } else if ("1113".equals(childMenuBeanXes.get(i).getUrl())) {
                        sideImg.setVisibility(View.VISIBLE);
                        index = 3;
                        for (int j = 0; j < childMenuBeanXes.get(i).getChildMenu().size(); j++) {
                            urlList3.add(childMenuBeanXes.get(i).getChildMenu().get(j).getUrl());
                            urlList0.add(childMenuBeanXes.get(i).getChildMenu().get(j).getUrl());
                        }
                    } else if ("1114".equals(childMenuBeanXes.get(i).getUrl())) {
                        unloadImg.setVisibility(View.VISIBLE);
                        index = 4;

                        for (int j = 0; j < childMenuBeanXes.get(i).getChildMenu().size(); j++) {
                            urlList4.add(childMenuBeanXes.get(i).getChildMenu().get(j).getUrl());
                            urlList0.add(childMenuBeanXes.get(i).getChildMenu().get(j).getUrl());
                        }
                    } else if ("1115".equals(childMenuBeanXes.get(i).getUrl())) {
                        vehicleImg.setVisibility(View.VISIBLE);
                        index = 5;
                        for (int j = 0; j < childMenuBeanXes.get(i).getChildMenu().size(); j++) {
                            urlList5.add(childMenuBeanXes.get(i).getChildMenu().get(j).getUrl());
                            urlList0.add(childMenuBeanXes.get(i).getChildMenu().get(j).getUrl());
                        }
                    } else if ("1116".equals(childMenuBeanXes.get(i).getUrl())) {
                        specialImg.setVisibility(View.VISIBLE);
                        index = 6;
                        for (int j = 0; j < childMenuBeanXes.get(i).getChildMenu().size(); j++) {
                            urlList6.add(childMenuBeanXes.get(i).getChildMenu().get(j).getUrl());
                            urlList0.add(childMenuBeanXes.get(i).getChildMenu().get(j).getUrl());
                        }
                    }
                    // After the loop, the smallest recorded category becomes index. For example,
                    // categories "1113" and "1115" give [3, 5], so index becomes 3.
                    // Collections.min needs at least one element, so this expects childMenuBeanXes
                    // to be non-empty.
                    indexList.add(index);
                }
                //取出最小的index值
                index = (Integer) Collections.min(indexList);
            }
        };
        // Requests menu type 2. Registering the subscription with rxManager ties it to the
        // activity's managed subscriptions.
        Subscription subscribe = authorityMenuApiHelper.getAuthorityMenu(2).subscribe(baseObserver);
        rxManager.add(subscribe);
    }

    //获取车企在线率
    private void getRateFirstCompany() {
        // Uses the default areaCode and areaName fields.
        doHttp(areaCode, areaName);
    }

    /**
     * Builds the request from the given department id and name. The loading dialog is closed on
     * both outcomes.
     */
    private void doHttp(int departmentId, String departmentName) {
        showDialog(R.string.loading, 1);
        StatisticsApiHelper apiHelper = new StatisticsApiHelper();
        CompanyOnlineRateReqEntity reqEntity = new CompanyOnlineRateReqEntity();
        reqEntity.setDepartmentId(departmentId);
        reqEntity.setDepartmentName(departmentName);
        rxManager.add(apiHelper.getComOnlineRate(reqEntity).subscribe(new BaseObserver<List<ComOnlineResEntity.DataBean>>() {
            @Override
            protected void onErrorMsg(String errorMsg) {
                dismissDialog();
            }

            @Override
            public void onNext(List<ComOnlineResEntity.DataBean> dataBeans) {
                dismissDialog();
                // Only the first entry of the response is shown, so this expects a non-empty list.
                companyOnlineMaxTv.setText(dataBeans.get(0).getDistName() + "      " + dataBeans.get(0).getName());
                companyOnlineMinTv.setText(dataBeans.get(0).getOnlineRate() + "%");
            }
        }));

    }

    //初始化更多入口
    private void initImgs() {
        // The insertion order defines the slot-to-category mapping that setImgRes relies on.
        imageViews = new ArrayList<>();
        imageViews.add(areaImg);
        imageViews.add(companyImg);
        imageViews.add(sideImg);
        imageViews.add(unloadImg);
        imageViews.add(vehicleImg);
        imageViews.add(specialImg);
    }

    /**
     * Both values are in dp. 221 is the scroll distance used when switching categories from the
     * menu, and 100 is the app bar travel that counts as fully collapsed.
     */
    private static final int AREA_RECYCLER_HEIGHT = 221;
    private static final int RATE_LAYOUT_ITEM_HEIGHT = 100;

    //初始化Title
    private void initTitleLayout() {
        separateLine.setVisibility(View.VISIBLE);
        titleCenterText.setText("统计报表");
    }

    /**
     * Fades between the menu grid and the icon strip as the app bar scrolls. The thresholds create
     * a gap, so the view does not flicker: the strip appears at 100% collapse and the grid returns
     * only below 80%.
     */
    private void initAnimateLayout() {
        oneLineLl.setVisibility(View.GONE);
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // per is the clamped ratio of offset to 100 dp. At density 3 that is 300 px, so an
                // offset of 150 gives per 0.5 and a grid alpha of 0.5. Any offset of 300 or more
                // gives per 1.
                offset = Math.abs(verticalOffset);
                float allSet = DimenUtils.dpToPxInt(RATE_LAYOUT_ITEM_HEIGHT);
                float per = offset / allSet;
                if (per > 1) {
                    per = 1;
                }
                if (menuRecyclerView.getVisibility() == View.VISIBLE) {
                    menuRecyclerView.setAlpha(1 - per);
                }
                if (oneLineLl.getVisibility() == View.VISIBLE) {
                    oneLineLl.setAlpha(per);
                }
                // Fully collapsed: show the strip, hide the grid, and show the current category's
                // sections.
                if (per >= 1) {
                    oneLineLl.setVisibility(View.VISIBLE);
                    menuRecyclerView.setVisibility(View.INVISIBLE);
                    initRvData(index);
                }
                // Between 0.8 and 1 neither branch runs, so the previous state stays. Below 0.8,
                // every offset callback rebuilds the combined list.
                if (per < 0.8) {
                    menuRecyclerView.setVisibility(View.VISIBLE);
                    oneLineLl.setVisibility(View.GONE);
                    initRvData(0);
                }
            }
        });
    }


    /**
     * The same three-column layout also holds the section headers. The first fill uses urlList0,
     * which stays empty until the menu callback has filled it.
     */
    private void initRecyclerView() {
        manager = new GridLayoutManager(this, 3);
        sectionAdapter = new SectionAdapter(R.layout.item_section_content, R.layout.section_header, reportSections);
        sectionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter position is used directly on reportSections, header rows included.
                // The section is passed under the key "report" to StatisticBaseActivity.
                Bundle bundle = new Bundle();
                bundle.putSerializable("report", (Serializable) reportSections.get(position));
                startActivity(StatisticBaseActivity.class, bundle);
            }
        });
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(sectionAdapter);
        initRvData(0);
    }

    //根据按钮初始化recyclerVIew
    private void initRvData(int index) {
        // Each getDataN takes the current list and the matching URL list and returns the list to
        // show. Any index outside 0 to 6 leaves reportSections as it is but still refreshes the
        // adapter.
        switch (index) {
            case 0:
                reportSections = ReportDataUtil.getData0(reportSections, urlList0);
                break;
            case 1:
                reportSections = ReportDataUtil.getData1(reportSections, urlList1);
                break;
            case 2:
                reportSections = ReportDataUtil.getData2(reportSections, urlList2);
                break;
            case 3:
                reportSections = ReportDataUtil.getData3(reportSections, urlList3);
                break;
            case 4:
                reportSections = ReportDataUtil.getData4(reportSections, urlList4);
                break;
            case 5:
                reportSections = ReportDataUtil.getData5(reportSections, urlList5);
                break;
            case 6:
                reportSections = ReportDataUtil.getData6(reportSections, urlList6);
                break;
        }
        // The adapter is pointed at the returned list, so it and the reportSections field stay the
        // same object.
        sectionAdapter.setNewData(reportSections);
        sectionAdapter.notifyDataSetChanged();
    }

    @Override
    public void doBusiness(Context mContext) {
    }

    /**
     * The six icons select a category the same way as the menu grid, but without scrolling. The
     * left title text closes the screen, and the online-rate row opens CompanyRateActivity.
     */
    @OnClick({R.id.area_img, R.id.company_img, R.id.side_img, R.id.unload_img, R.id.vehicle_img, R.id.special_img, R.id.title_left_text, R.id.company_online_rate_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.area_img:
                setImgRes(imageViews, ReportDataUtil.imgResIds1);
                index = 1;
                initRvData(1);
                break;
            case R.id.company_img:
                setImgRes(imageViews, ReportDataUtil.imgResIds2);
                index = 2;
                initRvData(2);
                break;
            case R.id.title_left_text:
                finish();
                break;
            case R.id.company_online_rate_ll:
                startActivity(CompanyRateActivity.class);
                break;
            case R.id.side_img:
                setImgRes(imageViews, ReportDataUtil.imgResIds3);
                index = 3;
                initRvData(3);
                break;
            case R.id.unload_img:
                setImgRes(imageViews, ReportDataUtil.imgResIds4);
                index = 4;
                initRvData(4);
                break;
            case R.id.vehicle_img:
                setImgRes(imageViews, ReportDataUtil.imgResIds5);
                index = 5;
                initRvData(5);
                break;
            case R.id.special_img:
                setImgRes(imageViews, ReportDataUtil.imgResIds6);
                index = 6;
                initRvData(6);
                break;
        }
    }

    /**
     * Pairs views and resource ids by position, so imgResIds needs at least as many entries as
     * imageViews, which holds six.
     */
    private void setImgRes(List<ImageView> imageViews, int[] imgResIds) {
        int size = imageViews.size();

        for (int i = 0; i < size; i++) {
            imageViews.get(i).setImageResource(imgResIds[i]);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handler to this activity's views after
        // super.onCreate.
        ButterKnife.bind(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // itemPosition is restored only from a saved state bundle under MENU_POSITION. Otherwise
        // it keeps its default of 0.
        if (savedInstanceState != null) {
            itemPosition = savedInstanceState.getInt(MENU_POSITION);
        }

    }
}
