// Stand-in for com.lzy.imagepicker.view.CropImageView (ImagePicker library, not served). The app
// turns cropping off and only names the shape of the crop frame, so only that is here.
package com.lzy.imagepicker.view;

public class CropImageView {

    /**
     * 裁剪框的形状
     */
    public enum Style {
        RECTANGLE
    }
}
