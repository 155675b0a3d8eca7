/*
 * Full-screen area picker that shows regions in a three-column grid. Tapping a region remembers it
 * and shows its name, and the confirm title button passes that region's name and id to
 * FullDialogListener. Regions come from DataCacheManager when cached; otherwise they are requested
 * through mPresenter.getRegion, and a result arriving at the AreaOnlineView callbacks is cached
 * and shown. showDialog must run first, because it binds the views and creates mAdapter and
 * cacheManager, which the callbacks use.
 */
package prinenor.com.trafficlaw.ui.statisticalReport.util;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseViewHolder;
import com.prinenor.commonlibrary.utils.toast.Toasts;

import prinenor.com.trafficlaw.R;
import prinenor.com.trafficlaw.data.cache.DataCacheManager;
import prinenor.com.trafficlaw.data.network.model.requestEntity.GetRegionRequestEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.GetRegionResponseEntity;
import prinenor.com.trafficlaw.ui.home.HomeActivityTwo;
import prinenor.com.trafficlaw.ui.statisticalReport.StatisticPresenter;
import prinenor.com.trafficlaw.ui.statisticalReport.area.adapter.SelectAreaAdapter;
import prinenor.com.trafficlaw.ui.statisticalReport.area.view.AreaOnlineView;
import prinenor.com.trafficlaw.utils.RecyclerViewUtil;

import java.util.List;

public class FullDialog implements AreaOnlineView {
    @BindView(R.id.title_left_text)
    TextView titleLeftText;
    @BindView(R.id.title_center_text)
    TextView titleCenterText;
    @BindView(R.id.title_right_text)
    TextView titleRightText;
    @BindView(R.id.separate_line)
    View separateLine;
    @BindView(R.id.text_view)
    TextView textView;
    @BindView(R.id.current_select)
    TextView currentSelect;
    @BindView(R.id.selected_areas)
    RecyclerView selectedAreas;
    @BindView(R.id.select_area)
    TextView selectArea;
    @BindView(R.id.city)
    TextView city;
    @BindView(R.id.current_city)
    TextView currentCity;
    @BindView(R.id.all_areas)
    RecyclerView allAreas;
    private Context mContext;
    private StatisticPresenter mPresenter;
    private Dialog fullDialog;
    private SelectAreaAdapter mAdapter;
    private FullDialogListener confirmListener;
    private String mSelectedArea;
    /**
     * Region last tapped in the grid; null until the first tap, and kept across showDialog calls
     * on this instance.
     */
    private GetRegionResponseEntity.DataBean dataBean;
    private DataCacheManager cacheManager;

    /**
     * Fired by SelectAreaAdapter when a grid item is tapped; stores the item for confirmation and
     * shows its name.
     */
    SelectAreaAdapter.SelectAdapterListener selectAdapterListener=new SelectAreaAdapter.SelectAdapterListener() {
        @Override
        public void onItemClick(BaseViewHolder helper, GetRegionResponseEntity.DataBean item) {
            dataBean=item;
            selectArea.setText(item.getName());
        }
    };
    /**
     * area is only the text shown as the current selection; it does not set dataBean.
     */
    public FullDialog(Context context, StatisticPresenter basePresenter,String area) {
        mContext = context;
        mPresenter = basePresenter;
        mSelectedArea=area;
    }


    public interface FullDialogListener {
        void onConfirm(String name,int id);
    }

    public void setConfirmListener(FullDialogListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public void showDialog() {
        fullDialog = new Dialog(mContext, R.style.DialogFullscreen);
        // The content view is set before ButterKnife.bind, which finds the annotated views inside
        // the dialog; every field use below depends on that binding.
        fullDialog.setContentView(R.layout.dialog_full_screen);
        ButterKnife.bind(this, fullDialog);
        separateLine.setVisibility(View.VISIBLE);
        selectArea.setText(mSelectedArea);
        currentCity.setText(HomeActivityTwo.firstRegionName);
        fullDialog.show();
        initTitleBar();
        // initRv runs before getHttpData because cached regions go straight into mAdapter.
        initRv();
        getHttpData();
    }

    private void initTitleBar() {
        titleRightText.setText("确定");
        titleRightText.setVisibility(View.VISIBLE);
        titleCenterText.setText("区域选择");
        titleRightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

    }

    private void initRv() {
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        mAdapter = new SelectAreaAdapter(R.layout.textview_item);
        mAdapter.setSelectAdapterListener(selectAdapterListener);
        RecyclerViewUtil.init(manager, allAreas, mAdapter, false);
    }

    private void getHttpData() {
        cacheManager = new DataCacheManager(mContext);
        List<GetRegionResponseEntity.DataBean> allRegions = cacheManager.getAllRegions();
        GetRegionRequestEntity requestEntity = new GetRegionRequestEntity();
        // Only a null cache triggers a request; an empty cached list is shown as an empty grid.
        if (allRegions == null) {
            mPresenter.getRegion(requestEntity);
        } else {
            mAdapter.setNewData(allRegions);
        }
    }

    @Override
    public void getRegionSuc(List<GetRegionResponseEntity.DataBean> dataBeanList) {
        // Saved through cacheManager, which getHttpData reads the next time the dialog is shown.
        cacheManager.saveAllRegions(dataBeanList);
        mAdapter.setNewData(dataBeanList);
    }

    @Override
    public void getRegionFailed(String errorMsg) {
        Toasts.showSingleShort(errorMsg);
    }

    @OnClick({R.id.title_left_text, R.id.title_right_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_text:
                fullDialog.dismiss();
                break;
            case R.id.title_right_text:
                // Confirm always closes the dialog but notifies only when a listener is set and a
                // region was tapped, so confirming the initial area text alone sends nothing.
                fullDialog.dismiss();
                if (confirmListener != null&&dataBean!=null)
                    confirmListener.onConfirm(dataBean.getName(),dataBean.getId());
                break;
            default:
                break;
        }
    }


}
