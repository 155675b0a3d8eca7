/*
 * Shows picked bitmaps as square cells in a RecyclerView. While fewer than four cells exist, the
 * last cell acts as a picker trigger. Tapping it opens a two-choice dialog whose choice is passed
 * to the host through AddImgListener, so a listener must be supplied. The constructor starts the
 * adapter without data, so the host owns and supplies the bitmap list.
 */
package prinenor.com.trafficlaw.ui.lawCase.adapter;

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

public class ImageAdapter extends BaseQuickAdapter<Bitmap,BaseViewHolder>{

    private AddImgListener addImgListener;

    /**
     * Callbacks into the host: cameraStart for the first dialog choice, and openAblum for the
     * second, given the tapped cell's pixel width and height.
     */
    public interface AddImgListener{
        public void cameraStart();
        public void openAblum(int width,int height);
    }

    public ImageAdapter(int layoutResId, AddImgListener l) {
        super(layoutResId);
        this.addImgListener = l;
    }

    @Override
    protected void convert(BaseViewHolder helper, Bitmap item){

        final ImageView publishCaceIv = helper.getView(R.id.case_iv);
        publishCaceIv.setImageBitmap(item);

        //图片高度自适应
        publishCaceIv.post(new Runnable() {
            @Override
            public void run() {
                // Runs after layout, when the width is known, and sets the height equal to it so
                // the cell is square. The cast assumes case_iv is the item's root view, whose
                // layout params come from RecyclerView.
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) publishCaceIv.getLayoutParams();
                params.height = publishCaceIv.getWidth();
                publishCaceIv.setLayoutParams(params);
            }
        });

        // Only the last cell is clickable, and only while the list holds fewer than four bitmaps.
        // With three bitmaps, position 2 opens the dialog; with four, no cell does. The else
        // branch removes a listener left on a recycled holder.
        if (mData.size() < 4 && helper.getAdapterPosition() == mData.size()-1){
            publishCaceIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   // The size is read at tap time, after layout, so openAblum receives the cell's
                   // actual pixel dimensions.
                   final  int width = publishCaceIv.getWidth();
                   final int height = publishCaceIv.getHeight();
                    AlertDialog.Builder builder_image = new AlertDialog.Builder(mContext);
                    builder_image.setTitle("上传图片");
                    String[] strings = {"拍照","相册"};
                    builder_image.setItems(strings, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            switch (which){
                                case 0:
                                    Toasts.showSingleShort("拍照");
                                    addImgListener.cameraStart();
                                    break;
                                case 1:
                                    Toasts.showSingleShort("相册");
                                    addImgListener.openAblum(width,height);
                                    break;
                            }
                        }
                    });
                    builder_image.show();

                }
            });
        } else {
            publishCaceIv.setOnClickListener(null);
        }
    }
}
