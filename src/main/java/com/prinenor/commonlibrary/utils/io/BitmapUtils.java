/*
 * Writes a bitmap to a file, choosing PNG or JPEG from the file name.
 */
package com.prinenor.commonlibrary.utils.io;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

//图片读写
public class BitmapUtils {

    //把bitmap写入file: .png存PNG, 其他存JPEG(质量100); 返回是否写成
    public static boolean saveBitmap(Bitmap bitmap, File file) {
        // Case is ignored, so IMAGE.PNG is written as PNG; any other name, even .webp, is written
        // as JPEG.
        Bitmap.CompressFormat format = file.getName().toLowerCase().endsWith(".png")
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try (FileOutputStream out = new FileOutputStream(file)) {
            // try-with-resources closes the stream after compress returns.
            return bitmap.compress(format, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
