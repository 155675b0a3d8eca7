/*
 * Shows a headerless RecyclerView list of entries taken three levels deep in the first
 * AuthorityMenuResponseEntity.DataBean. reportPosition, fixed at construction, selects one child
 * menu. getItemCount then finds the grandchild whose URL equals "111", stores its index in
 * itemPosition and returns that grandchild's own child count. onBindViewHolder reads each entry's
 * name and icon through both indices, so the count must be computed before binding. Adapter
 * positions map one to one to entry indices, which the click listener reports unchanged.
 */
package prinenor.com.trafficlaw.ui.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.prinenor.commonlibrary.utils.DimenUtils;

import prinenor.com.trafficlaw.R;
import prinenor.com.trafficlaw.data.network.model.responseEntity.AuthorityMenuResponseEntity;
import prinenor.com.trafficlaw.ui.home.HomeActivityTwo;

import java.util.List;

/**
 * 首页 适配器
 */

public class ReportAdapter extends RecyclerView.Adapter<ReportAdapter.ViewHolder> {
    private Context mContext;
    private LayoutInflater mInflater = null;
    private List<AuthorityMenuResponseEntity.DataBean> mDataBean;
    /**
     * Index of the grandchild whose URL equals "111"; written by getItemCount and 0 until a match
     * is found.
     */
    private int itemPosition;
    /**
     * Index into the first DataBean's child menus that selects the group to search; it must lie
     * within that list.
     */
    private int reportPosition;


    public ReportAdapter(Context context, List<AuthorityMenuResponseEntity.DataBean> list, int reportPosition) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mDataBean = list;
        this.reportPosition = reportPosition;
    }

    /**
     * Only requests a full rebind; the list reference is left as it is.
     */
    public void clear() {
        notifyDataSetChanged();
    }

    @Override
    public ReportAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_home, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }


    @Override
    public void onBindViewHolder(final ReportAdapter.ViewHolder holder, final int position) {
        // No header here, so position is used directly as the index in the matched grandchild's
        // child list.
        holder.dataItem.setText(mDataBean.get(0).getChildMenu().get(reportPosition).getChildMenu().get(itemPosition).getChildMenu().get(position).getName());
        // The icon URL is HomeActivityTwo.HOST4 followed by the entry's icon class, loaded as a
        // bitmap with no transition.
        Glide
                .with(mContext)
                .load(HomeActivityTwo.HOST4 + mDataBean.get(0).getChildMenu().get(reportPosition).getChildMenu().get(itemPosition).getChildMenu().get(position).getIconClass())
                .asBitmap()
                .dontAnimate()
                .into(holder.dataItemImageView);
        // Read at bind time; rows bound before a listener is set stay without a click handler
        // until they are rebound.
        if (mOnItemClickListener != null) {
            //为ItemView设置监听器
            holder.dataItemLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onClick(position);
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // Reads get(0) and get(reportPosition) without checks, so at least one DataBean and a
        // valid reportPosition are required. With no URL match the count is 0; with several
        // matches the last one wins, e.g. a last match holding 4 entries gives 4.
        int i = 0;
        for (int j = 0; j < mDataBean.get(0).getChildMenu().get(reportPosition).getChildMenu().size(); j++) {
            if ("111".equals(mDataBean.get(0).getChildMenu().get(reportPosition).getChildMenu().get(j).getUrl())) {
                i = mDataBean.get(0).getChildMenu().get(reportPosition).getChildMenu().get(j).getChildMenu().size();
                itemPosition = j;
            }
        }
        return i;

    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        public View itemView;
        public TextView dataItem;
        public ImageView dataItemImageView;
        public LinearLayout dataItemLl;

        public ViewHolder(View view) {
            super(view);
            itemView = view;
            dataItem = (TextView) view.findViewById(R.id.home_item_tv);
            dataItemImageView = (ImageView) view.findViewById(R.id.home_item_imageview);
            dataItemLl = (LinearLayout) view.findViewById(R.id.item_home_ll);
            int screenWidth = DimenUtils.getScreenWidth();
            // Three cells across after 20dp: on a 1080px screen where 20dp is 60px, (1080 - 60) /
            // 3 = 340px, with integer division dropping the remainder.
            int imgWidth = (screenWidth - DimenUtils.dpToPxInt(20)) / 3;
            ViewGroup.LayoutParams layoutParams = dataItem.getLayoutParams();
            layoutParams.width = imgWidth;
            dataItem.setLayoutParams(layoutParams);

        }
    }
    // 创建一个回调接口

    public interface OnItemClickListener {
        void onClick(int position);
    }
    // 声明自定义的监听器

    private OnItemClickListener mOnItemClickListener;

    /*
      *用于回调的方法
      */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
}
