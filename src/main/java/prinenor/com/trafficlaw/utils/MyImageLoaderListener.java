package prinenor.com.trafficlaw.utils;

import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * 图片加载过程的监听(开始、失败、完成、取消)
 */
public interface MyImageLoaderListener extends ImageLoadingListener {
}
