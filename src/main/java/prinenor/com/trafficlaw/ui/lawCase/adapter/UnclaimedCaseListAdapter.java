/*
 * Binds each case item to a recycled list row. convert first reads the row's views into adapter
 * fields, then fills the image slots and text fields, and finally shows only the action buttons
 * the item lists. The image and button view fields are state shared by every row: convert
 * reassigns them on each bind before clearBtns, showBtns and showImgsBySize use them, so those
 * helpers must run only after that assignment within the same bind. Clicks are not handled here.
 * Their view ids are registered so the adapter's child-click listener receives them.
 */
package prinenor.com.trafficlaw.ui.lawCase.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.util.Log;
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

public class UnclaimedCaseListAdapter extends BaseQuickAdapter<CaseListResponseEntity.DataBean.DataItemsBean,BaseViewHolder> {
    /**
     * Holds the button list of the row bound most recently. It is replaced on every convert call.
     */
    private List<CaseListResponseEntity.DataBean.DataItemsBean.BtnsBean> btnsBean;
    private ImageView img1;
    private ImageView img2;
    private ImageView img3;
    private ImageView img4;
    /**
     * Passed as the last argument to every displayCircle call below.
     */
    private int DEFAUTL_DP = 2;
    private TextView receiveTv;
    private TextView distributiongTv;
    private TextView cancelTv;
    /**
     * layoutResId is the row layout used for every item. data may be null, as the annotation
     * allows.
     */
    public UnclaimedCaseListAdapter(@LayoutRes int layoutResId, @Nullable List<CaseListResponseEntity.DataBean.DataItemsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CaseListResponseEntity.DataBean.DataItemsBean item) {
        // These views belong to the row being bound right now. They are fetched again on every
        // bind rather than cached once, because rows are recycled.
        img1 = helper.getView(R.id.img_1);
        img2 = helper.getView(R.id.img_2);
        img3 = helper.getView(R.id.img_3);
        img4 = helper.getView(R.id.img_4);

        // The image count alone picks the layout in showImgsBySize. For example, three images fill
        // three slots and leave the fourth empty.
        int imageTotal = item.getImages().size();
        showImgsBySize(imageTotal,item);

        helper.setText(R.id.unclaimed_case_title_tv,item.getEventTypeName());//#事件类型
        helper.setText(R.id.unclaimed_case_number_tv,item.getEventNo());//#案件编号
        helper.setText(R.id.case_from_tv,item.getEventFromName());//#事件来源
        // Each T in the event time string becomes a space, so a value with a T between its date
        // and time parts shows them separated by a space.
        helper.setText(R.id.case_publish_time_tv,item.getEventTime().replace("T"," "));//#上报时间
        helper.setText(R.id.case_last_time_tv,item.getLimitTimeText());//#限定处理剩余时间
        helper.setText(R.id.case_detail_tv,item.getEventDesc());//#事件描述
        helper.setText(R.id.case_location_tv,item.getEventAddress());//#事件地点
        helper.setText(R.id.grid_name_tv,item.getGridName());//#所属网格

        receiveTv = helper.getView(R.id.receive_tv);
        distributiongTv = helper.getView(R.id.distribution_tv);
        cancelTv = helper.getView(R.id.cancel_tv);
        btnsBean = item.getBtns();
        // btnTotal bounds the loop in showBtns and is taken from the same list passed to it.
        int btnTotal = btnsBean.size();
        // Buttons are hidden first and then shown again by key, because a recycled row may still
        // show buttons from the item bound to it before.
        clearBtns();
        showBtns(btnsBean,btnTotal);

        // Registering these ids lets the adapter's item-child click listener tell which view in
        // the row was tapped.
        helper.addOnClickListener(R.id.receive_tv);//#点击接收事件
        helper.addOnClickListener(R.id.distribution_tv);//#点击分配事件
        helper.addOnClickListener(R.id.cancel_tv);//#取消按钮操作

        helper.addOnClickListener(R.id.to_case_detail_rl);//#点击事件详情
        helper.addOnClickListener(R.id.first_row);//#点击事件详情
        helper.addOnClickListener(R.id.title_tv);//#点击事件详情
        helper.addOnClickListener(R.id.from_tv);//#点击事件详情
        helper.addOnClickListener(R.id.case_location_tv);//#点击位置详情
        helper.addOnClickListener(R.id.score_grid_tv);
    }

    /**
     * 先清除GONE所有的按钮
     */
    private void clearBtns() {
        receiveTv.setVisibility(View.GONE);
        distributiongTv.setVisibility(View.GONE);
        cancelTv.setVisibility(View.GONE);
    }

    /**
     * 如果自己有权限的按钮则显示
     */
    private void showBtns(List<CaseListResponseEntity.DataBean.DataItemsBean.BtnsBean> btnsBean, int btnTotal) {
        // Keys other than 0, 1 and 9 are ignored. A repeated key changes nothing the second time,
        // because the GONE check then fails. For example, keys [1, 9] leave receive hidden and
        // show distribute and cancel.
        for(int i = 0 ; i < btnTotal ; i ++){//#按钮key: 0接收 1分配 9取消
            if(btnsBean.get(i).getKey() == 0 && receiveTv.getVisibility() == View.GONE){
                receiveTv.setVisibility(View.VISIBLE);//#接受
            }
            if(btnsBean.get(i).getKey() == 1 && distributiongTv.getVisibility() == View.GONE){
                distributiongTv.setVisibility(View.VISIBLE);//#分配
            }
            if(btnsBean.get(i).getKey() == 9 && cancelTv.getVisibility() == View.GONE){
                cancelTv.setVisibility(View.VISIBLE);//#取消
            }
        }
    }

