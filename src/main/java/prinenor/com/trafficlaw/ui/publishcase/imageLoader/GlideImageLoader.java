/*
 * Lets the image picker show local pictures through Glide, one ImageView at a time.
 */
package prinenor.com.trafficlaw.ui.publishcase.imageLoader;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lzy.imagepicker.loader.ImageLoader;

import java.io.File;

/**
 * Describe : 图片选择器的图片加载器，用 Glide 把本地图片文件按格子大小裁成方图显示。
 */
public class GlideImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        // The path is loaded as a File, not a URL, and decoded at width by height before cropping.
        Glide.with(activity)
                .load(new File(path))
                .override(width, height)
                .centerCrop()
                .into(imageView);
    }
}
