/*
 * Shows case types as one tab and one ViewPager page per top-level entry. initData restores a
 * top-level list and a map of sublists from the Bundle it is given. initView then adds tabs,
 * builds the pager adapter from both, and links the tab strip to the pager. When no top-level list
 * arrives, no tabs or adapter are created, and the back text closes the screen.
 */
package prinenor.com.trafficlaw.ui.publishcase.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import prinenor.com.trafficlaw.R;
import prinenor.com.trafficlaw.data.network.model.responseEntity.CaseTypeResEntity;
import prinenor.com.trafficlaw.ui.base.BaseActivity;
import prinenor.com.trafficlaw.ui.publishcase.adapter.CaseTypeVpAdapter;

import java.util.HashMap;
import java.util.List;

/**
 * 选择案件类型activity
 */

public class CaseTypeActivity extends BaseActivity {

    @BindView(R.id.title_left_text)
    TextView titleLeftText;
    @BindView(R.id.title_center_text)
    TextView titleCenterText;
    @BindView(R.id.title_bl)
    TabLayout titleBl;
    @BindView(R.id.type_vp)
    ViewPager typeVp;

    /**
     * Top-level case types; each entry yields one tab and one page. Stays null unless initData
     * received a Bundle.
     */
    private List<CaseTypeResEntity.DataBean> firstDatas;
    public static final String KEY_FIRST_DATA = "FIRST_DATA";
    public static final String KEY_SECOND_DATA = "SECOND_DATA";
    private CaseTypeVpAdapter caseTypeVpAdapter;
    /**
     * Sublists keyed by String, handed to the adapter unchanged; may be null even when firstDatas
     * is not.
     */
    private HashMap<String, List<CaseTypeResEntity.DataBean>> hashMap;

    @Override
    public void initData(Bundle savedInstanceState) {
        // A null Bundle leaves both fields null, which makes addTitle and initVp skip all their
        // work.
        if (savedInstanceState != null) {
            // Unchecked cast: the value stored under this key must be a List of DataBean, or a
            // ClassCastException surfaces here or when elements are read.
            firstDatas = (List<CaseTypeResEntity.DataBean>) savedInstanceState.getSerializable(KEY_FIRST_DATA);
            hashMap = (HashMap<String, List<CaseTypeResEntity.DataBean>>) savedInstanceState.getSerializable(KEY_SECOND_DATA);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_case_type;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    public void initView() {
        titleCenterText.setText("案件类型");
        addTitle();
        initVp();
        // Runs after the adapter is set so tab selection and page swipes follow each other;
        // TabLayout rebuilds its tabs from the adapter's page titles when linked to a pager that
        // has an adapter.
        titleBl.setupWithViewPager(typeVp);
    }

    private void addTitle() {
        if (firstDatas != null) {
            for (CaseTypeResEntity.DataBean dataBean : firstDatas) {
                titleBl.addTab(titleBl.newTab().setText(dataBean.getEventTypeName()));
            }
        }
    }

    private void initVp() {
        if (firstDatas != null) {
            caseTypeVpAdapter = new CaseTypeVpAdapter(getSupportFragmentManager(), firstDatas, hashMap);
            // Keeps every page alive: with 4 types, up to 4 pages on each side of the current one
            // stay loaded, so switching tabs does not recreate a page.
            typeVp.setOffscreenPageLimit(firstDatas.size());
            typeVp.setAdapter(caseTypeVpAdapter);

        }

    }

    @Override
    public void doBusiness(Context mContext) {

    }


    @OnClick(R.id.title_left_text)
    public void onViewClicked() {
        finish();
    }


}
