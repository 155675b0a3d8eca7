/*
 * Lists enterprises in a RecyclerView, showing each one's name and vehicle count with a chosen or
 * unchosen icon taken from its isSelect flag. The owner loads data through notifyAdapter, either
 * replacing or appending, and reacts to row taps through a listener. That listener receives the
 * tapped position together with the adapter's live list.
 */
package prinenor.com.trafficlaw.ui.realTimeMonitoring.SearchCar.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import prinenor.com.trafficlaw.R;
import prinenor.com.trafficlaw.data.network.model.responseEntity.EnterpriseListEntity;

import java.util.ArrayList;
import java.util.List;

public class EnterpriseListAdapter extends RecyclerView.Adapter<EnterpriseListAdapter.ViewHolder> {

    private List<EnterpriseListEntity.DataBean> mDataBeen;
    private Context context;
    private OnItemClickListener mOnItemClickListener;
    private boolean noHas;

    public EnterpriseListAdapter(Context context) {
        this.context=context;
    }

    /**
     * When isAdd is false the given list replaces the current one by reference; when true it is
     * appended to the current list. Appending therefore needs a list already in place, set by an
     * earlier replace or by getmDataBeen.
     */
    public void notifyAdapter(List<EnterpriseListEntity.DataBean> dataBeen,boolean isAdd) {
        if(!isAdd){
            mDataBeen=dataBeen;
        }else{
            mDataBeen.addAll(dataBeen);
        }
        notifyDataSetChanged();
    }

    /**
     * Creates an empty list on first use, so callers always get a non-null list; it is the same
     * object the adapter displays, and changes to it show after the next notify.
     */
    public List<EnterpriseListEntity.DataBean> getmDataBeen() {
        if(mDataBeen==null)
            mDataBeen=new ArrayList<EnterpriseListEntity.DataBean>();
        return mDataBeen;
    }

    @Override
    public EnterpriseListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_enterprise, parent, false);
        ViewHolder holder=new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(EnterpriseListAdapter.ViewHolder holder, int position) {
        final ViewHolder holder1=holder;
        // The row data is read through getAdapterPosition instead of the position parameter.
        EnterpriseListEntity.DataBean dataBean = mDataBeen.get(holder.getAdapterPosition());
        holder.enterpriseItem.setText(dataBean.getEnterpriseName());
        holder.enterpriseCarCountItem.setText(dataBean.getTotalVeh()+"");
        // The icon is set on both branches, so a reused row never keeps the previous item's
        // selection state.
        if(dataBean.isSelect()){
            holder.enterpriseImg.setImageResource(R.mipmap.search_company_choose_s);
        }else{
            holder.enterpriseImg.setImageResource(R.mipmap.search_company_choose_n);
        }
        // A new listener is attached on every bind; it reads the holder's adapter position when
        // the tap happens, not when the row was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setOnItemClickListener must be called before any row is tapped, because the
                // listener is used here without a null check.
                mOnItemClickListener.onItemClickListener(holder1.getAdapterPosition(),mDataBeen);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataBeen!=null?mDataBeen.size():0;
    }

    /**
     * Holds the icon, name and count views of one row, found once when the row is created.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{
        ImageView enterpriseImg;
        TextView enterpriseItem;
        TextView enterpriseCarCountItem;
        public ViewHolder(View itemView) {
            super(itemView);
            enterpriseImg=(ImageView)itemView.findViewById(R.id.enterprise_img);
            enterpriseItem=(TextView)itemView.findViewById(R.id.enterprise_item);
            enterpriseCarCountItem=(TextView) itemView.findViewById(R.id.enterprise_car_count_item);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        mOnItemClickListener=onItemClickListener;
    }

    /**
     * Receives the tapped position and the adapter's own list, so a caller that changes items,
     * such as their selection flags, changes what the adapter shows.
     */
    public interface OnItemClickListener{
        void onItemClickListener(int position,List<EnterpriseListEntity.DataBean> dataList);
    }
}
