/*
 * Binds one handling record per row of a case's detail: a date and a time taken from the handling
 * timestamp, one line of user, type and description, and up to four circular thumbnails. convert
 * fills the thumbnail fields, lays them out by image count, and gives each thumbnail a click
 * listener. A tap rebuilds the full URL list of that record and opens BigImageActivity at the
 * tapped index. The first thumbnail hands the list over through a sticky EventBus event; the other
 * three hand it over through intent extras.
 */
package prinenor.com.trafficlaw.ui.lawCase.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinenor.commonlibrary.utils.ImageLoaderUtils;

import prinenor.com.trafficlaw.R;
import prinenor.com.trafficlaw.data.eventbus.EventBusObject;
import prinenor.com.trafficlaw.data.network.model.responseEntity.CaseListResponseEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.ProcessingCaseDetailResponseEntity;
import prinenor.com.trafficlaw.ui.home.HomeActivityTwo;
import prinenor.com.trafficlaw.ui.lawCase.BigImageActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 处理事件
 *
 */

public class HandleCaseAdapter extends BaseQuickAdapter<ProcessingCaseDetailResponseEntity.DataBean.HandlesBean,BaseViewHolder> {

    private  List<CaseListResponseEntity.DataBean.DataItemsBean.BtnsBean> btnsBean;
    private TextView receiveTv;
    /**
     * The four thumbnail views of the row being bound. convert reassigns them before
     * showImgsBySize reads them.
     */
    private ImageView img1;
    private ImageView img2;
    private ImageView img3;
    private ImageView img4;

    private int DEFAUTL_DP=2;
    private List<String> mBigImgUrlsHandle = new ArrayList<>();
    /**
     * One list shared by every row and every click. Each click clears it and refills it with the
     * full URL list of the tapped row before passing it on.
     */
    private List<String> mBigImgUrls = new ArrayList<>();

