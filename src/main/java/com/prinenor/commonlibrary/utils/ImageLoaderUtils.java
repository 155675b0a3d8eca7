/*
 * Displays a network image in an ImageView through the ImageLoader singleton with memory and disk
 * caching, optionally with rounded corners.
 */
package com.prinenor.commonlibrary.utils;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

//图片加载: 经Universal-Image-Loader(须先在Application中init)显示网络图片
public class ImageLoaderUtils {

    /**
     * context is unused here, and the options are built again on each call.
     */
    public static void display(Context context, ImageView imageView, String url) {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
        ImageLoader.getInstance().displayImage(url, imageView, options);
    }

    //圆角显示, dp为圆角半径
    public static void displayCircle(Context context, ImageView imageView, String url, int dp) {
        // The dp radius is scaled by the context's density and rounded, so 8dp at density 3.0
        // gives 24px.
        int radius = Math.round(dp * context.getResources().getDisplayMetrics().density);
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .displayer(new RoundedBitmapDisplayer(radius))
                .build();
        // The same caching applies as in display; only the displayer differs, and it rounds the
        // corners.
        ImageLoader.getInstance().displayImage(url, imageView, options);
    }
}
