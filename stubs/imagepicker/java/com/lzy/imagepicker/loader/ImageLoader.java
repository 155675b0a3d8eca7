// Stand-in for com.lzy.imagepicker.loader.ImageLoader (ImagePicker library, not served): how the
// picker's grid shows a picture file in an ImageView; the app supplies the implementation.
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

public interface ImageLoader {

    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);
}
