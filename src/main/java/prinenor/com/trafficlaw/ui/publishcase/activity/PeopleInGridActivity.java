/*
 * Lists the people of one grid. initData takes the grid id from a Bundle. initView wires the back
 * button and title, prepares the RecyclerView and its adapter, and starts the request. initApi
 * fetches the people through CaseApiHelper, shows a loading dialog until a response or error
 * arrives, and hands the list to the adapter. A null or empty result sets an error view as the
 * adapter's empty view, and tapping it repeats the request for the same grid id.
 */
package prinenor.com.trafficlaw.ui.publishcase.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prinenor.commonlibrary.utils.DimenUtils;
import com.prinenor.commonlibrary.utils.toast.Toasts;

import prinenor.com.trafficlaw.R;
import prinenor.com.trafficlaw.data.network.model.data_case.CaseApiHelper;
import prinenor.com.trafficlaw.data.network.model.responseEntity.GetGridPeopleResponseEntity;
import prinenor.com.trafficlaw.data.network.rx.BaseObserver;
import prinenor.com.trafficlaw.ui.base.BaseActivity;
import prinenor.com.trafficlaw.ui.publishcase.adapter.PeopleInGridListAdapter;
import prinenor.com.trafficlaw.widget.OffsetDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 网格人员信息列表
 */

public class PeopleInGridActivity extends BaseActivity {

    @BindView(R.id.title_back_iv)
    RelativeLayout titleBackIv;
    @BindView(R.id.title_center_text)
    TextView titleCenterText;
    @BindView(R.id.title_right_text)
    TextView titleRightText;
    @BindView(R.id.title_right_iv)
    ImageView titleRightIv;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Grid whose people are listed; 0 when no Bundle or no "grid_id" key was supplied.
     */
    private int mGridId;
    /**
     * Raw list handed to the adapter at creation; later results reach the adapter through
     * setNewData instead.
     */
    private List dataList;
    private PeopleInGridListAdapter adapter;
    /**
     * Inflated once and reused as the empty view after every null or empty result.
     */
    private View errorView;


    @Override
    public void initData(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            mGridId = savedInstanceState.getInt("grid_id");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_people_in_grid;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    public void initView() {
        titleBackIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleCenterText.setText("网格详情");
        // initRv and initAdapter must run before initApi, because the response callback writes
        // into adapter and uses errorView.
        initRv();
        initAdapter();
        initApi(mGridId);
    }

    private void initRv() {
        // The parent is passed only for layout parameters; attachToRoot false leaves placing the
        // view to setEmptyView.
        errorView = getLayoutInflater().inflate(R.layout.error_view, (ViewGroup) recyclerView.getParent(), false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // 5 dp of spacing converted to whole pixels for OffsetDecoration.
        int space = DimenUtils.dpToPxInt(5.0f);
        recyclerView.addItemDecoration(new OffsetDecoration(space));
        recyclerView.setLayoutManager(layoutManager);
        // Tells the RecyclerView that item changes never alter its own size, so it can skip
        // re-measuring itself.
        recyclerView.setHasFixedSize(true);

    }

    private void initAdapter() {
        dataList = new ArrayList<>();
        adapter = new PeopleInGridListAdapter(R.layout.item_people_push_list, dataList);
        recyclerView.setAdapter(adapter);
    }

    private void loadData() {
        initApi(mGridId);
    }

    /**
     * The parameter shadows the field of the same name; both callers pass the field.
     */
    private void initApi(int mGridId) {
        // Shown before subscribing; both callbacks dismiss it.
        showDialog(R.string.loading, 1);
        CaseApiHelper caseApiHelper = new CaseApiHelper();
        // The subscription is registered with rxManager rather than kept in a local field.
        rxManager.add(caseApiHelper.getGridPeople(mGridId)
                .subscribe(new BaseObserver<List<GetGridPeopleResponseEntity.DataBean>>() {
                    @Override
                    protected void onErrorMsg(String msg) {
                        dismissDialog();
                    }

                    @Override
                    public void onNext(List<GetGridPeopleResponseEntity.DataBean> dataBean) {
                        dismissDialog();
                        // Null result: toast, set the error view, and return without touching the
                        // current rows.
                        if (dataBean == null) {
                            Toasts.showSingleShort(R.string.no_data);
                            adapter.setEmptyView(errorView);
                            return;
                        }
                        // Empty list: same toast and error view, then falls through so setNewData
                        // replaces any earlier rows with the empty list.
                        if (dataBean != null && dataBean.size() == 0) {
                            Toasts.showSingleShort(R.string.no_data);
                            adapter.setEmptyView(errorView);
                        }
                        adapter.setNewData(dataBean);
                    }
                }));
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds this activity's @BindView fields to the views of its content.
        ButterKnife.bind(this);
    }
}
