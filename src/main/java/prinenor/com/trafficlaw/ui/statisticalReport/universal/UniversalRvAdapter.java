/*
 * Binds one ranked report row per UniversalResEntity.DataBean, filling in counts, a rank badge and
 * a rate, and lets pageType decide which labels show and whether the row can expand. convert runs
 * initView, initIconView and initPage in that order for each row, and the later two use the view
 * fields that initView has just pointed at that row's views. The expanded row is tracked by a
 * single adapter position, mExpandedPosition. It is read while binding and changed by the click
 * listener from setViewExpand, which then asks the adapter to rebind the affected rows.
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
import prinenor.com.trafficlaw.data.network.model.responseEntity.UniversalResEntity;
import prinenor.com.trafficlaw.ui.statisticalReport.util.ReportDataUtil;

import java.util.ArrayList;
import java.util.List;

public class UniversalRvAdapter extends BaseQuickAdapter<UniversalResEntity.DataBean, BaseViewHolder> {

    /**
     * Point at the views of the row being bound by the latest convert call; each call overwrites
     * them.
     */
    private TextView nameTv, vehicleNumsTv, violationlTv, mileageTv, rankTv, rateTv;
    private RecyclerView recyclerView;
    private ImageView rankImg;
    /**
     * Adapter position of the row currently being bound, set at the start of convert.
     */
    private int position;
    private LinearLayout itemUnloadLl, itemDetailLl;
    private String enterpriseName;
    private int enterpriseId, pageType;
    /**
     * Adapter position of the one expanded row, or -1 when no row is expanded.
     */
    private int mExpandedPosition = -1;

    private List<UniversalResEntity.DataBean> dataBeans = new ArrayList<>();

    /**
     * Only this constructor sets pageType; the other two leave it at 0, which initPage sends to
     * its default branch.
     */
    public UniversalRvAdapter(@LayoutRes int layoutResId, int pageType) {
        super(layoutResId);
        this.pageType = pageType;
    }


    public UniversalRvAdapter(@Nullable List<UniversalResEntity.DataBean> data) {
        super(data);
    }

    public UniversalRvAdapter(@LayoutRes int layoutResId, @Nullable List<UniversalResEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Kept so the expand click handler can compare against RecyclerView.NO_POSITION; the cast
        // assumes the parent passed in is a RecyclerView.
        recyclerView = (RecyclerView) parent;
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void convert(BaseViewHolder helper, UniversalResEntity.DataBean item) {

        position = helper.getAdapterPosition();
        initView(helper, item);
        initIconView();
        initPage(helper, pageType, item);
    }

    /**
     * 页面初始化
     */
    private void initView(BaseViewHolder helper, UniversalResEntity.DataBean item) {
        // A row shows its detail area only when its position equals mExpandedPosition, so
        // rebinding after a click opens or closes it.
        final boolean isExpanded = (position == mExpandedPosition);
        nameTv = helper.getView(R.id.item_site_tv);
        vehicleNumsTv = helper.getView(R.id.vehicle_nums_tv);
        violationlTv = helper.getView(R.id.violation_length_tv);
        mileageTv = helper.getView(R.id.mileage_tv);
        rankTv = helper.getView(R.id.item_rank_tv);
        rankImg = helper.getView(R.id.item_img);
        itemUnloadLl = helper.getView(R.id.item_unload_ll);
        itemDetailLl = helper.getView(R.id.item_detail_ll);
        rateTv = helper.getView(R.id.unload_nums_tv);
        vehicleNumsTv.setText("车辆总数(辆): " + item.getTotalVeh());
        violationlTv.setText("违规时长(分钟): " + item.getTotalMins());
        mileageTv.setText("里程(公里): " + item.getTotalMileage());
        helper.setText(R.id.item_area_name_tv, item.getRegionName());
        itemDetailLl.setVisibility(isExpanded ? View.VISIBLE : View.GONE);
    }

    /**
     * 图标显示
     */
    private void initIconView() {
        int[] icons=ReportDataUtil.getTheFirstThreeIcon(pageType);
        // Positions 0 to 2 get the first three icons from ReportDataUtil, and later rows get a
        // one-based number; for example, position 3 shows "4".
        if (position > 2) {
            rankImg.setVisibility(View.GONE);
            rankTv.setVisibility(View.VISIBLE);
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
                default:
                    break;
            }
        }
    }

    /**
     * 按页面类型设置条目内容
     */
    private void initPage(BaseViewHolder helper, int pageType, UniversalResEntity.DataBean item) {
        // Types 6 and 7 hide the name and vehicle count; 8 and 22 use the enterprise name; the
        // group from 9 to 32 uses the site name with a bare rate; 16, 17 and 35 reuse the minutes
        // value as an online-vehicle count. Only branches that reach setViewExpand, directly or
        // through setComView, make the row expandable, and any other type keeps what initView set.
        switch (pageType) {
            case 6:
            case 7:
                nameTv.setVisibility(View.GONE);
                vehicleNumsTv.setVisibility(View.GONE);
                setViewExpand(itemUnloadLl, helper);
                rateTv.setText(item.getRate() + "%");
                break;
            case 8:
            case 22:
                setComView(helper, item);
                break;
            case 9:
            case 10:
            case 18:
            case 19:
            case 25:
            case 26:
            case 27:
            case 28:
            case 29:
            case 30:
            case 31:
            case 32:
                nameTv.setText(item.getSiteName());
                rateTv.setText(item.getRate() + "");
                break;
            case 16:
            case 17:
            case 35:
                violationlTv.setText("上线车辆(辆): "+item.getTotalMins());
                mileageTv.setVisibility(View.GONE);
                setComView(helper, item);
                break;
            // Type 23 falls through to 24, giving an enterprise row whose minutes are labelled as
            // speeding time.
            case 23:

            case 24:
                setComView(helper, item);
                violationlTv.setText("超速时长(分): " + item.getTotalMins());
                break;
            default:
                break;
        }
    }

    /**
     * Shared by enterprise-style pages: it shows the name, registers item_site_tv as a child click
     * for the adapter's child click listener, makes the row expandable and shows the rate as a
     * percentage.
     */
    private void setComView(BaseViewHolder helper, UniversalResEntity.DataBean item) {
        nameTv.setVisibility(View.VISIBLE);
        helper.addOnClickListener(R.id.item_site_tv);
        setViewExpand(itemUnloadLl, helper);
        nameTv.setText(item.getEnterpriseName());
        rateTv.setText(item.getRate() + "%");
    }

    /**
     * 点击展开或收起条目详情
     */
    private void setViewExpand(View itemDetailLl, final BaseViewHolder helper) {
        // Both callers pass itemUnloadLl. The position is read at click time from the holder, and
        // NO_POSITION means the row is leaving. Trace: with row 2 open, tapping row 5 rebinds row
        // 2 (now closed) and row 5 (now open). Tapping row 5 again rebinds it and resets the field
        // to -1, which closes it.
        itemDetailLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final int position = helper.getAdapterPosition();
                if (position != recyclerView.NO_POSITION) {
                    if (-1 != mExpandedPosition) {
                        notifyItemChanged(mExpandedPosition, 1);
                    }
                    if (mExpandedPosition != position) {
                        mExpandedPosition = position;
                        notifyItemChanged(mExpandedPosition, 2);
                    } else {
                        mExpandedPosition=-1;
                    }
                }
            }
        });
    }
}
