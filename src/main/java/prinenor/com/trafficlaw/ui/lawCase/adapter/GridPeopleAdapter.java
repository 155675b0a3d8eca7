/*
 * Lists grid staff by name and grid role and highlights at most one selected row. The caller sets
 * the row with setSelection. A tap reports the view, the row's current adapter position and that
 * person's userId to the listener.
 */
package prinenor.com.trafficlaw.ui.lawCase.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import prinenor.com.trafficlaw.R;
import prinenor.com.trafficlaw.data.network.model.responseEntity.GetGridPeopleResponseEntity;

/**
 * 网格人员列表：每行显示姓名和网格角色，点中的一行高亮；点击时回调人员的 userId
 */
public class GridPeopleAdapter extends RecyclerView.Adapter<GridPeopleAdapter.ViewHolder> {
    private List<GetGridPeopleResponseEntity.DataBean> mData;
    private OnItemClickListener mOnItemClickListener;
    /**
     * -1 means no row is selected, because no position equals it.
     */
    private int mSelection = -1;

    public GridPeopleAdapter(List<GetGridPeopleResponseEntity.DataBean> data) {
        this.mData = data;
    }

    public void setOnItemClickLitener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * 标记选中的一行并刷新
     */
    public void setSelection(int position) {
        mSelection = position;
        // Every row is rebound, so the row that was selected before loses its highlight along with
        // the new row gaining it.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_people_push_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final GetGridPeopleResponseEntity.DataBean item = mData.get(position);
        holder.nameTv.setText(item.getUserName());
        holder.tagTv.setText(item.getGridRoleName());
        // The selected state and the background are set on every bind, because a recycled view may
        // still carry another row's highlight.
        holder.itemView.setSelected(position == mSelection);
        holder.itemView.setBackgroundResource(position == mSelection ? R.color.color_eeeff4 : R.color.white);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // getAdapterPosition gives the row's position now rather than when it was
                    // bound, and it can be RecyclerView.NO_POSITION (-1) during a layout change.
                    // The userId comes from the item captured at bind time.
                    mOnItemClickListener.onItemClick(v, holder.getAdapterPosition(), item.getUserId());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows as zero rows instead of failing.
        return mData == null ? 0 : mData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView nameTv;
        TextView tagTv;

        ViewHolder(View itemView) {
            super(itemView);
            nameTv = (TextView) itemView.findViewById(R.id.user_name_tv);
            tagTv = (TextView) itemView.findViewById(R.id.user_tag_tv);
        }
    }
}