    /**
     * 如果图片总张数为1 2 3 4则显示对应的图片张数
     */
    private void showImgsBySize(int imageTotal, CaseListResponseEntity.DataBean.DataItemsBean item) {
        // Zero images uses GONE, so the image slots take no space. Counts from one to three mark
        // the unused slots INVISIBLE, so the filled slots keep their positions.
        switch (imageTotal){
            case 0:
                img1.setVisibility(View.GONE);
                img2.setVisibility(View.GONE);
                img3.setVisibility(View.GONE);
                img4.setVisibility(View.GONE);
                break;
            case 1:
                img1.setVisibility(View.VISIBLE);
                img2.setVisibility(View.INVISIBLE);
                img3.setVisibility(View.INVISIBLE);
                img4.setVisibility(View.INVISIBLE);
                // Each URL is HOST_PIC followed by the stored image path at that index.
                ImageLoaderUtils.displayCircle(mContext, img1, HomeActivityTwo.HOST_PIC+item.getImages().get(0), DEFAUTL_DP);
                Log.e("UnclaimedCaseAdapter","==>"+HomeActivityTwo.HOST_PIC+item.getImages().get(0));
                break;
            // Two images load indices 0 and 1 into the first two slots and leave slots three and
            // four blank but still taking up space.
            case 2:
                img1.setVisibility(View.VISIBLE);
                img2.setVisibility(View.VISIBLE);
                img3.setVisibility(View.INVISIBLE);
                img4.setVisibility(View.INVISIBLE);
                ImageLoaderUtils.displayCircle(mContext, img1, HomeActivityTwo.HOST_PIC+item.getImages().get(0), DEFAUTL_DP);
                ImageLoaderUtils.displayCircle(mContext, img2, HomeActivityTwo.HOST_PIC+item.getImages().get(1), DEFAUTL_DP);
                Log.e("UnclaimedCaseAdapter","==>"+HomeActivityTwo.HOST_PIC+item.getImages().get(0));
                break;
            case 3:
                img1.setVisibility(View.VISIBLE);
                img2.setVisibility(View.VISIBLE);
                img3.setVisibility(View.VISIBLE);
                img4.setVisibility(View.INVISIBLE);
                ImageLoaderUtils.displayCircle(mContext, img1, HomeActivityTwo.HOST_PIC+item.getImages().get(0), DEFAUTL_DP);
                ImageLoaderUtils.displayCircle(mContext, img2, HomeActivityTwo.HOST_PIC+item.getImages().get(1), DEFAUTL_DP);
                ImageLoaderUtils.displayCircle(mContext, img3, HomeActivityTwo.HOST_PIC+item.getImages().get(2), DEFAUTL_DP);
                Log.e("UnclaimedCaseAdapter","==>"+HomeActivityTwo.HOST_PIC+item.getImages().get(0));
                break;
            case 4:
                img1.setVisibility(View.VISIBLE);
                img2.setVisibility(View.VISIBLE);
                img3.setVisibility(View.VISIBLE);
                img4.setVisibility(View.VISIBLE);
                ImageLoaderUtils.displayCircle(mContext, img1, HomeActivityTwo.HOST_PIC+item.getImages().get(0), DEFAUTL_DP);
                ImageLoaderUtils.displayCircle(mContext, img2, HomeActivityTwo.HOST_PIC+item.getImages().get(1), DEFAUTL_DP);
                ImageLoaderUtils.displayCircle(mContext, img3, HomeActivityTwo.HOST_PIC+item.getImages().get(2), DEFAUTL_DP);
                ImageLoaderUtils.displayCircle(mContext, img4, HomeActivityTwo.HOST_PIC+item.getImages().get(3), DEFAUTL_DP);
                Log.e("UnclaimedCaseAdapter","==>"+HomeActivityTwo.HOST_PIC+item.getImages().get(0));
                break;
            // More than four images land here and only the first four are shown. For example, six
            // images load indices 0 to 3 and skip 4 and 5.
            default:
                img1.setVisibility(View.VISIBLE);
                img2.setVisibility(View.VISIBLE);
                img3.setVisibility(View.VISIBLE);
                img4.setVisibility(View.VISIBLE);
                ImageLoaderUtils.displayCircle(mContext, img1, HomeActivityTwo.HOST_PIC+item.getImages().get(0), DEFAUTL_DP);
                ImageLoaderUtils.displayCircle(mContext, img2, HomeActivityTwo.HOST_PIC+item.getImages().get(1), DEFAUTL_DP);
                ImageLoaderUtils.displayCircle(mContext, img3, HomeActivityTwo.HOST_PIC+item.getImages().get(2), DEFAUTL_DP);
                ImageLoaderUtils.displayCircle(mContext, img4, HomeActivityTwo.HOST_PIC+item.getImages().get(3), DEFAUTL_DP);
                Log.e("UnclaimedCaseAdapter","==>"+HomeActivityTwo.HOST_PIC+item.getImages().get(0));
                break;
        }
    }


}
