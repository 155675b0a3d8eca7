// Stand-in for com.lzy.imagepicker.bean.ImageItem (ImagePicker library, not served): one picked
// picture, passed back to the caller as a Parcelable.
package com.lzy.imagepicker.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ImageItem implements Parcelable {

    public String path;   // 图片的文件路径

    public ImageItem() {
    }

    protected ImageItem(Parcel in) {
        path = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ImageItem> CREATOR = new Creator<ImageItem>() {
        @Override
        public ImageItem createFromParcel(Parcel source) {
            return new ImageItem(source);
        }

        @Override
        public ImageItem[] newArray(int size) {
            return new ImageItem[size];
        }
    };
}
