/*
 * Shows one message in detail. initData reads the send id and message type from the launch bundle,
 * doBusiness fetches the detail for that id, and the response fills the title, body, time and up
 * to four thumbnails. After a successful fetch, a second request reports the message as read, and
 * its result is ignored. Thumbnail URLs are collected in mBigImgUrls in the same order as img1 to
 * img4, so tapping the n-th thumbnail opens the full-size viewer at index n-1. Both requests are
 * registered with rxManager from the base class.
 */
package prinenor.com.trafficlaw.ui.message;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prinenor.commonlibrary.utils.ImageLoaderUtils;

import prinenor.com.trafficlaw.R;
import prinenor.com.trafficlaw.data.network.model.data_message.MessageApiHelper;
import prinenor.com.trafficlaw.data.network.model.responseEntity.AvaterUploadResponseEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.MessageDetailResponseEntity;
import prinenor.com.trafficlaw.data.network.rx.BaseObserver;
import prinenor.com.trafficlaw.ui.base.BaseActivity;
import prinenor.com.trafficlaw.ui.home.HomeActivityTwo;
import prinenor.com.trafficlaw.ui.lawCase.BigImageActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MessageDetailActivity extends BaseActivity {

    @BindView(R.id.title_back_iv)
    RelativeLayout titleBackIv;
    @BindView(R.id.title_center_text)
    TextView titleCenterText;
    @BindView(R.id.title_right_iv)
    ImageView titleRightIv;
    @BindView(R.id.title_right_text)
    TextView titleRightText;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.first_row)
    LinearLayout firstRow;
    @BindView(R.id.message_content_tv)
    TextView messageContentTv;
    /**
     * Id sent with the detail request; it stays 0 when the activity is started without a bundle.
     */
    private int mSendId;
    /**
     * Picks the fallback title when the detail has no title: 1 and 2 each give a fixed label, and
     * any other value leaves the title view unchanged.
     */
    private int mMessageType;
    @BindView(R.id.img_1)
    ImageView img1;
    @BindView(R.id.img_2)
    ImageView img2;
    @BindView(R.id.img_3)
    ImageView img3;
    @BindView(R.id.img_4)
    ImageView img4;
    /**
     * Full image URLs (the HOST_PIC prefix plus the server path) of the shown thumbnails, in
     * thumbnail order. The list is handed to BigImageActivity, so a tap's page index matches its
     * position here.
     */
    private List<String> mBigImgUrls = new ArrayList<>();
    /**
     * The same value is passed to every displayCircle call for the thumbnails.
     */
    private int DEFAUTL_DP = 2;

    @Override
    public void initData(Bundle bundle) {
        // Without a bundle both values keep their default of 0, so the detail request goes out
        // with id 0 and no fallback title applies.
        if (bundle != null) {
            mSendId = bundle.getInt("send_id", 0);
            mMessageType = bundle.getInt("message_type_id", 0);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_detail;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    public void initView() {
        // The back area closes this screen, and the centre text shows the detail heading; these
        // are looked up directly rather than through the bound fields.
        findViewById(R.id.title_back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MessageDetailActivity.this.finish();
            }
        });
        TextView title = (TextView) findViewById(R.id.title_center_text);
        title.setText(R.string.message_detail);
    }

    @Override
    public void doBusiness(Context context) {
        getMessageDetail();
    }

    /**
     * Shows a loading dialog that both callbacks dismiss; on error nothing else on screen changes.
     */
    private void getMessageDetail() {
        showDialog(R.string.loading, 1);
        MessageApiHelper apiHelper = new MessageApiHelper();
        rxManager.add(apiHelper.getMessageDetail(mSendId).subscribe(new BaseObserver<MessageDetailResponseEntity.DataBean>() {
            @Override
            protected void onErrorMsg(String errorMsg) {
                dismissDialog();
            }

            @Override
            public void onNext(MessageDetailResponseEntity.DataBean dataBean) {
                dismissDialog();
                // A title from the server wins; otherwise the message type from the launch bundle
                // picks a fixed label.
                if (dataBean.getSendDetail().getTitle() != null) {
                    title.setText(dataBean.getSendDetail().getTitle());
                } else {
                    if (mMessageType == 1) {
                        title.setText("系统消息");
                    } else if (mMessageType == 2) {
                        title.setText("通知消息");
                    }
                }
                messageContentTv.setText(dataBean.getSendDetail().getContent());
                // Replaces every 'T' in the creation time with a space, turning a date-T-time
                // timestamp into date and time separated by a space.
                time.setText(dataBean.getSendDetail().getCreateTime().replace("T", " "));
                // Marks the message read with act type 1, using the id of the first receive record
                // rather than mSendId; this runs before the thumbnails are laid out.
                getMessageRead(dataBean.getReceiveDetail().get(0).getId(), 1);
                // The image list size alone decides how many thumbnail views are shown and filled.
                int imageTotal = dataBean.getImages().size();
                showImageBySize(imageTotal, dataBean.getImages());
            }
        }));
    }

    /**
     * Lays out thumbnails by count. 0 hides all four views with GONE; 1 to 4 show that many in
     * order and set the rest INVISIBLE, so they still take up their space; any larger count shows
     * only the first four. Each shown image's URL is appended to mBigImgUrls alongside its load.
     * Example: 3 images make img1 to img3 visible, leave img4 invisible, and put three URLs in the
     * list.
     */
    private void showImageBySize(int imageTotal, List<String> images) {
        switch (imageTotal) {
            case 0:
                img1.setVisibility(View.GONE);
                img2.setVisibility(View.GONE);
                img3.setVisibility(View.GONE);
                img4.setVisibility(View.GONE);
                break;
            case 1:
                mBigImgUrls.add(HomeActivityTwo.HOST_PIC + images.get(0));
                img1.setVisibility(View.VISIBLE);
                img2.setVisibility(View.INVISIBLE);
                img3.setVisibility(View.INVISIBLE);
                img4.setVisibility(View.INVISIBLE);
                ImageLoaderUtils.displayCircle(mContext, img1, HomeActivityTwo.HOST_PIC + images.get(0), DEFAUTL_DP);
                break;
            case 2:
                mBigImgUrls.add(HomeActivityTwo.HOST_PIC + images.get(0));
                mBigImgUrls.add(HomeActivityTwo.HOST_PIC + images.get(1));
                img1.setVisibility(View.VISIBLE);
                img2.setVisibility(View.VISIBLE);
                img3.setVisibility(View.INVISIBLE);
                img4.setVisibility(View.INVISIBLE);
                ImageLoaderUtils.displayCircle(mContext, img1, HomeActivityTwo.HOST_PIC + images.get(0), DEFAUTL_DP);
                ImageLoaderUtils.displayCircle(mContext, img2, HomeActivityTwo.HOST_PIC + images.get(1), DEFAUTL_DP);
                break;
            case 3:
                mBigImgUrls.add(HomeActivityTwo.HOST_PIC + images.get(0));
                mBigImgUrls.add(HomeActivityTwo.HOST_PIC + images.get(1));
                mBigImgUrls.add(HomeActivityTwo.HOST_PIC + images.get(2));
                img1.setVisibility(View.VISIBLE);
                img2.setVisibility(View.VISIBLE);
                img3.setVisibility(View.VISIBLE);
                img4.setVisibility(View.INVISIBLE);
                ImageLoaderUtils.displayCircle(mContext, img1, HomeActivityTwo.HOST_PIC + images.get(0), DEFAUTL_DP);
                ImageLoaderUtils.displayCircle(mContext, img2, HomeActivityTwo.HOST_PIC + images.get(1), DEFAUTL_DP);
                ImageLoaderUtils.displayCircle(mContext, img3, HomeActivityTwo.HOST_PIC + images.get(2), DEFAUTL_DP);
                break;
            case 4:
                mBigImgUrls.add(HomeActivityTwo.HOST_PIC + images.get(0));
                mBigImgUrls.add(HomeActivityTwo.HOST_PIC + images.get(1));
                mBigImgUrls.add(HomeActivityTwo.HOST_PIC + images.get(2));
                mBigImgUrls.add(HomeActivityTwo.HOST_PIC + images.get(3));
                img1.setVisibility(View.VISIBLE);
                img2.setVisibility(View.VISIBLE);
                img3.setVisibility(View.VISIBLE);
                img4.setVisibility(View.VISIBLE);
                ImageLoaderUtils.displayCircle(mContext, img1, HomeActivityTwo.HOST_PIC + images.get(0), DEFAUTL_DP);
                ImageLoaderUtils.displayCircle(mContext, img2, HomeActivityTwo.HOST_PIC + images.get(1), DEFAUTL_DP);
                ImageLoaderUtils.displayCircle(mContext, img3, HomeActivityTwo.HOST_PIC + images.get(2), DEFAUTL_DP);
                ImageLoaderUtils.displayCircle(mContext, img4, HomeActivityTwo.HOST_PIC + images.get(3), DEFAUTL_DP);
                break;
            // More than four images: only the first four are listed and shown, so the viewer also
            // receives just four URLs.
            default:
                mBigImgUrls.add(HomeActivityTwo.HOST_PIC + images.get(0));
                mBigImgUrls.add(HomeActivityTwo.HOST_PIC + images.get(1));
                mBigImgUrls.add(HomeActivityTwo.HOST_PIC + images.get(2));
                mBigImgUrls.add(HomeActivityTwo.HOST_PIC + images.get(3));
                img1.setVisibility(View.VISIBLE);
                img2.setVisibility(View.VISIBLE);
                img3.setVisibility(View.VISIBLE);
                img4.setVisibility(View.VISIBLE);
                ImageLoaderUtils.displayCircle(mContext, img1, HomeActivityTwo.HOST_PIC + images.get(0), DEFAUTL_DP);
                ImageLoaderUtils.displayCircle(mContext, img2, HomeActivityTwo.HOST_PIC + images.get(1), DEFAUTL_DP);
                ImageLoaderUtils.displayCircle(mContext, img3, HomeActivityTwo.HOST_PIC + images.get(2), DEFAUTL_DP);
                ImageLoaderUtils.displayCircle(mContext, img4, HomeActivityTwo.HOST_PIC + images.get(3), DEFAUTL_DP);
                break;


        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views after the
        // base onCreate has run.
        ButterKnife.bind(this);
    }

    /**
     * Each thumbnail opens the full-size viewer with the whole URL list and its own zero-based
     * index as the starting page: img_1 gives 0 and img_4 gives 3.
     */
    @OnClick({R.id.img_1, R.id.img_2, R.id.img_3, R.id.img_4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_1:
                Bundle bundleImage1 = new Bundle();
                bundleImage1.putSerializable("img_urls_big", (Serializable) mBigImgUrls);
                bundleImage1.putInt("page_select", 0);
                startActivity(BigImageActivity.class, bundleImage1);
                break;
            case R.id.img_2:
                Bundle bundleImage2 = new Bundle();
                bundleImage2.putSerializable("img_urls_big", (Serializable) mBigImgUrls);
                bundleImage2.putInt("page_select", 1);
                startActivity(BigImageActivity.class, bundleImage2);
                break;
            case R.id.img_3:
                Bundle bundleImage3 = new Bundle();
                bundleImage3.putSerializable("img_urls_big", (Serializable) mBigImgUrls);
                bundleImage3.putInt("page_select", 2);
                startActivity(BigImageActivity.class, bundleImage3);
                break;
            case R.id.img_4:
                Bundle bundleImage4 = new Bundle();
                bundleImage4.putSerializable("img_urls_big", (Serializable) mBigImgUrls);
                bundleImage4.putInt("page_select", 3);
                startActivity(BigImageActivity.class, bundleImage4);
                break;
        }
    }

    /**
     * Fire-and-forget report: both callbacks are empty, so success or failure has no visible
     * effect, and no dialog is shown for it.
     */
    private void getMessageRead(int sendId, int actType) {
        MessageApiHelper apiHelper = new MessageApiHelper();
        rxManager.add(apiHelper.getMessageRead(sendId, actType).subscribe(new BaseObserver<AvaterUploadResponseEntity>() {
            @Override
            protected void onErrorMsg(String errorMsg) {

            }

            @Override
            public void onNext(AvaterUploadResponseEntity responseEntity) {

            }
        }));
    }
}
