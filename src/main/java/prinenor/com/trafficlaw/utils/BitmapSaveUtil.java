/*
 * Loads a bitmap by file name from the app's internal files directory, and returns null when the
 * file is absent or BitmapFactory cannot decode it.
 */
package prinenor.com.trafficlaw.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.prinenor.commonlibrary.utils.AppUtils;

import java.io.File;

/**
 * 读取保存在应用私有目录下的图片(如头像)
 */
public class BitmapSaveUtil {

    /**
     * @param name 文件名
     * @return 图片，没有保存过时为 null
     */
    public static Bitmap getBitmapFromLocal(String name) {
        File file = new File(AppUtils.getAppContext().getFilesDir(), name);
        if (!file.exists()) {
            return null;
        }
        return BitmapFactory.decodeFile(file.getAbsolutePath());
    }
}
