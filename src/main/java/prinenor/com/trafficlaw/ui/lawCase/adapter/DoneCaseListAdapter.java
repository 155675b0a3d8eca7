/*
 * Binds one finished-case row per list item: text fields from the item, including the last task
 * user's name, a single circular thumbnail, and at most two action buttons. convert stores the
 * row's views in fields, then hides both buttons, then shows the ones named by the item's button
 * keys. The order matters because the key pass only turns buttons on. Taps on the buttons and some
 * text areas are registered as child clicks, so the host reacts to them by view id.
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
 * 完结adapter
 *
 */

public class DoneCaseListAdapter extends BaseQuickAdapter<CaseListResponseEntity.DataBean.DataItemsBean, BaseViewHolder> {

    /**
     * These fields hold the views and button list of the row being bound. convert reassigns them
     * on each call, and clearBtns, showTextButtonBySize and showImgsBySize read them, so those
     * helpers must run after the assignments.
     */
    private List<CaseListResponseEntity.DataBean.DataItemsBean.BtnsBean> btnsBean;
    private ImageView img;
    private TextView cancelTv;
    private TextView doneAgainTv;

    private  int DEFAUTL_DP = 2;//dp

    public DoneCaseListAdapter(@LayoutRes int layoutResId, @Nullable List<CaseListResponseEntity.DataBean.DataItemsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CaseListResponseEntity.DataBean.DataItemsBean item) {
        img = helper.getView(R.id.img);
        // Only the first image is ever drawn; the count only decides whether the thumbnail is
        // hidden or shown. getImages() must not return null.
        final int imageTotal = item.getImages().size();
        showImgsBySize(imageTotal,item);

        helper.setText(R.id.true_name_tv,item.getLastTaskUserName());
        helper.setText(R.id.receive_user_tag_tv,item.getTagName());
        helper.setText(R.id.case_last_time_tv,item.getLimitTimeText());
        helper.setText(R.id.processing_case_title_tv,item.getEventTypeName());
        helper.setText(R.id.processing_case_number_tv,item.getEventNo());
        helper.setText(R.id.case_from_tv,item.getEventFromName());
        // Replaces every T in the event time with a space for display.
        helper.setText(R.id.case_publish_time_tv,item.getEventTime().replace("T"," "));
        helper.setText(R.id.case_detail_tv,item.getEventDesc());
        helper.setText(R.id.case_location_tv,item.getEventAddress());

        doneAgainTv = helper.getView(R.id.done_again_tv);
        cancelTv =helper.getView(R.id.cancel_tv);


        btnsBean = item.getBtns();

        int textBtnTotal = btnsBean.size();
        // Clearing must come before the key loop. The loop only turns buttons on, so a recycled
        // row would otherwise keep a button from the item it showed before.
        clearBtns();
        showTextButtonBySize(textBtnTotal,btnsBean);

        helper.addOnClickListener(R.id.first_row);
        helper.addOnClickListener(R.id.title_tv);
        helper.addOnClickListener(R.id.case_location_tv);
        helper.addOnClickListener(R.id.cancel_tv);
        helper.addOnClickListener(R.id.done_again_tv);
    }

    private void clearBtns() {
        doneAgainTv.setVisibility(View.GONE);
        cancelTv.setVisibility(View.GONE);
    }

    /**
     * Each entry's key picks one button: 9 shows cancel and 11 shows done-again, and other keys
     * are skipped. With keys [9, 9], cancel is shown once and done-again stays gone.
     */
    private void showTextButtonBySize(int textBtnTotal,List<CaseListResponseEntity.DataBean.DataItemsBean.BtnsBean> btnsBean) {

        for (int i = 0; i < textBtnTotal; i++) {
            int key = btnsBean.get(i).getKey();
            switch (key){
                case 9:
                    if (cancelTv.getVisibility() == View.GONE){
                        cancelTv.setVisibility(View.VISIBLE);
                    }
                    break;
                case 11:
                    if (doneAgainTv.getVisibility() == View.GONE){
                        doneAgainTv.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        }
    }

    /**
     * A count of 0 hides the thumbnail. Any positive count shows the first image as a circle,
     * using the HOST_PIC prefix plus the stored path.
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
