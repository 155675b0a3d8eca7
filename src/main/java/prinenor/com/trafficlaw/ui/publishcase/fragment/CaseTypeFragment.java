/*
 * Lists case-type entries in a vertical RecyclerView and reports the tapped row. newInstance packs
 * the list and an index into the arguments, initData reads them back, and initView binds the list
 * to a CaseTypeRvAdapter. A tap posts an EventBusObject.CaseType with that index and the row
 * position on the default EventBus, then finishes the hosting activity, so the choice leaves this
 * screen only through the event.
 */
package prinenor.com.trafficlaw.ui.publishcase.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import prinenor.com.trafficlaw.R;
import prinenor.com.trafficlaw.data.eventbus.EventBusObject;
import prinenor.com.trafficlaw.data.network.model.responseEntity.CaseTypeResEntity;
import prinenor.com.trafficlaw.ui.base.BaseFragment;
import prinenor.com.trafficlaw.ui.publishcase.adapter.CaseTypeRvAdapter;
import prinenor.com.trafficlaw.utils.RecyclerViewUtil;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CaseTypeFragment extends BaseFragment {

    /**
     * Keys shared by newInstance (writer) and initData (reader); both sides must change together
     * or initData finds nothing.
     */
    private static final String KEY_LIST_DATA = "LIST_DATA";
    private static final String KEY_POS = "POS";

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private FragmentActivity activity;
    private List<CaseTypeResEntity.DataBean> mDatas;
    private CaseTypeRvAdapter mAdapter;
    private int mPos;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_case_type;
    }

    public static CaseTypeFragment newInstance(List<CaseTypeResEntity.DataBean> datas, int pos) {
        Bundle args = new Bundle();
        // The cast needs a list whose class implements Serializable, such as ArrayList; any other
        // list makes this line throw ClassCastException.
        args.putSerializable(KEY_LIST_DATA, (Serializable) datas);
        args.putInt(KEY_POS, pos);
        CaseTypeFragment fragment = new CaseTypeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    public void initData(Bundle bundle) {
        // Without a bundle, mDatas stays null and mPos stays 0, not the -1 default used when only
        // the key is absent.
        if (bundle != null) {
            mDatas = (List<CaseTypeResEntity.DataBean>) bundle.getSerializable(KEY_LIST_DATA);
            mPos = bundle.getInt(KEY_POS, -1);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        // Stored for the click handler, which can only fire after initRv below has attached the
        // adapter.
        activity = getActivity();
        initRv();
    }

    private void initRv() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mAdapter = new CaseTypeRvAdapter(R.layout.item_case_type, mDatas);
        RecyclerViewUtil.init(manager, recyclerView, mAdapter, true);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Example: with mPos 2 and the first row tapped, the event carries 2 and 0.
                EventBusObject.CaseType caseType=new EventBusObject.CaseType(mPos, position);
                EventBus.getDefault().post(caseType);
                activity.finish();
            }
        });
    }

    @Override
    public void doBusiness(Context context) {

    }
}
