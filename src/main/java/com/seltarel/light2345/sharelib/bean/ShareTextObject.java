/*
 * Carries a text share's fields across a Parcel after the two ShareObject ints. The Parcel
 * constructor must read title, description, url, imageUrl and the image path in exactly the order
 * writeToParcel writes them, or each field picks up its neighbour's value. imageFile travels as
 * its path string, and null stays null in both directions.
 */
package com.seltarel.light2345.sharelib.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

/**
 * A text share, sent as a web page with a title, a description and a thumbnail (a local file wins
 * over the image address).
 */
public class ShareTextObject extends ShareObject {

    public String title;

    public String description;

    public String url;

    public String imageUrl;

    public File imageFile;

    public ShareTextObject(int shareType, int platform, String title, String description, String url, String imageUrl) {
        super(shareType, platform);
        this.title = title;
        this.description = description;
        this.url = url;
        this.imageUrl = imageUrl;
    }

    protected ShareTextObject(Parcel in) {
        super(in);
        title = in.readString();
        description = in.readString();
        url = in.readString();
        imageUrl = in.readString();
        // A null path gives a null file, because new File(null) throws a NullPointerException.
        String path = in.readString();
        imageFile = path == null ? null : new File(path);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(url);
        dest.writeString(imageUrl);
        dest.writeString(imageFile == null ? null : imageFile.getPath());
    }

    /**
     * Android reads this static CREATOR field to rebuild the type from a Parcel; newArray only
     * sizes an empty array.
     */
    public static final Parcelable.Creator<ShareTextObject> CREATOR = new Parcelable.Creator<ShareTextObject>() {
        @Override
        public ShareTextObject createFromParcel(Parcel in) {
            return new ShareTextObject(in);
        }

        @Override
        public ShareTextObject[] newArray(int size) {
            return new ShareTextObject[size];
        }
    };
}
