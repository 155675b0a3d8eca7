/*
 * Shows a paged list of vehicle installation images for a request entity passed in through the
 * fragment arguments. newInstance stores the entity in the arguments, and initData reads it back
 * and stamps the page size and the first page index on it. When the fragment becomes visible,
 * visibleToPerform prepares the state view and the list and asks the presenter for page one. The
 * presenter answers through getVehicleDetailSuc or getVehicleDetailFailed. pageIndext is advanced
 * each time rows are applied, and it decides whether the next result replaces the list or is
 * appended to it.
 */
package prinenor.com.trafficlaw.ui.statisticalReport.vehicle.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prinenor.commonlibrary.utils.network.NetworkUtils;
import com.prinenor.stateviewlib.StateView;

import prinenor.com.trafficlaw.R;
import prinenor.com.trafficlaw.data.network.model.requestEntity.VehicleInstallReqEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.VehicleInstallImgsResEntity;
import prinenor.com.trafficlaw.ui.statisticalReport.BaseStatisticFg;
import prinenor.com.trafficlaw.ui.statisticalReport.vehicle.adapter.VehilceDetailImgsAdapter;
import prinenor.com.trafficlaw.ui.statisticalReport.vehicle.view.VehicleInstallDetailView;
import prinenor.com.trafficlaw.utils.RecyclerViewUtil;

import java.util.List;

public class VehicleInstallDetailFg extends BaseStatisticFg implements
        VehicleInstallDetailView {

    /**
     * Bundle key under which newInstance stores the Serializable request entity and initData reads
     * it back.
     */
    private static final String KEY_REQ_ENTITY = "REQ_ENTITY";

    @BindView(R.id.vehilce_install_img_rv)
    RecyclerView vehilceInstallImgRv;

    @BindView(R.id.vehicle_detail_sv)
    StateView vehicleDetailSv;

    private VehilceDetailImgsAdapter mAdapter;

    private int pageSize = 10;
    /**
     * Next page to request, starting at 1; while it is still 1, a result is treated as a fresh
     * load rather than an appended page.
     */
    private int pageIndext = 1;

    private VehicleInstallReqEntity reqEntity;


    public static VehicleInstallDetailFg newInstance(VehicleInstallReqEntity entity) {
        Bundle args = new Bundle();
        args.putSerializable(KEY_REQ_ENTITY, entity);
        VehicleInstallDetailFg fragment = new VehicleInstallDetailFg();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        // Requires the bundle to hold the entity put there by newInstance; if it is absent, the
        // setPageSize call below throws a NullPointerException.
        reqEntity = (VehicleInstallReqEntity) bundle.getSerializable(KEY_REQ_ENTITY);
        reqEntity.setPageSize(pageSize);
        reqEntity.setPageIndex(pageIndext);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_vehicle_install_img;
    }

    @Override
    public void visibleToPerform() {
        initSv();
        initRv();
        // Passing true shows the loading state for the first page; load-more requests pass false
        // so the rows already shown stay visible.
        getHttpData(true);
    }

    private void initSv() {
        vehicleDetailSv.setVisibility(View.VISIBLE);
        vehicleDetailSv.setOnRefreshClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getHttpData(true);
            }
        });
        vehicleDetailSv.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getHttpData(true);
            }
        });
    }

    private void initRv() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mAdapter = new VehilceDetailImgsAdapter(R.layout.item_vehicle_imgs);
        RecyclerViewUtil.init(manager, vehilceInstallImgRv, mAdapter, false);
        // The adapter fires this when the user scrolls to the end of the list, unless loadMoreEnd
        // has already been called for the current data.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getHttpData(false);
            }
        }, vehilceInstallImgRv);
    }

    private void getHttpData(boolean showLoading) {
        // Without a connection, the no-network state is shown and nothing is sent, whatever page
        // was being requested.
        if (!NetworkUtils.isConnected(getContext())) {
            vehicleDetailSv.showNoNet();
        } else {
            if (showLoading) {
                vehicleDetailSv.showLoading();
            }
            // The same entity object is reused for every request, so the current page must be
            // copied onto it before each call.
            reqEntity.setPageIndex(pageIndext);
            mPresenter.getInstallImgDetail(reqEntity);
        }
    }

    private void loadMore() {
        mPresenter.getInstallImgDetail(reqEntity);
    }

    @Override
    public void getVehicleDetailSuc(VehicleInstallImgsResEntity.DataBean dataBean) {
        isGetData = true;
        // Only an empty first page shows the empty state; an empty later page goes through
        // handleData, where a size of 0 ends load-more.
        if (dataBean.getDataItems().isEmpty() && pageIndext == 1) {
            vehicleDetailSv.showEmpty();
        } else {
            handleData(dataBean);
        }
    }

    private void handleData(VehicleInstallImgsResEntity.DataBean dataBean) {
        if (!vehicleDetailSv.isShowContent()) {
            vehicleDetailSv.showContent();
        }
        List<VehicleInstallImgsResEntity.DataBean.DataItemsBean> dataItems = dataBean.getDataItems();
        boolean isRefresh = pageIndext == 1;
        setRv(isRefresh, dataItems);

    }

    private void setRv(boolean isRefresh, List<VehicleInstallImgsResEntity.DataBean.DataItemsBean> dataItems) {
        // Advanced before the rows are applied so the next request asks for the following page;
        // for example, after page 1 arrives pageIndext becomes 2.
        pageIndext++;
        int size = dataItems == null ? 0 : dataItems.size();
        if (isRefresh) {
            mAdapter.setNewData(dataItems);
        } else {
            if (size > 0) {
                mAdapter.addData(dataItems);
            }
        }
        // A short page means there is nothing more to load: 7 items with pageSize 10 call
        // loadMoreEnd, while exactly 10 call loadMoreComplete, so scrolling on requests another
        // page.
        if (size < pageSize) {
            mAdapter.loadMoreEnd(isRefresh);
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void getVehicleDetailFailed(String errorMsg) {
        // A first-page failure replaces the list with the error view; a later failure only marks
        // the load-more footer as failed and keeps the rows. pageIndext is not advanced, so a
        // retry asks for the same page.
        if (pageIndext == 1) {
            vehicleDetailSv.showError(errorMsg, 0);
        } else {
            mAdapter.loadMoreFail();
        }
    }
}
