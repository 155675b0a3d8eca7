/*
 * Turns a gallery Uri into a file path by querying the _data column through the ContentResolver,
 * and decodes an image file at reduced resolution. getPath_above19 resolves document Uris from the
 * media and downloads providers and passes every other Uri to getFilePath_below19. Both paths end
 * in getDataColumn unless a path comes straight from the Uri. getSmallBitmap decodes twice: first
 * the bounds only, then the pixels at the sample size computed from those bounds.
 */
package prinenor.com.trafficlaw.utils;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * 相册图片：由 Uri 取文件路径，按目标尺寸缩小读取
 */
public class PictureUtils {

    /**
     * 4.4 及以上：文档 Uri(媒体库、下载)、content Uri 或 file Uri
     */
    public static String getPath_above19(Context context, Uri uri) {
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                // A media document id has the form type:id, so split[1] is the row id looked up in
                // the external images table.
                String[] split = docId.split(":");
                return getDataColumn(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        MediaStore.Images.Media._ID + "=?", new String[]{split[1]});
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                // A download id starting with raw: already holds the path after its four-character
                // prefix.
                if (docId.startsWith("raw:")) {
                    return docId.substring(4);
                }
                try {
                    // Any other download id must be numeric. A non-numeric id throws
                    // NumberFormatException, and the method returns null.
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                    return getDataColumn(context, contentUri, null, null);
                } catch (NumberFormatException e) {
                    return null;
                }
            }
            // Document Uris from any other provider are not resolved.
            return null;
        }
        return getFilePath_below19(context, uri);
    }

    /**
     * 4.4 以下：content Uri 查媒体库，file Uri 直接取路径
     */
    public static String getFilePath_below19(Context context, Uri uri) {
        // file Uris carry the path directly, and the scheme check ignores case.
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return getDataColumn(context, uri, null, null);
    }

    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String[] projection = {MediaStore.Images.Media.DATA};
        // Only the _data column is requested. The result is null when the provider returns no
        // cursor or no row.
        Cursor cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
        if (cursor == null) {
            return null;
        }
        try {
            // Only the first matching row is read. The finally block closes the cursor on every
            // path, exceptions included.
            if (cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
            return null;
        } finally {
            cursor.close();
        }
    }

    /**
     * 按目标宽高计算采样率后读取，避免大图占满内存
     */
    public static Bitmap getSmallBitmap(String filePath, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, the first decode allocates no pixels and only fills
        // outWidth and outHeight.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        // Must sit between the two decodes, because it reads the bounds from the first pass and
        // the second pass applies it.
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(filePath, options);
    }

    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int inSampleSize = 1;
        // A non-positive target turns scaling off, and the file loads at full size.
        if (reqWidth <= 0 || reqHeight <= 0) {
            return inSampleSize;
        }
        // Doubles the sample size while both halved dimensions still reach the target, so the
        // result is a power of two and the image is never decoded smaller than requested. Example:
        // a 4000×3000 image with a 1000×1000 request. At 1, the halves 2000 and 1500 pass, so the
        // size becomes 2. At 2, 3000/4 = 750 fails, so the result is 2, giving 2000×1500.
        while (options.outHeight / (inSampleSize * 2) >= reqHeight
                && options.outWidth / (inSampleSize * 2) >= reqWidth) {
            inSampleSize *= 2;
        }
        return inSampleSize;
    }
}
