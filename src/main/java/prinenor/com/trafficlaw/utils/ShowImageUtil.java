/*
 * Displays an image through the shared ImageLoader singleton, which must be initialised first.
 * Each call builds options that show the given default drawable while loading, for an empty url
 * and on failure. The public methods differ only in whether memory and disk caching are on and
 * whether a listener receives load events.
 */
package prinenor.com.trafficlaw.utils;

import android.support.annotation.DrawableRes;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 通过 ImageLoader(在 App 中初始化) 显示图片；地址为空或加载失败时显示默认图
 */
public class ShowImageUtil {

    /**
     * 带内存和磁盘缓存
     */
    public static void setImageSrc(String url, @DrawableRes int defaultRes, ImageView imageView) {
        ImageLoader.getInstance().displayImage(url, imageView, options(defaultRes, true));
    }

    /**
     * 不缓存，适合本地文件
     */
    public static void setImageNoCatch(String url, @DrawableRes int defaultRes, ImageView imageView) {
        ImageLoader.getInstance().displayImage(url, imageView, options(defaultRes, false));
    }

    public static void setImageNoCatchWithListener(String url, @DrawableRes int defaultRes, ImageView imageView, MyImageLoaderListener listener) {
        // The listener receives ImageLoader's loading events for this request only.
        ImageLoader.getInstance().displayImage(url, imageView, options(defaultRes, false), listener);
    }

    /**
     * One flag controls both memory and disk caching, and a new options object is built on every
     * call.
     */
    private static DisplayImageOptions options(int defaultRes, boolean cache) {
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(defaultRes)
                .showImageForEmptyUri(defaultRes)
                .showImageOnFail(defaultRes)
                .cacheInMemory(cache)
                .cacheOnDisk(cache)
                .build();
    }
}
