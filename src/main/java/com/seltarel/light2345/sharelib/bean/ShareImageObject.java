/*
 * Carries an image to share through a Parcel, as the path string and the byte array. The Parcel
 * constructor reads fields in the same order writeToParcel writes them, after the ShareObject
 * fields, so both sides must change together.
 */
package com.seltarel.light2345.sharelib.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An image share: a file path, or the encoded image bytes when no path is set.
 */
public class ShareImageObject extends ShareObject {

    public String imagePath;

    public byte[] imageData;

    /**
     * Leaves imagePath null, so the image is given by its bytes only.
     */
    public ShareImageObject(int shareType, int platform, byte[] imageData) {
        super(shareType, platform);
        this.imageData = imageData;
    }

    /**
     * Reads in the write order: the superclass fields, then the path, then the bytes.
     * createByteArray gives null if null was written.
     */
    protected ShareImageObject(Parcel in) {
        super(in);
        imagePath = in.readString();
        imageData = in.createByteArray();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(imagePath);
        dest.writeByteArray(imageData);
    }

    /**
     * Android needs this static CREATOR to rebuild the object from a Parcel, for example from the
     * intent extras.
     */
    public static final Parcelable.Creator<ShareImageObject> CREATOR = new Parcelable.Creator<ShareImageObject>() {
        @Override
        public ShareImageObject createFromParcel(Parcel in) {
            return new ShareImageObject(in);
        }

        @Override
        public ShareImageObject[] newArray(int size) {
            return new ShareImageObject[size];
        }
    };
}
