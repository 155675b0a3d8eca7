/*
 * Holds one grid image: its file path, type, optional File and Bitmap, and whether a failed upload
 * means the reload icon should show.
 */
package prinenor.com.trafficlaw.ui.mine.data;

import android.graphics.Bitmap;

import java.io.File;

/**
 * 图片文件数据
 */

public class ImageGridItemData {
    public String fileName = "";
    public int imageType = -1;
    public File imageFile = null;
    public Bitmap bmp = null;
    public boolean isNeedReload = false; //图片上传失败,需要重新加载
}
