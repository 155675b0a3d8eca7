/*
 * Adapter for an ExpandableListView with one group row per unloading enterprise and one child row
 * per vehicle under it. Counts and items are read directly from the list given to the constructor,
 * and each enterprise's vehicle list supplies that group's children. Group rows show the
 * enterprise name, vehicle total, cube figure and an arrow that depends on expansion state. Child
 * rows show the vehicle number and a time-plus-trip-count line. Both row kinds tag their view with
 * group and child positions, keyed by the two layout ids.
 */
package prinenor.com.trafficlaw.ui.realTimeMonitoring.SearchConsumptivePoint.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import prinenor.com.trafficlaw.R;
import prinenor.com.trafficlaw.data.network.model.responseEntity.GetConsumptiveDetailResponseEntity.DataBean.SiteUnloadEnterpriseModelBean;
import prinenor.com.trafficlaw.data.network.model.responseEntity.GetConsumptiveDetailResponseEntity.DataBean.SiteUnloadEnterpriseModelBean.SiteUnloadEnterpriseVehModelBean;

import java.util.List;

public class ConsumptiveMyExpandableListViewAdapter extends BaseExpandableListAdapter {
    /**
     * Holds the caller's list by reference, so the adapter reports whatever that list contains
     * when the list view next asks.
     */
    private List<SiteUnloadEnterpriseModelBean> mSiteBean;
    private List<SiteUnloadEnterpriseVehModelBean> mSiteVehBean;

    public ConsumptiveMyExpandableListViewAdapter(List<SiteUnloadEnterpriseModelBean> siteUnloadEnterpriseModelBeen) {
        mSiteBean = siteUnloadEnterpriseModelBeen;
    }

    @Override
    public int getGroupCount() {
        return mSiteBean.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each enterprise must carry a non-null vehicle list, because this size call and getChild
        // both dereference it.
        return mSiteBean.get(groupPosition).getSiteUnloadEnterpriseVehModel().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mSiteBean.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mSiteBean.get(groupPosition).getSiteUnloadEnterpriseVehModel().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, so a child id is unique only within its group; that is why
        // hasStableIds returns false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView==null){
            // A recycled convertView is reused as is; only a fresh row is inflated, with no root,
            // so it is not attached here.
            convertView=((LayoutInflater)parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.item_expandable_parent,null);
        }
        // Tag the row with its group position; child position -1 marks a group row
        convertView.setTag(R.layout.item_expandable_parent,groupPosition);
        convertView.setTag(R.layout.item_expandable_child,-1);
        TextView companyName = (TextView) convertView.findViewById(R.id.company_name_tv);
        companyName.setText(mSiteBean.get(groupPosition).getEnterpriseName());
        TextView vehicleNumber = (TextView) convertView.findViewById(R.id.company_car_count_tv);
        // The vehicle total gets a Chinese unit suffix, e.g. 5 becomes "5辆车".
        vehicleNumber.setText(mSiteBean.get(groupPosition).getTotalVehicle()+"辆车");
        TextView outSoilCount = (TextView) convertView.findViewById(R.id.out_soil_count_tv);
        outSoilCount.setText(String.valueOf(mSiteBean.get(groupPosition).getCube()));
        ImageView pullImg = (ImageView) convertView.findViewById(R.id.pull_img_iv);
        // Expanded groups show the pull-down icon and collapsed ones the pull-up icon, so the
        // arrow follows each expand or collapse.
        if(isExpanded){
            pullImg.setImageResource(R.mipmap.sitedetails_company_pulldown_icon);
        }else  {
            pullImg.setImageResource(R.mipmap.sitedetails_company_pullup_icon);
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition,final int childPosition, boolean isLastChild, View convertView, final ViewGroup parent) {

        if (convertView==null){
            convertView=((LayoutInflater)parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.item_expandable_child,null);
        }
        convertView.setTag(R.layout.item_expandable_parent,groupPosition);
        // These are the same two tag keys as on group rows, so code holding any row can tell which
        // group and child it shows.
        convertView.setTag(R.layout.item_expandable_child,childPosition);

        TextView vehicleNumber = (TextView) convertView.findViewById(R.id.vehicle_number_tv);
        vehicleNumber.setText(mSiteBean.get(groupPosition).getSiteUnloadEnterpriseVehModel().get(childPosition).getVehicleNo());
        TextView timeCount = (TextView) convertView.findViewById(R.id.time_count_tv);
        // Every "T" in the time string becomes a space, so "dateTtime" reads "date time", followed
        // by the trip count between two Chinese words.
        timeCount.setText(mSiteBean.get(groupPosition).getSiteUnloadEnterpriseVehModel()
                .get(childPosition).getNewTime().replace("T", " ") + "消纳" + mSiteBean.get(groupPosition).getSiteUnloadEnterpriseVehModel().get(childPosition).getTotalTrip() + "次");
        // A new listener is set on each bind and replaces the one a recycled row had; it shows a
        // short toast using the parent's context.
        vehicleNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(parent.getContext(),"点到了内置的textview",Toast.LENGTH_SHORT).show();
            }
        });

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows report as not selectable, so the list does not treat them as clickable items;
        // the vehicle-number text keeps its own click listener.
        return false;
    }
}
