/*
 * Feeds an ExpandableListView from a list of site enterprise records. Each record is one group row
 * showing its name, vehicle count, cube value and an expand arrow. Each entry of the record's
 * vehicle list is one child row showing the vehicle number, the latest time and the trip count.
 * The adapter holds the constructor's list by reference and reads it on every call rather than
 * keeping its own copy.
 */
package prinenor.com.trafficlaw.ui.realTimeMonitoring.SearchWorkPlace.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import prinenor.com.trafficlaw.R;
import prinenor.com.trafficlaw.data.network.model.responseEntity.GetSiteDetailsResponseEntity;

import java.util.List;

public class MyExpandableListViewAdapter extends BaseExpandableListAdapter {

    private List<GetSiteDetailsResponseEntity.DataBean.SiteUnloadEnterpriseModelBean.SiteUnloadEnterpriseVehModelBean> mSiteVehBean;
    /**
     * Group data for every method below. A null list makes getGroupCount throw, and a record whose
     * vehicle list is null makes getChildrenCount throw.
     */
    private List<GetSiteDetailsResponseEntity.DataBean.SiteUnloadEnterpriseModelBean> mSiteBean;
    public MyExpandableListViewAdapter (List<GetSiteDetailsResponseEntity.DataBean.SiteUnloadEnterpriseModelBean> siteUnloadEnterpriseModelBeen){
        mSiteBean = siteUnloadEnterpriseModelBeen;
    }
    @Override
    public int getGroupCount() {

        return mSiteBean.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The child count is the size of the group's vehicle list, e.g. a record with 3 vehicles
        // gives 3 child rows, while an empty list gives a group that expands to nothing.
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
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child IDs are only the index within the group, e.g. the first child of every group gets
        // 0.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is, so every field below is rewritten on each call.
        // Inflating with a null parent means the root's layout params from the XML are not
        // applied.
        if (convertView == null){
            LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.item_expandable_parent,null);
        }
        // Both tag keys are set on every bind because a recycled view keeps its old tags. Group
        // rows store -1 as the child index, and child rows store their real index.
        convertView.setTag(R.layout.item_expandable_parent,groupPosition);
        convertView.setTag(R.layout.item_expandable_child,-1);
        TextView companyName = (TextView) convertView.findViewById(R.id.company_name_tv);
        companyName.setText(mSiteBean.get(groupPosition).getEnterpriseName());
        TextView vehicleNumber = (TextView) convertView.findViewById(R.id.company_car_count_tv);
        // The count gets the 辆车 suffix, e.g. a total of 5 shows 5辆车.
        vehicleNumber.setText(mSiteBean.get(groupPosition).getTotalVehicle() + "辆车");
        TextView outSoilCount = (TextView) convertView.findViewById(R.id.out_soil_count_tv);
        outSoilCount.setText(String.valueOf(mSiteBean.get(groupPosition).getCube()));
        ImageView pullImg = (ImageView) convertView.findViewById(R.id.pull_img_iv);
        // Both branches set the icon because the view may be recycled from a group in the other
        // state.
        if (isExpanded) {
            pullImg.setImageResource(R.mipmap.sitedetails_company_pulldown_icon);
        }else{
            pullImg.setImageResource(R.mipmap.sitedetails_company_pullup_icon);

        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null){
            LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.item_expandable_child,null);
        }
        convertView.setTag(R.layout.item_expandable_parent,groupPosition);
        convertView.setTag(R.layout.item_expandable_child,childPosition);
        TextView vehicleNumber = (TextView) convertView.findViewById(R.id.vehicle_number_tv);
        vehicleNumber.setText(mSiteBean.get(groupPosition).getSiteUnloadEnterpriseVehModel().get(childPosition).getVehicleNo());
        TextView timeCount = (TextView) convertView.findViewById(R.id.time_count_tv);
        // The T in the time is replaced by a space, then 出土, the trip count and 次 are appended,
        // e.g. 3 trips ends the text with 出土3次. A null time throws here.
        timeCount.setText(mSiteBean.get(groupPosition).getSiteUnloadEnterpriseVehModel().get(childPosition).getNewTime().replace("T"," ") + "出土" + mSiteBean.get(groupPosition).getSiteUnloadEnterpriseVehModel().get(childPosition).getTotalTrip()+ "次");

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
