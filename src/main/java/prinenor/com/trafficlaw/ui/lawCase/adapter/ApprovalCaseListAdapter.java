/*
 * Binds one case row per list item for the approval list: text fields from the item, a single
 * circular thumbnail, and a set of action buttons. convert stores the row's views in fields and
 * then calls the three helpers, which read those fields. So the helpers only act on the row that
 * convert has just set up. Buttons are first hidden, then switched on in two passes: by the keys
 * in the item's button list, then by its last task type. Every button and the row's text areas are
 * registered as child-click targets, so the host handles the taps by view id.
 */
package prinenor.com.trafficlaw.ui.lawCase.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinenor.commonlibrary.utils.ImageLoaderUtils;

import prinenor.com.trafficlaw.R;
import prinenor.com.trafficlaw.data.network.model.responseEntity.CaseListResponseEntity;
import prinenor.com.trafficlaw.ui.home.HomeActivityTwo;

import java.util.List;

/**
 * 流程审核adapter
 *
 */

public class ApprovalCaseListAdapter extends BaseQuickAdapter<CaseListResponseEntity.DataBean.DataItemsBean,BaseViewHolder>{

    /**
     * These fields hold the views and button list of the row being bound right now. convert
     * reassigns them on every call, and showBtnsByType, showBtnsByBtns and showImgsBySize read
     * them, so they are valid only after those assignments.
     */
    private  List<CaseListResponseEntity.DataBean.DataItemsBean.BtnsBean> btnsBean;
    private TextView cancelTv;
    private TextView distributionTv;
    private TextView retroversionTv;
    private TextView agreeTv;
    private TextView notAgreeTv;
    private TextView passTv;
    private TextView notPassTv;

    private ImageView img;

    /**
     * Passed as the last argument of every displayCircle call in this adapter.
     */
    private int DEFAUTL_DP=2;



    public ApprovalCaseListAdapter(@LayoutRes int layoutResId, @Nullable List<CaseListResponseEntity.DataBean.DataItemsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CaseListResponseEntity.DataBean.DataItemsBean item) {

        img = helper.getView(R.id.img);
        // getImages() must return a list, not null, because size() is called on it directly.
        int imageTotal = item.getImages().size();
        showImgsBySize(imageTotal,item);

        helper.setText(R.id.receive_user_tag_tv,item.getTagName());
        helper.setText(R.id.case_last_time_tv,item.getLimitTimeText());
        helper.setText(R.id.processing_case_title_tv,item.getEventTypeName());
        helper.setText(R.id.processing_case_number_tv,item.getEventNo());
        helper.setText(R.id.case_from_tv,item.getEventFromName());
        // Replaces every T in the event time with a space for display, so the date and time show
        // apart.
        helper.setText(R.id.case_publish_time_tv,item.getEventTime().replace("T"," "));
        helper.setText(R.id.case_detail_tv,item.getEventDesc());
        helper.setText(R.id.case_location_tv,item.getEventAddress());

        cancelTv = helper.getView(R.id.cancel_tv);
        distributionTv =helper.getView(R.id.distribution_tv);
        retroversionTv = helper.getView(R.id.retroversion_tv);
        agreeTv = helper.getView(R.id.agree_tv);
        notAgreeTv = helper.getView(R.id.not_agree_tv);
        passTv = helper.getView(R.id.pass_tv);
        notPassTv = helper.getView(R.id.not_pass_tv);
        btnsBean = item.getBtns();
        // All seven action buttons are hidden first because row views are recycled. Both show
        // methods below only ever turn buttons on, so without this reset a button shown for an
        // earlier item would stay visible on this one.
        cancelTv.setVisibility(View.GONE);
        distributionTv.setVisibility(View.GONE);
        retroversionTv.setVisibility(View.GONE);
        agreeTv.setVisibility(View.GONE);
        notAgreeTv.setVisibility(View.GONE);
        passTv.setVisibility(View.GONE);
        notPassTv.setVisibility(View.GONE);

        int btnTotal = btnsBean.size();
        showBtnsByBtns(btnsBean, btnTotal);

        // Each id registered here reaches the item-child click listener the host sets on this
        // adapter, so the host tells the buttons and row areas apart by view id.
        helper.addOnClickListener(R.id.first_row);
        helper.addOnClickListener(R.id.title_tv);
        helper.addOnClickListener(R.id.case_location_tv);
        helper.addOnClickListener(R.id.cancel_tv);
        helper.addOnClickListener(R.id.distribution_tv);
        helper.addOnClickListener(R.id.retroversion_tv);
        helper.addOnClickListener(R.id.agree_tv);
        helper.addOnClickListener(R.id.not_agree_tv);
        helper.addOnClickListener(R.id.pass_tv);
        helper.addOnClickListener(R.id.not_pass_tv);

        // Runs after the key pass, so the task-type buttons are added on top of whatever the keys
        // turned on.
        showBtnsByType(item.getLastTaskType());
    }

    /**
     * lastTaskType 5 shows the agree/not-agree pair and 14 shows the pass/not-pass pair; any other
     * value adds nothing. The GONE check only skips a setter call that would change nothing.
     */
    private void showBtnsByType(int lastTaskType) {
        switch (lastTaskType){
            case 5:
                if (agreeTv.getVisibility() == View.GONE||notAgreeTv.getVisibility() == View.GONE){
                    agreeTv.setVisibility(View.VISIBLE);
                    notAgreeTv.setVisibility(View.VISIBLE);
                }
                break;
            case 14:
                if (passTv.getVisibility() == View.GONE||notPassTv.getVisibility() == View.GONE){
                    passTv.setVisibility(View.VISIBLE);
                    notPassTv.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Walks every entry of the row's button list and turns on one view per recognised key: 1
     * distribution, 9 cancel, 12 retroversion. Other keys are ignored, and a repeated key is
     * harmless because its view is already visible.
     */
    private void showBtnsByBtns(List<CaseListResponseEntity.DataBean.DataItemsBean.BtnsBean> btnsBean, int btnTotal) {
        for (int i = 0; i < btnTotal; i++){
            int key = btnsBean.get(i).getKey();
            switch (key){
                case 1:
                    if (distributionTv.getVisibility() == View.GONE){
                        distributionTv.setVisibility(View.VISIBLE);
                    }
                    break;
                case 9:
                    if (cancelTv.getVisibility() == View.GONE){
                        cancelTv.setVisibility(View.VISIBLE);
                    }
                    break;
                case 12:
                    if (retroversionTv.getVisibility() == View.GONE){
                        retroversionTv.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        }
    }

    /**
     * No images hides the thumbnail. One or more shows it, loading only the first path prefixed
     * with HomeActivityTwo.HOST_PIC, so a list of five images still shows just image 0.
     */
    private void showImgsBySize(int imageTotal, CaseListResponseEntity.DataBean.DataItemsBean item) {
        switch (imageTotal){
            case 0:
                img.setVisibility(View.GONE);
                break;
            case 1:
                img.setVisibility(View.VISIBLE);
                ImageLoaderUtils.displayCircle(mContext,img,HomeActivityTwo.HOST_PIC + item.getImages().get(0),DEFAUTL_DP);
                break;
            default:
                img.setVisibility(View.VISIBLE);
                ImageLoaderUtils.displayCircle(mContext,img,HomeActivityTwo.HOST_PIC + item.getImages().get(0),DEFAUTL_DP);
                break;
        }
    }
}
