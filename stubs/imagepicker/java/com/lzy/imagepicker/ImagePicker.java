// Stand-in for com.lzy.imagepicker.ImagePicker (ImagePicker library, not served): the shared
// settings of the picker. ui.ImageGridActivity reads the image loader and the select limit, and
// returns the picked ImageItems under EXTRA_RESULT_ITEMS with RESULT_CODE_ITEMS.
package com.lzy.imagepicker;

import com.lzy.imagepicker.loader.ImageLoader;
import com.lzy.imagepicker.view.CropImageView;

public class ImagePicker {

    public static final int RESULT_CODE_ITEMS = 1004;
    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";

    private static ImagePicker instance;

    private ImageLoader imageLoader;        // 图片加载器
    private int selectLimit = 9;            // 最多选择的图片数
    // 以下为拍照与裁剪设置：此处的网格不拍照也不裁剪，只记下所设的值
    private boolean showCamera;             // 是否显示拍照按钮
    private boolean crop;                   // 是否裁剪
    private boolean saveRectangle;          // 裁剪后是否按矩形保存
    private CropImageView.Style style;      // 裁剪框的形状
    private int focusWidth;                 // 裁剪框宽度，像素
    private int focusHeight;                // 裁剪框高度，像素
    private int outPutX;                    // 保存文件的宽度，像素
    private int outPutY;                    // 保存文件的高度，像素

    private ImagePicker() {
    }

    public static synchronized ImagePicker getInstance() {
        if (instance == null) {
            instance = new ImagePicker();
        }
        return instance;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public void setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
    }

    public void setCrop(boolean crop) {
        this.crop = crop;
    }

    public void setSaveRectangle(boolean saveRectangle) {
        this.saveRectangle = saveRectangle;
    }

    public int getSelectLimit() {
        return selectLimit;
    }

    public void setSelectLimit(int selectLimit) {
        this.selectLimit = selectLimit;
    }

    public void setStyle(CropImageView.Style style) {
        this.style = style;
    }

    public void setFocusWidth(int focusWidth) {
        this.focusWidth = focusWidth;
    }

    public void setFocusHeight(int focusHeight) {
        this.focusHeight = focusHeight;
    }

    public void setOutPutX(int outPutX) {
        this.outPutX = outPutX;
    }

    public void setOutPutY(int outPutY) {
        this.outPutY = outPutY;
    }
}
