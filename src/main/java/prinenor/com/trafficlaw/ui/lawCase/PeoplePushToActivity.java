/*
 * Shows the users that a case event was pushed to and lets the user open one of them. initData
 * reads the event id from the launch bundle. initView then wires the back button, sets up the
 * RecyclerView and adapter, and requests the case detail for that id. The users in the response
 * replace the adapter's rows, and tapping a row opens CasePersonalActivity for that user. On an
 * error or an empty result, a shared error view becomes the adapter's empty view, and tapping it
 * sends the same request again.
 */
package prinenor.com.trafficlaw.ui.lawCase;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prinenor.commonlibrary.utils.DimenUtils;
import com.prinenor.commonlibrary.utils.toast.Toasts;

import prinenor.com.trafficlaw.R;
import prinenor.com.trafficlaw.data.network.model.data_case.CaseApiHelper;
import prinenor.com.trafficlaw.data.network.model.responseEntity.UnclaimedCaseDetailResponseEntity;
import prinenor.com.trafficlaw.data.network.rx.BaseObserver;
import prinenor.com.trafficlaw.ui.base.BaseActivity;
import prinenor.com.trafficlaw.ui.lawCase.adapter.PeoplePushToListAdapter;
import prinenor.com.trafficlaw.widget.OffsetDecoration;

import java.util.ArrayList;
import java.util.List;

public class PeoplePushToActivity extends BaseActivity {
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
     * Id sent with every detail request. It stays 0 when no bundle arrives, and getInt also
     * returns 0 when the "event_id" key is absent.
     */
    private int mEventId;
    /**
     * Inflated once in initRv and reused as the empty view for both failures and empty results.
     * Its click listener retries the load.
     */
    private View errorView;
    private PeoplePushToListAdapter adapter;
    /**
     * Initial backing list handed to the adapter; later results arrive through setNewData.
     */
    private List dataList;

    @Override
    public void initData(Bundle bundle) {
        if (bundle != null) {
            mEventId = bundle.getInt("event_id");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_people_push_to;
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
        titleCenterText.setText("已推送给");

        // Order matters: errorView and adapter must exist before initApi, because its callbacks
        // use both.
        initRv();
        initAdapter();
        initApi(mEventId);
    }


    private void initRv() {
        // The parent is passed only for layout params; attachToRoot is false because the adapter
        // hosts this view as its empty view.
        errorView = getLayoutInflater().inflate(R.layout.error_view, (ViewGroup) recyclerView.getParent(), false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
        final LinearLayoutManager manager = new LinearLayoutManager(this);
        // 5dp converted to pixels (10px at density 2) and passed to OffsetDecoration as the item
        // spacing.
        int space = DimenUtils.dpToPxInt(5.0F);
        recyclerView.addItemDecoration(new OffsetDecoration(space));
        recyclerView.setLayoutManager(manager);
        recyclerView.setHasFixedSize(true);
    }

    private void initAdapter() {
        dataList = new ArrayList();
        adapter = new PeoplePushToListAdapter(R.layout.item_people_push_list, dataList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast relies on the adapter holding only UsersBean items, which is what
                // initApi passes to setNewData.
                UnclaimedCaseDetailResponseEntity.DataBean.DetailBean.UsersBean usersBean = (UnclaimedCaseDetailResponseEntity.DataBean.DetailBean.UsersBean) adapter.getData()
                        .get(position);
                Bundle bundle = new Bundle();
                // The user's id is passed to CasePersonalActivity under the key "USERID".
                bundle.putInt("USERID", usersBean.getUserId());
                startActivity(CasePersonalActivity.class, bundle);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * Retry path from the error view; it reuses the event id stored at launch.
     */
    private void loadData() {
        initApi(mEventId);
    }

    /**
     * The parameter shadows the field of the same name; both callers pass that field.
     */
    private void initApi(int mEventId) {
        // Both onNext and onErrorMsg dismiss this dialog. On error, the message is shown and the
        // empty view is set so the request can be retried.
        showDialog(R.string.loading, 1);
        CaseApiHelper caseApiHelper = new CaseApiHelper();
        rxManager.add(caseApiHelper.requestUnclaimedCaseDetail(mEventId)
                .subscribe(new BaseObserver<UnclaimedCaseDetailResponseEntity.DataBean>() {
                    @Override
                    protected void onErrorMsg(String errorMsg) {
                        dismissDialog();
                        Toast.makeText(PeoplePushToActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                        adapter.setEmptyView(errorView);
                    }

                    @Override
                    public void onNext(UnclaimedCaseDetailResponseEntity.DataBean dataBean) {
                        dismissDialog();
                        // A null users list shows the no-data toast and empty view but leaves the
                        // adapter's current rows untouched.
                        if (dataBean.getDetail().getUsers() == null) {
                            Toasts.showSingleShort(R.string.no_data);
                            adapter.setEmptyView(errorView);
                        } else {
                            // An empty list also gets the empty view. The setNewData call below
                            // then clears the rows, so that view is what shows.
                            if (dataBean.getDetail().getUsers() != null && dataBean.getDetail().getUsers().size() == 0) {
                                Toasts.showSingleShort(R.string.no_data);
                                adapter.setEmptyView(errorView);
                            }
                            // Replaces all rows with the fetched users.
                            adapter.setNewData(dataBean.getDetail().getUsers());
                        }
                    }
                }));
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through PeoplePushToActivity_ViewBinding; those fields are
        // null until this call.
        ButterKnife.bind(this);
    }
}
