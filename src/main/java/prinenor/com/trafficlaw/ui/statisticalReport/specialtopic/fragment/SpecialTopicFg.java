/*
 * Loads the list of special-topic entries through mPresenter and shows it in a RecyclerView. A
 * StateView switches between loading, no-net, empty and content. Each time the fragment becomes
 * visible it creates a new request entity, adapter and state-view listeners and then requests
 * data. The state view's refresh and retry buttons call getHttpData again, and the
 * SpecialTopicView callbacks fill the list or show the empty state.
 */
package prinenor.com.trafficlaw.ui.statisticalReport.specialtopic.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.prinenor.commonlibrary.utils.network.NetworkUtils;
import com.prinenor.stateviewlib.StateView;

import prinenor.com.trafficlaw.R;
import prinenor.com.trafficlaw.data.network.model.requestEntity.SpecialTopicReqEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.SpecialTopicResEntity;
import prinenor.com.trafficlaw.ui.statisticalReport.BaseStatisticFg;
import prinenor.com.trafficlaw.ui.statisticalReport.specialtopic.adapter.SpecialTopicAdapter;
import prinenor.com.trafficlaw.ui.statisticalReport.specialtopic.view.SpecialTopicView;
import prinenor.com.trafficlaw.utils.RecyclerViewUtil;

import java.util.List;

/**
 * 专项主题页面fragment
 */

public class SpecialTopicFg extends BaseStatisticFg implements SpecialTopicView {
    @BindView(R.id.universal_rv)
    RecyclerView universalRv;
    @BindView(R.id.special_topic_sv)
    StateView specialTopicSv;
    private SpecialTopicAdapter mAdapter;
    private int departmentId = 3;//部门id
    private SpecialTopicReqEntity reqEntity;

    public static SpecialTopicFg newInstance() {
        Bundle args = new Bundle();
        SpecialTopicFg fragment = new SpecialTopicFg();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_special_topic;
    }

    @Override
    public void visibleToPerform() {
        initReqEntity();
        initRv();
        initSv();
        getHttpData();
    }

    private void initReqEntity() {
        // A new, default-constructed request is created on every visibility. No fields are set on
        // it in this class.
        reqEntity = new SpecialTopicReqEntity();
    }


    private void initRv() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mAdapter = new SpecialTopicAdapter(R.layout.item_special_topic);
        RecyclerViewUtil.init(manager, universalRv, mAdapter, true);
    }

    private void initSv() {
        // Refresh and retry both repeat the same request, without paging.
        specialTopicSv.setOnRefreshClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getHttpData();
            }
        });
        specialTopicSv.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getHttpData();
            }
        });
        specialTopicSv.setVisibility(View.VISIBLE);
    }


    private void getHttpData() {
        // Loading shows first. When offline it is replaced by no-net and no request is sent.
        specialTopicSv.showLoading();
        if (!NetworkUtils.isConnected(getContext())) {
            specialTopicSv.showNoNet();
        } else {
            mPresenter.getSpecialTopic(reqEntity);
        }
    }


    @Override
    public void getSpecialTopicSuc(List<SpecialTopicResEntity.DataBean> dataBeans) {
        // dataBeans must be non-null, since isEmpty is called on it.
        if (dataBeans.isEmpty()) {
            specialTopicSv.showEmpty();
        } else {
            handleData(dataBeans);
        }
    }

    private void handleData(List<SpecialTopicResEntity.DataBean> dataBeans) {
        // setNewData replaces the whole list, so each response shows only the latest entries.
        specialTopicSv.showContent();
        mAdapter.setNewData(dataBeans);
    }

    @Override
    public void getSpecialTopicFailed(String errorMsg) {
        // A failure shows the empty state with the error message, not an error state.
        specialTopicSv.showEmpty(errorMsg, 0);
    }

}
