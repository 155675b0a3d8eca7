/*
 * Shows a list of alarm records for one vehicle in a RecyclerView, one row per record with its
 * ordinal, time and duration. The adapter keeps the list it was given rather than a copy, so
 * clear, remove and add change the caller's list and then notify the view.
 */
package prinenor.com.trafficlaw.ui.realTimeMonitoring.SearchCar.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import prinenor.com.trafficlaw.R;
import prinenor.com.trafficlaw.data.network.model.responseEntity.GetAlarmInfoResponseEntity;

import java.util.List;

public class AlarmRecycleViewAdapter extends RecyclerView.Adapter<AlarmRecycleViewAdapter.ViewHolder> {
    private LayoutInflater mInflater = null;
    private List<String> mDatas;
    private Context mContext;
    private List<GetAlarmInfoResponseEntity.DataBean> dataList;

    /**
     * 初始化布局
     *
     * @param context
     * @param datas
     */
    public AlarmRecycleViewAdapter(Context context, List<GetAlarmInfoResponseEntity.DataBean> datas) {
        // The list passed in is stored by reference; a null list shows zero rows.
        this.mContext = context;
        this.mDatas=mDatas;
        mInflater = LayoutInflater.from(context);
        this.dataList=datas;
    }

    /**
     * 当数据源发生变化的时候，调用adapter.notifyDataSetChanged才会有效果
     */
    public void clear(){
        // Empties the shared list in place, so the caller's list becomes empty too; a null list is
        // skipped, but the view is still refreshed.
        if(dataList!=null){
            dataList.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * 创建ViewHolder
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_alarm_infos, parent,
                false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    /**
     * 设置值
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The ordinal is size − count + 1. With 5 records, a count of 1 shows "第5次报警" and a count
        // of 5 shows "第1次报警".
        holder.title.setText("第" + (dataList.size()-dataList.get(position).getCount()+1) + "次报警");
        // Turns the ISO-style timestamp into display text: the 'T' separator becomes a space and a
        // trailing '+08:00' offset is removed.
        holder.time.setText(dataList.get(position).getGpsDateTime().replace("T", " ").replace("+08:00", ""));
        holder.continueTime.setText("持续" + dataList.get(position).getSeconds() + "秒");
        // The number badge uses the same size − count + 1 formula as the title, so the two always
        // show the same ordinal.
        holder.tvAlarmNumber.setText((dataList.size()-dataList.get(position).getCount()+1)+"");
    }


    /**
     * 获取数据的数量
     */
    @Override
    public int getItemCount() {
        return dataList!=null?dataList.size():0;
    }

    /**
     * 自定义的ViewHolder，持有每个Item的的所有界面元素
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView time;
        public TextView continueTime;
        public TextView tvAlarmNumber;

        public View itemView;

        public ViewHolder(View view) {
            super(view);
            itemView=view;
            title = (TextView) view.findViewById(R.id.title);
            time = (TextView) view.findViewById(R.id.time);
            continueTime = (TextView) view.findViewById(R.id.continue_time);
            tvAlarmNumber = (TextView) view.findViewById(R.id.tv_alarm_num);
        }
    }

    /**
     * Removes the row from the shared list and animates only that row away; the index must be
     * within the list.
     */
    public void remove(int i) {
        dataList.remove(i);
        notifyItemRemoved(i);
    }


    /**
     * Inserts a copy of the record currently at pos in front of it: address, time and duration are
     * copied into dataBean and count is set to pos. Because it reads dataList.get(pos), pos must
     * refer to an existing row, so adding to an empty list throws.
     */
    public void add( GetAlarmInfoResponseEntity.DataBean dataBean,int pos) {
        dataBean.setAddress(dataList.get(pos).getAddress());
        dataBean.setCount(pos);
        dataBean.setGpsDateTime(dataList.get(pos).getGpsDateTime());
        dataBean.setSeconds(dataList.get(pos).getSeconds());
        dataList.add(pos, dataBean);
        notifyItemInserted(pos);
    }
}
