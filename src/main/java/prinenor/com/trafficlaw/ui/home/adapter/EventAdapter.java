/*
 * Lists the children of the menu group named "案件管理" from the first
 * AuthorityMenuResponseEntity.DataBean in a RecyclerView, under a header row whose text is set to
 * that same name. getItemCount locates the group, remembers its index in itemPosition and returns
 * its child count plus one. onBindViewHolder then uses itemPosition to read each child's name and
 * icon, so the count has to be computed before any row is bound. Adapter position p shows child p
 * - 1, and a click reports that child index.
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

public class EventAdapter extends RecyclerView.Adapter<EventAdapter.ViewHolder> {
    private Context mContext;
    private View mHeaderView;
    private LayoutInflater mInflater = null;
    private List<AuthorityMenuResponseEntity.DataBean> mDataBean;
    /**
     * Index of the "案件管理" group among the first DataBean's children; set as a side effect of
     * getItemCount and 0 until a match is found.
     */
    private int itemPosition;

    /**
     * Position 0 always maps to ITEM_TYPE_HEADER and all others to ITEM_TYPE_NORMAL.
     */
    private int ITEM_TYPE_NORMAL = 0, ITEM_TYPE_HEADER = 1;


    public EventAdapter(Context context, List<AuthorityMenuResponseEntity.DataBean> list) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mDataBean = list;
    }

    /**
     * Does not remove anything; it only makes RecyclerView recount and rebind from the current
     * list.
     */
    public void clear() {
        notifyDataSetChanged();
    }

    public int getItemViewType(int position) {
        return position == 0 ? ITEM_TYPE_HEADER : ITEM_TYPE_NORMAL;
    }

    @Override
    public EventAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_HEADER) {
            // The header holder is built around mHeaderView, which must already have been supplied
            // through addHeaderView.
            return new ViewHolder(mHeaderView);
        }
        View view = mInflater.inflate(R.layout.item_home_event, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final EventAdapter.ViewHolder holder, final int position) {
        // Header rows carry no cell views to fill, so they are skipped.
        if (getItemViewType(position) == ITEM_TYPE_HEADER) {
            return;
        }
        // Subtracting 1 skips the header: with 4 children, positions 1 to 4 read indices 0 to 3.
        holder.dataItem.setText(mDataBean.get(0).getChildMenu().get(itemPosition).getChildMenu().get(position - 1).getName());
        // Loads the icon from HomeActivityTwo.HOST4 followed by the child's icon class, as a
        // bitmap with no transition.
        Glide
                .with(mContext)
                .load(HomeActivityTwo.HOST4 + mDataBean.get(0).getChildMenu().get(itemPosition).getChildMenu().get(position - 1).getIconClass())
                .asBitmap()
                .dontAnimate()
                .into(holder.dataItemImageView);
        // Evaluated when the row is bound, so a listener set later only takes effect once rows are
        // rebound.
        if (mOnItemClickListener != null) {
            //为ItemView设置监听器
            holder.dataItemLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the child index, one less than the adapter position captured at bind
                    // time.
                    mOnItemClickListener.onClick(position - 1);
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 for an empty list or when no child is named "案件管理"; otherwise the child count
        // plus one, e.g. 3 children give 4. Without a break, the last matching child wins if names
        // repeat.
        int i = 0;
        if (mDataBean.size() > 0) {
            for (int j = 0; j < mDataBean.get(0).getChildMenu().size(); j++) {
                if ("案件管理".equals(mDataBean.get(0).getChildMenu().get(j).getName())) {
                    i = mDataBean.get(0).getChildMenu().get(j).getChildMenu().size() + 1;
                    itemPosition = j;
                }
            }
        } else {
            i = 0;
        }
        return i;

    }


    public void addHeaderView(View headerView) {
        mHeaderView = headerView;
        notifyItemInserted(0);
    }


    /**
     * 是否是headerView
     */
    public boolean isHeaderView(int position) {
        int type = getItemViewType(position);
        return type == ITEM_TYPE_HEADER;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public View itemView;
        public TextView dataItem, dataItemHeader;
        public ImageView dataItemImageView;
        public LinearLayout dataItemLl;

        public ViewHolder(View view) {
            super(view);
            itemView = view;
            // Only the header view matches by identity; it gets its title text and nothing else,
            // leaving the cell fields null.
            if (itemView == mHeaderView) {
                dataItemHeader = (TextView) view.findViewById(R.id.item_header_tv);
                dataItemHeader.setText("案件管理");
                return;
            }
            dataItem = (TextView) view.findViewById(R.id.home_item_tv);
            dataItemImageView = (ImageView) view.findViewById(R.id.home_item_imageview);
            dataItemLl = (LinearLayout) view.findViewById(R.id.item_home_ll);
            int screenWidth = DimenUtils.getScreenWidth();
            // Splits the screen width minus 20dp into three: on a 720px screen where 20dp is 40px,
            // (720 - 40) / 3 = 226px, with the remainder dropped.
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