    public HandleCaseAdapter(@LayoutRes int layoutResId, @Nullable List<ProcessingCaseDetailResponseEntity.DataBean.HandlesBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ProcessingCaseDetailResponseEntity.DataBean.HandlesBean item) {

        img1 = helper.getView(R.id.img_1);
        img2 = helper.getView(R.id.img_2);
        img3 = helper.getView(R.id.img_3);
        img4 = helper.getView(R.id.img_4);


        // Declared final so the click listeners below can rebuild the URL list using this row's
        // image count.
        final int imageTotal = item.getImgs().size();

        showImgsBySize(imageTotal,item);

        String dateAndTime  = item.getHandleTime();
        // handleTime must contain a T. The date is everything before the first T, and the time is
        // the rest with that T replaced by a space. For "aaTbb", date is "aa" and time is " bb"
        // with a leading space. Without a T, indexOf returns -1 and substring(0, -1) throws.
        String date = dateAndTime.substring(0,dateAndTime.indexOf("T"));
        String time = dateAndTime.substring(dateAndTime.indexOf("T")).replace("T"," ");
        // Joins the user name, type name and description into one line, with single spaces between
        // them.
        String text = item.getUserName()+" "+item.getTypeName()+" "+item.getDescription();
        helper.setText(R.id.date_tv,date);
        helper.setText(R.id.time_tv,time);
        helper.setText(R.id.reason_to_tv,text);

        // Each listener reads the item and imageTotal captured for this bind, so a recycled view
        // opens the images of the item it now shows. The list holds every image URL, not just the
        // four thumbnails, so the viewer can page past the fourth.
        img1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBigImgUrls.clear();
                for (int i = 0; i < imageTotal; i++) {
                    mBigImgUrls.add(HomeActivityTwo.HOST_PIC + item.getImgs().get(i));
                }
                // The first thumbnail passes the list and start index 0 as a sticky EventBus event
                // instead of intent extras. Because it is sticky, the event stays available to a
                // subscriber that registers after the activity starts.
                EventBus.getDefault().postSticky(new EventBusObject.Pic(mBigImgUrls, 0));
                Intent intent1 = new Intent(mContext, BigImageActivity.class);
                mContext.startActivity(intent1);
            }
        });

        img2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBigImgUrls.clear();
                for (int i = 0; i < imageTotal; i++) {
                    mBigImgUrls.add(HomeActivityTwo.HOST_PIC + item.getImgs().get(i));
                }
                Intent intent2 = new Intent(mContext, BigImageActivity.class);
                Bundle bundleImage2 = new Bundle();
                // Passes the list under img_urls_big and the tapped thumbnail's zero-based index
                // under page_select. The cast holds because mBigImgUrls is an ArrayList, which
                // implements Serializable.
                bundleImage2.putSerializable("img_urls_big", (Serializable) mBigImgUrls);
                bundleImage2.putInt("page_select", 1);
                mContext.startActivity(intent2.putExtras(bundleImage2));
            }
        });

        img3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBigImgUrls.clear();
                for (int i = 0; i < imageTotal; i++) {
                    mBigImgUrls.add(HomeActivityTwo.HOST_PIC + item.getImgs().get(i));
                }
                Intent intent3 =new Intent(mContext,BigImageActivity.class);
                Bundle bundleImage3 = new Bundle();
                bundleImage3.putSerializable("img_urls_big", (Serializable) mBigImgUrls);
                bundleImage3.putInt("page_select",2);
                mContext.startActivity(intent3.putExtras(bundleImage3));
            }
        });

        img4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBigImgUrls.clear();
                for (int i = 0; i < imageTotal; i++) {
                    mBigImgUrls.add(HomeActivityTwo.HOST_PIC + item.getImgs().get(i));
                }
                Intent intent4 =new Intent(mContext,BigImageActivity.class);
                Bundle bundleImage4 = new Bundle();
                bundleImage4.putSerializable("img_urls_big", (Serializable) mBigImgUrls);
                bundleImage4.putInt("page_select",3);
                mContext.startActivity(intent4.putExtras(bundleImage4));
            }
        });
    }

    /**
     * Zero images hides all four views with GONE. For one to three images, the used slots are
     * loaded and the rest are set INVISIBLE, which keeps their space in the layout. Four or more
     * fills all slots with images 0 to 3; with six images, images 4 and 5 appear only in the
     * full-size viewer.
     */
    private void showImgsBySize(int imageTotal,ProcessingCaseDetailResponseEntity.DataBean.HandlesBean item) {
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
                ImageLoaderUtils.displayCircle(mContext,img1, HomeActivityTwo.HOST_PIC + item.getImgs().get(0),DEFAUTL_DP);
                break;
            case 2:
                img1.setVisibility(View.VISIBLE);
                img2.setVisibility(View.VISIBLE);
                img3.setVisibility(View.INVISIBLE);
                img4.setVisibility(View.INVISIBLE);
                ImageLoaderUtils.displayCircle(mContext,img1,HomeActivityTwo.HOST_PIC + item.getImgs().get(0),DEFAUTL_DP);
                ImageLoaderUtils.displayCircle(mContext,img2,HomeActivityTwo.HOST_PIC + item.getImgs().get(1),DEFAUTL_DP);
                break;
            case 3:
                img1.setVisibility(View.VISIBLE);
                img2.setVisibility(View.VISIBLE);
                img3.setVisibility(View.VISIBLE);
                img4.setVisibility(View.INVISIBLE);
                ImageLoaderUtils.displayCircle(mContext,img1,HomeActivityTwo.HOST_PIC + item.getImgs().get(0),DEFAUTL_DP);
                ImageLoaderUtils.displayCircle(mContext,img2,HomeActivityTwo.HOST_PIC + item.getImgs().get(1),DEFAUTL_DP);
                ImageLoaderUtils.displayCircle(mContext,img3,HomeActivityTwo.HOST_PIC + item.getImgs().get(2),DEFAUTL_DP);
                break;
            case 4:
                img1.setVisibility(View.VISIBLE);
                img2.setVisibility(View.VISIBLE);
                img3.setVisibility(View.VISIBLE);
                img4.setVisibility(View.VISIBLE);
                ImageLoaderUtils.displayCircle(mContext,img1,HomeActivityTwo.HOST_PIC + item.getImgs().get(0),DEFAUTL_DP);
                ImageLoaderUtils.displayCircle(mContext,img2,HomeActivityTwo.HOST_PIC + item.getImgs().get(1),DEFAUTL_DP);
                ImageLoaderUtils.displayCircle(mContext,img3,HomeActivityTwo.HOST_PIC + item.getImgs().get(2),DEFAUTL_DP);
                ImageLoaderUtils.displayCircle(mContext,img4,HomeActivityTwo.HOST_PIC + item.getImgs().get(3),DEFAUTL_DP);
                break;
            default:
                img1.setVisibility(View.VISIBLE);
                img2.setVisibility(View.VISIBLE);
                img3.setVisibility(View.VISIBLE);
                img4.setVisibility(View.VISIBLE);
                ImageLoaderUtils.displayCircle(mContext,img1,HomeActivityTwo.HOST_PIC + item.getImgs().get(0),DEFAUTL_DP);
                ImageLoaderUtils.displayCircle(mContext,img2,HomeActivityTwo.HOST_PIC + item.getImgs().get(1),DEFAUTL_DP);
                ImageLoaderUtils.displayCircle(mContext,img3,HomeActivityTwo.HOST_PIC + item.getImgs().get(2),DEFAUTL_DP);
                ImageLoaderUtils.displayCircle(mContext,img4,HomeActivityTwo.HOST_PIC + item.getImgs().get(3),DEFAUTL_DP);
                break;
        }
    }
}
