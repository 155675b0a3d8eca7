/*
 * Shows the picked bitmaps as square thumbnails. While there are fewer than four items, the last
 * thumbnail also acts as an add-image button. Tapping it opens a dialog offering camera or album,
 * and the choice goes to the AddImgListener passed to the constructor.
 */
package prinenor.com.trafficlaw.ui.publishcase.adapter;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinenor.commonlibrary.utils.toast.Toasts;

import prinenor.com.trafficlaw.R;

public class PublishCaseRvAdapter extends BaseQuickAdapter<Bitmap, BaseViewHolder> {
    private AddImgListener addImgListener;

    public PublishCaseRvAdapter(int layoutResId, AddImgListener addImgListener) {
        super(layoutResId);
        this.addImgListener = addImgListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, Bitmap item) {
        final ImageView publishCaceIv = helper.getView(R.id.publish_case_iv);
        publishCaceIv.setImageBitmap(item);
        // The width is only known after layout, so the resize is posted. Setting the height to the
        // measured width makes each thumbnail square.
        publishCaceIv.post(new Runnable() {
            @Override
            public void run() {
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) publishCaceIv.getLayoutParams();
                layoutParams.height = publishCaceIv.getWidth();
                publishCaceIv.setLayoutParams(layoutParams);
            }
        });

        // A recycled holder may still carry the add-image listener from an earlier bind, so it is
        // cleared first. Only the last position gets it back, and only while the list has fewer
        // than four entries: with 3 bitmaps position 2 is tappable, with 4 none is.
        publishCaceIv.setOnClickListener(null);
        //最后一项
        if (mData.size() < 4) {
            //imageview数量不足4
            if (helper.getAdapterPosition() == mData.size() - 1) {
                //最后一个
                publishCaceIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The size is read at click time, when layout has settled, and is passed
                        // to openAblum.
                        final int width = publishCaceIv.getWidth();
                        final int height = publishCaceIv.getHeight();
                        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                        builder.setTitle("上传图片");
                        String[] items = {"拍照", "相册"};
                        //添加按键
                        builder.setItems(items, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // which is the index into items: 0 (拍照) calls cameraStart and 1
                                // (相册) calls openAblum; any other value does nothing.
                                switch (which) {
                                    case 0:
                                        Toasts.showSingleShort("拍照");
                                        addImgListener.cameraStart();
                                        break;
                                    case 1:
                                        Toasts.showSingleShort("相册");
                                        addImgListener.openAblum(width, height);
                                        break;
                                }

                            }
                        });
                        builder.show();
                    }
                });
            }
        }
    }

    /**
     * Implemented by the host, which performs the actual camera or album request when the dialog
     * choice is made.
     */
    public interface AddImgListener {
        void cameraStart();

        void openAblum(int w, int h);
    }
}
