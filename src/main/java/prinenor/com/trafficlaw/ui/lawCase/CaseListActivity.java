/*
 * Shows the case list as six fragment pages in a NoScrollViewPager, picked by a row of six radio
 * buttons, and fills per-status count badges from one network request. ButterKnife binds the
 * annotated views in onCreate, initView sets the title, the back action and the pager, and
 * doBusiness starts the count request. The page index used in onViewClicked must match the order
 * in which initViewPager adds the fragments. Each page switch recolours the buttons so the
 * selected one is dark and the other five are light.
 */
package prinenor.com.trafficlaw.ui.lawCase;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prinenor.commonlibrary.utils.AppUtils;

import prinenor.com.trafficlaw.R;
import prinenor.com.trafficlaw.data.network.model.data_case.CaseApiHelper;
import prinenor.com.trafficlaw.data.network.model.responseEntity.CaseCountResponseEntity;
import prinenor.com.trafficlaw.data.network.rx.BaseObserver;
import prinenor.com.trafficlaw.ui.base.BaseActivity;
import prinenor.com.trafficlaw.ui.lawCase.adapter.CaseListVpAdapter;
import prinenor.com.trafficlaw.ui.lawCase.fragment.ApprovalFragment;
import prinenor.com.trafficlaw.ui.lawCase.fragment.DoneFragment;
import prinenor.com.trafficlaw.ui.lawCase.fragment.MineFragment;
import prinenor.com.trafficlaw.ui.lawCase.fragment.OvertimeFragment;
import prinenor.com.trafficlaw.ui.lawCase.fragment.ProcessingFragment;
import prinenor.com.trafficlaw.ui.lawCase.fragment.UnclaimedFragment;
import prinenor.com.trafficlaw.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class CaseListActivity extends BaseActivity {
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.rb_unclaimed)
    RadioButton rbUnclaimed;
    @BindView(R.id.rb_processing)
    RadioButton rbProcessing;
    @BindView(R.id.rb_done)
    RadioButton rbDone;
    @BindView(R.id.rb_overtime)
    RadioButton rbOvertime;
    @BindView(R.id.rb_mine)
    RadioButton rbMine;
    @BindView(R.id.no_scroll_view_pager)
    NoScrollViewPager noScrollViewPager;
    @BindView(R.id.title_back_iv)
    RelativeLayout titleBackIv;
    @BindView(R.id.title_center_text)
    TextView titleCenterText;
    @BindView(R.id.unclaimed_count_tv)
    TextView unclaimedCountTv;
    @BindView(R.id.processing_count_tv)
    TextView processingCountTv;
    @BindView(R.id.done_count_tv)
    TextView doneCountTv;
    @BindView(R.id.overtime_count_tv)
    TextView overtimeCountTv;
    @BindView(R.id.rb_approval)
    RadioButton rbApproval;
    /**
     * Containers for the count badges; getCaseCount makes them visible before writing numbers into
     * the matching TextViews.
     */
    @BindView(R.id.unclaimed_count_rl)
    RelativeLayout unclaimedCountRl;
    @BindView(R.id.processing_count_rl)
    RelativeLayout processingCountRl;
    @BindView(R.id.approval_count_tv)
    TextView approvalCountTv;
    @BindView(R.id.approval_count_rl)
    RelativeLayout approvalCountRl;
    @BindView(R.id.done_count_rl)
    RelativeLayout doneCountRl;
    @BindView(R.id.overtime_count_rl)
    RelativeLayout overtimeCountRl;
    @BindView(R.id.mine_count_tv)
    TextView mineCountTv;
    @BindView(R.id.mine_count_rl)
    RelativeLayout mineCountRl;

    /**
     * Layout whose ids the ButterKnife bindings look up.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_case_list;
    }

    @Override
    protected void initPresenter() {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void initView() {
        // The back area in the title bar closes this activity.
        titleBackIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        titleCenterText.setText("案件列表");
        initViewPager();
    }

    private void initViewPager() {
        // List order fixes the page index: 0 unclaimed, 1 processing, 2 approval, 3 done, 4
        // overtime, 5 mine. onViewClicked relies on this order.
        List<Fragment> fragments = new ArrayList<>();
        // Every fragment gets the same argument string through its getInstance factory.
        UnclaimedFragment unclaimedFragment= UnclaimedFragment.getInstance("ID号?");
        fragments.add(unclaimedFragment);
        ProcessingFragment processingFragment = ProcessingFragment.getInstance("ID号?");
        fragments.add(processingFragment);
        ApprovalFragment approvalFragment=ApprovalFragment.getInstance("ID号?");
        fragments.add(approvalFragment);
        DoneFragment doneFragment = DoneFragment.getInstance("ID号?");
        fragments.add(doneFragment);
        OvertimeFragment overtimeFragment = OvertimeFragment.getInstance("ID号?");
        fragments.add(overtimeFragment);
        MineFragment mineFragment = MineFragment.getInstance("ID号?");
        fragments.add(mineFragment);

        // The adapter serves the fragment list to the pager through the activity's support
        // FragmentManager.
        CaseListVpAdapter caseListVpAdapter = new CaseListVpAdapter(getSupportFragmentManager(), fragments);
        // Paging flag is turned off, so page changes come from the setCurrentItem calls in
        // onViewClicked.
        noScrollViewPager.setPagingEnabled(false);
        noScrollViewPager.setAdapter(caseListVpAdapter);
        // Starting on page 0 matches the colouring below, which marks rbUnclaimed as the selected
        // button.
        noScrollViewPager.setCurrentItem(0);

        setTextColor(rbUnclaimed, rbProcessing,rbApproval, rbDone, rbOvertime,rbMine);
    }

    @Override
    public void doBusiness(Context mContext) {
        // Only the count request does work here; the approval step has no body.
        getCaseCount();
        initApproval();
    }

    private void initApproval() {

    }

    /** 获取案件列表各状态的数量 */
    private void getCaseCount() {
        // A new helper is made for each call, and the subscription returned by subscribe is handed
        // to rxManager.
        CaseApiHelper apiHelper = new CaseApiHelper();
        rxManager.add(apiHelper.getCaseCount()
                .subscribe(new BaseObserver<List<CaseCountResponseEntity.DataBean>>() {
                    // On error nothing is updated, so the badges keep the state the layout gave
                    // them.
                    @Override
                    protected void onErrorMsg(String errorMsg) {
                    }

                    @Override
                    public void onNext(List<CaseCountResponseEntity.DataBean> dataBeen) {
                        // Each of these five containers is made visible only if it is currently
                        // GONE; a container that is already visible or INVISIBLE is left as it is.
                        if (unclaimedCountRl.getVisibility() == View.GONE) {
                            unclaimedCountRl.setVisibility(View.VISIBLE);
                        }
                        if (processingCountRl.getVisibility() == View.GONE) {
                            processingCountRl.setVisibility(View.VISIBLE);
                        }
                        if (doneCountRl.getVisibility() == View.GONE) {
                            doneCountRl.setVisibility(View.VISIBLE);
                        }
                        if (overtimeCountRl.getVisibility() == View.GONE) {
                            overtimeCountRl.setVisibility(View.VISIBLE);
                        }
                        if (mineCountRl.getVisibility() == View.GONE) {
                            mineCountRl.setVisibility(View.VISIBLE);
                        }
                        // Each entry's id picks one badge: 2 unclaimed, 3 processing, 1 done, 7
                        // overtime, 6 approval, and other ids are ignored. A badge is written only
                        // when the count is above 0 and its TextView is still GONE, so a zero
                        // count leaves it hidden and the first matching entry wins. Example: {id
                        // 3, count 5} with processingCountTv GONE shows "5", and a later {id 3,
                        // count 9} is skipped because the view is now VISIBLE.
                        for (int i = 0; i < dataBeen.size(); i++) {
                            if (dataBeen.get(i).getId() == 2 && dataBeen.get(i).getCount() > 0 && unclaimedCountTv.getVisibility() == View.GONE) {
                                unclaimedCountTv.setVisibility(View.VISIBLE);
                                // Appending "" turns the count into decimal text; passing an int
                                // straight to setText would be read as a string resource id.
                                unclaimedCountTv.setText(dataBeen.get(i).getCount() + "");
                            }
                            if (dataBeen.get(i).getId() == 3 && dataBeen.get(i).getCount() > 0 && processingCountTv.getVisibility() == View.GONE) {
                                processingCountTv.setVisibility(View.VISIBLE);
                                processingCountTv.setText(dataBeen.get(i).getCount() + "");
                            }
                            if (dataBeen.get(i).getId() == 1 && dataBeen.get(i).getCount() > 0 && doneCountTv.getVisibility() == View.GONE) {
                                doneCountTv.setVisibility(View.VISIBLE);
                                doneCountTv.setText(dataBeen.get(i).getCount() + "");
                            }
                            if (dataBeen.get(i).getId() == 7 && dataBeen.get(i).getCount() > 0 && overtimeCountTv.getVisibility() == View.GONE) {
                                overtimeCountTv.setVisibility(View.VISIBLE);
                                overtimeCountTv.setText(dataBeen.get(i).getCount() + "");
                            }
                            if (dataBeen.get(i).getId() == 6 && dataBeen.get(i).getCount() > 0 && approvalCountTv.getVisibility() == View.GONE) {
                                approvalCountTv.setVisibility(View.VISIBLE);
                                approvalCountTv.setText(dataBeen.get(i).getCount() + "");
                            }

                        }
                    }
                }));

    }

    /**
     * Handles all six buttons. Each case checks its button, jumps without animation (false) to the
     * page its fragment holds in initViewPager, and passes the button first to setTextColor.
     * Example: rb_done goes to page 3, DoneFragment, and rbDone turns dark.
     */
    @OnClick({R.id.rb_unclaimed, R.id.rb_processing, R.id.rb_approval, R.id.rb_done, R.id.rb_overtime,R.id.rb_mine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rb_unclaimed:
                rbUnclaimed.setChecked(true);
                noScrollViewPager.setCurrentItem(0, false);
                setTextColor(rbUnclaimed, rbProcessing,rbApproval, rbDone, rbOvertime,rbMine);
                break;
            case R.id.rb_processing:
                rbProcessing.setChecked(true);
                noScrollViewPager.setCurrentItem(1, false);
                setTextColor(rbProcessing,rbApproval, rbDone, rbOvertime,rbMine,rbUnclaimed);
                break;
            case R.id.rb_approval:
                rbApproval.setChecked(true);
                noScrollViewPager.setCurrentItem(2, false);
                setTextColor(rbApproval,rbDone, rbOvertime,rbMine,rbUnclaimed,rbProcessing);
                break;
            case R.id.rb_done:
                rbDone.setChecked(true);
                noScrollViewPager.setCurrentItem(3, false);
                setTextColor(rbDone, rbOvertime,rbMine,rbUnclaimed,rbProcessing,rbApproval);
                break;
            case R.id.rb_overtime:
                rbOvertime.setChecked(true);
                noScrollViewPager.setCurrentItem(4, false);
                setTextColor(rbOvertime,rbMine,rbUnclaimed,rbProcessing,rbApproval, rbDone);
                break;
            case R.id.rb_mine:
                rbMine.setChecked(true);
                noScrollViewPager.setCurrentItem(5, false);
                setTextColor(rbMine,rbUnclaimed,rbProcessing,rbApproval, rbDone,rbOvertime);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding runs only after super.onCreate returns, so the views must be in the content view
        // by then.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /** 设置选中和未选中的颜色 */
    private void setTextColor(RadioButton checkedRb, RadioButton rb1, RadioButton rb2, RadioButton rb3, RadioButton rb4,RadioButton rb5) {
        checkedRb.setTextColor(AppUtils.getAppContext().getResources().getColor(R.color.color_3a3d44));
        rb1.setTextColor(AppUtils.getAppContext().getResources().getColor(R.color.color_afb4c0));
        rb2.setTextColor(AppUtils.getAppContext().getResources().getColor(R.color.color_afb4c0));
        rb3.setTextColor(AppUtils.getAppContext().getResources().getColor(R.color.color_afb4c0));
        rb4.setTextColor(AppUtils.getAppContext().getResources().getColor(R.color.color_afb4c0));
        rb5.setTextColor(AppUtils.getAppContext().getResources().getColor(R.color.color_afb4c0));
    }

}
