/*
 * Binds each case item of a case-list response into a list row. It loads the item's first image as
 * a circle, copies the case fields into text views, shows only those of eight action views whose
 * keys appear in the item's button list, and registers child click ids. The view fields belong to
 * whichever row is being bound: convert overwrites them on every bind, and clearBtns, showBtns and
 * showImgsBySize read them, so those helpers only work when called from convert after the fields
 * are set.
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

public class MineCaseListAdapter extends BaseQuickAdapter<CaseListResponseEntity.DataBean.DataItemsBean, BaseViewHolder> {
    /**
     * Passed as the last argument of each ImageLoaderUtils.displayCircle call in this adapter.
     */
    private int DEFAUTL_DP = 2;

    /**
     * These hold the views of the last row bound until the next convert call replaces them.
     */
    private ImageView img;
    private TextView text1;
    private TextView text2;
    private TextView text3;
    private TextView text4;
    private TextView text5;
    private TextView text6;
    private TextView text7;
    private TextView text8;

    private List<CaseListResponseEntity.DataBean.DataItemsBean.BtnsBean> btnsBean;

    public MineCaseListAdapter(@LayoutRes int layoutResId, @Nullable List<CaseListResponseEntity.DataBean.DataItemsBean> data) {
        super(layoutResId, data);
    }

    /**
     * Called for every row shown, including recycled rows, so each view touched here is reset from
     * the item. item.getImages() and item.getBtns() must be non-null, since size() is called on
     * both directly.
     */
    @Override
    protected void convert(BaseViewHolder helper, CaseListResponseEntity.DataBean.DataItemsBean item) {
        img = helper.getView(R.id.img);
        int imageTotal = item.getImages().size();
        showImgsBySize(imageTotal, item);

        helper.setText(R.id.true_name_tv, item.getLastTaskUserName());

        helper.setText(R.id.receive_user_tag_tv, item.getTagName());
        helper.setText(R.id.case_last_time_tv, item.getLimitTimeText());

        helper.setText(R.id.processing_case_title_tv, item.getEventTypeName());
        helper.setText(R.id.processing_case_number_tv, item.getEventNo());
        helper.setText(R.id.case_from_tv, item.getEventFromName());
        // Turns a timestamp of the form "yyyy-MM-ddTHH:mm:ss" into "yyyy-MM-dd HH:mm:ss"; every
        // "T" in the string is replaced.
        helper.setText(R.id.case_publish_time_tv, item.getEventTime().replace("T", " "));
        helper.setText(R.id.case_detail_tv, item.getEventDesc());
        helper.setText(R.id.case_location_tv, item.getEventAddress());
        helper.setText(R.id.case_status_tv, item.getEventStatusName());

        text1 = helper.getView(R.id.text1_tv);
        text2 = helper.getView(R.id.text2_tv);
        text3 = helper.getView(R.id.text3_tv);
        text4 = helper.getView(R.id.text4_tv);
        text5 = helper.getView(R.id.text5_tv);
        text6 = helper.getView(R.id.text6_tv);
        text7 = helper.getView(R.id.text7_tv);
        text8 = helper.getView(R.id.text8_tv);


        btnsBean = item.getBtns();
        int btnTotal = btnsBean.size();
        int layoutPosition = helper.getLayoutPosition();

        int tv1Vis = text1.getVisibility();
        // Rows are recycled, so all eight views are hidden first; otherwise a row that showed the
        // key-0 view for one item would still show it for an item without key 0.
        clearBtns();
        showBtns(btnsBean, btnTotal);
        // Taps on these ids arrive through BaseQuickAdapter's item child click callback, where the
        // view id tells which action was chosen.
        helper.addOnClickListener(R.id.first_row);
        helper.addOnClickListener(R.id.title_tv);
        helper.addOnClickListener(R.id.case_location_tv);
        helper.addOnClickListener(R.id.text1_tv);
        helper.addOnClickListener(R.id.text2_tv);
        helper.addOnClickListener(R.id.text3_tv);
        helper.addOnClickListener(R.id.text4_tv);
        helper.addOnClickListener(R.id.text5_tv);
        helper.addOnClickListener(R.id.text6_tv);
        helper.addOnClickListener(R.id.text7_tv);
        helper.addOnClickListener(R.id.text8_tv);
    }

    private void clearBtns() {
        text1.setVisibility(View.GONE);
        text2.setVisibility(View.GONE);
        text3.setVisibility(View.GONE);
        text4.setVisibility(View.GONE);
        text5.setVisibility(View.GONE);
        text6.setVisibility(View.GONE);
        text7.setVisibility(View.GONE);
        text8.setVisibility(View.GONE);
    }

    /**
     * Shows the view mapped to each of the first j keys: 14→text1, 3→text2, 2→text3, 5→text4,
     * 9→text5, 1→text6, 0→text7, 11→text8. Other keys show nothing, and a repeated key changes
     * nothing. For keys [3, 0, 7], text2 and text7 appear.
     */
    private void showBtns(List<CaseListResponseEntity.DataBean.DataItemsBean.BtnsBean> btnsBean, int j) {
        for (int i = 0; i < j; i++) {
            if (btnsBean.get(i).getKey() == 3 && text2.getVisibility() == View.GONE) {
                text2.setVisibility(View.VISIBLE);
            }
            if (btnsBean.get(i).getKey() == 2 && text3.getVisibility() == View.GONE) {
                text3.setVisibility(View.VISIBLE);
            }
            if (btnsBean.get(i).getKey() == 5 && text4.getVisibility() == View.GONE) {
                text4.setVisibility(View.VISIBLE);
            }
            if (btnsBean.get(i).getKey() == 14&& text1.getVisibility() == View.GONE) {
                text1.setVisibility(View.VISIBLE);
            }
            if (btnsBean.get(i).getKey() == 9 && text5.getVisibility() == View.GONE) {
                text5.setVisibility(View.VISIBLE);
            }
            if (btnsBean.get(i).getKey() == 1 && text6.getVisibility() == View.GONE) {
                text6.setVisibility(View.VISIBLE);
            }
            if (btnsBean.get(i).getKey() == 0 && text7.getVisibility() == View.GONE) {
                text7.setVisibility(View.VISIBLE);
            }
            if (btnsBean.get(i).getKey() == 11 && text8.getVisibility() == View.GONE) {
                text8.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * One image and several images take the same path, so only images.get(0) is displayed, with
     * HomeActivityTwo.HOST_PIC prepended to form its address. With zero images the view is hidden
     * and nothing is loaded.
     */
    private void showImgsBySize(int imageTotal, CaseListResponseEntity.DataBean.DataItemsBean item) {
        switch (imageTotal) {
            case 0:
                img.setVisibility(View.GONE);
                break;
            case 1:
                img.setVisibility(View.VISIBLE);
                ImageLoaderUtils.displayCircle(mContext, img, HomeActivityTwo.HOST_PIC + item.getImages().get(0), DEFAUTL_DP);
                break;
            default:
                img.setVisibility(View.VISIBLE);
                ImageLoaderUtils.displayCircle(mContext, img, HomeActivityTwo.HOST_PIC + item.getImages().get(0), DEFAUTL_DP);
                break;
        }
    }
}
