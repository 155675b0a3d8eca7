/*
 * Shows ComOnlineResEntity.DataBean rows as a ranked RecyclerView list. The top three positions
 * show rank icons and later rows show a rank number. For each row, convert records the adapter
 * position, caches that row's views in fields, sets the rank display, then applies layout changes
 * chosen by pageType. Only one row can be expanded at a time, and mExpandedPosition is shared
 * between binding and the click handler. The cached view fields and position are overwritten on
 * every bind, so they only describe the row bound most recently.
 */
package prinenor.com.trafficlaw.ui.statisticalReport.universal;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import prinenor.com.trafficlaw.R;
import prinenor.com.trafficlaw.data.network.model.responseEntity.ComOnlineResEntity;
import prinenor.com.trafficlaw.ui.statisticalReport.util.ReportDataUtil;

import java.util.ArrayList;
import java.util.List;

public class CompanyRateAdapter extends BaseQuickAdapter<ComOnlineResEntity.DataBean, BaseViewHolder> {

    /**
     * Index of the single expanded row, or -1 (equal to RecyclerView.NO_POSITION) when none is
     * expanded; a row shows its detail section only when its position equals this value.
     */
    private int mExpandedPosition = -1;
    /**
     * Picks the rank icons and the branch in initPage; only the third constructor sets it, so the
     * other constructors leave it at 0, which takes the default branch.
     */
    private int pageType;
    private TextView nameTv;
    private TextView vehicleNumsTv;
    private TextView violationlTv;
    private TextView mileageTv;
    private TextView rankTv;
    private ImageView rankImg;
    private LinearLayout itemUnloadLl;
    private LinearLayout itemDetailLl;
    private TextView rateTv;
    private RecyclerView recyclerView;
    private int position;
    private int enterpriseId;
    private String enterpriseName;

    public CompanyRateAdapter(@Nullable List<ComOnlineResEntity.DataBean> data) {
        super(data);
    }

    public CompanyRateAdapter(@LayoutRes int layoutResId,
                              @Nullable List<ComOnlineResEntity.DataBean> data) {
        super(layoutResId, data);
    }

    public CompanyRateAdapter(@LayoutRes int layoutResId, int pageType) {
        super(layoutResId);
        this.pageType = pageType;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        recyclerView = (RecyclerView) parent;
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void convert(BaseViewHolder helper, ComOnlineResEntity.DataBean item) {
        // Must be assigned before the init calls, because initView and initIconView read this
        // field to decide expansion and rank display.
        position = helper.getAdapterPosition();
        initView(helper, item);
        initIconView();
        initPage(helper, pageType, item);
    }

    private void initView(BaseViewHolder helper, ComOnlineResEntity.DataBean item) {
        final boolean isExpanded = position == mExpandedPosition;
        nameTv = helper.getView(R.id.item_site_tv);
        vehicleNumsTv = helper.getView(R.id.vehicle_nums_tv);
        violationlTv = helper.getView(R.id.violation_length_tv);
        mileageTv = helper.getView(R.id.mileage_tv);
        rankTv = helper.getView(R.id.item_rank_tv);
        rankImg = helper.getView(R.id.item_img);
        itemUnloadLl = helper.getView(R.id.item_unload_ll);
        itemDetailLl = helper.getView(R.id.item_detail_ll);
        rateTv = helper.getView(R.id.unload_nums_tv);
        vehicleNumsTv.setText("已装设备车辆总数(辆): " + item.getTotalCount());
        helper.setText(R.id.item_area_name_tv, item.getDistName());
        itemDetailLl.setVisibility(isExpanded ? View.VISIBLE : View.GONE);
    }

    private void initIconView() {
        int[] icons = ReportDataUtil.getTheFirstThreeIcon(pageType);
        // Positions are 0-based, so rows 0 to 2 get icons[0] to icons[2] and later rows show a
        // number instead.
        if (position > 2) {
            rankImg.setVisibility(View.GONE);
            rankTv.setVisibility(View.VISIBLE);
            // The addition runs before the string concatenation, so position 3 shows "4", not
            // "31".
            rankTv.setText(position + 1 + "");
        } else {
            rankImg.setVisibility(View.VISIBLE);
            rankTv.setVisibility(View.GONE);
            switch (position) {
                case 0:
                    rankImg.setImageResource(icons[0]);
                    break;
                case 1:
                    rankImg.setImageResource(icons[1]);
                    break;
                case 2:
                    rankImg.setImageResource(icons[2]);
                    break;
            }
        }
    }

    //按页面类型配置条目视图
    private void initPage(BaseViewHolder helper, int pageType, ComOnlineResEntity.DataBean item) {
        // For 16, 17 and 35 the middle text is reused for the online count and mileage is hidden;
        // 6 and 7 hide the name and the total count. Any other value sets no rate text and no
        // expand click.
        switch (pageType) {
            case 8:
            case 22:
                setComView(helper, item);
                break;
            case 16:
            case 17:
            case 35:
                violationlTv.setText("上线车辆(辆): " + item.getOnlineCount());
                mileageTv.setVisibility(View.GONE);
                setComView(helper, item);
                break;
            case 6:
            case 7:
                nameTv.setVisibility(View.GONE);
                vehicleNumsTv.setVisibility(View.GONE);
                setViewExpand(itemUnloadLl, helper);
                rateTv.setText(item.getOnlineRate() + "%");
                break;
            case 23:
            case 24:
                setComView(helper, item);
                break;
            default:
                break;
        }
    }

    private void setComView(BaseViewHolder helper, ComOnlineResEntity.DataBean item) {
        nameTv.setVisibility(View.VISIBLE);
        // Routes taps on the name to the adapter's child-click listener, separately from the
        // expand toggle.
        helper.addOnClickListener(R.id.item_site_tv);
        // The toggle is attached to itemUnloadLl; inside setViewExpand the parameter name shadows
        // the itemDetailLl field.
        setViewExpand(itemUnloadLl, helper);
        nameTv.setText(item.getName());
        rateTv.setText(item.getOnlineRate() + "%");
    }

    //点击切换展开条目：收起原展开项，再展开当前项
    private void setViewExpand(View itemDetailLl, final BaseViewHolder helper) {
        itemDetailLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the position at click time instead of the value from binding, because rows
                // may have moved since then.
                final int position = helper.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    if (RecyclerView.NO_POSITION != mExpandedPosition) {
                        // Rebinds the previously expanded row; when it rebinds, initView compares
                        // it with the updated mExpandedPosition and collapses it.
                        notifyItemChanged(mExpandedPosition, 1);
                    }
                    // Example: row 2 is open and row 5 is tapped, so row 2 rebinds closed, the
                    // index becomes 5 and row 5 rebinds open. Tapping row 2 again only clears the
                    // index to -1.
                    if (mExpandedPosition != position) {
                        mExpandedPosition = position;
                        notifyItemChanged(position, 2);
                    } else {
                        mExpandedPosition = -1;
                    }
                }
            }
        });
    }
}
