/*
 * Holds the fields of a link share and carries them across a Parcel. Each constructor sets one of
 * the two thumbnail fields and leaves the other at its default. writeToParcel and the Parcel
 * constructor use the same order, after the ShareObject fields, and must stay aligned.
 */
package com.seltarel.light2345.sharelib.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A link share: title, description, the page it opens and a thumbnail (a drawable resource, or an
 * image address when the resource id is 0).
 */
public class ShareLinkObject extends ShareObject {

    private String title;

    private String description;

    private int thumbResId;

    private String thumbUrl;

    private String targetUrl;

    /**
     * The thumbnail is a resource here, and thumbUrl stays null.
     */
    public ShareLinkObject(int shareType, int platform, String title, String description, int thumbResId, String targetUrl) {
        super(shareType, platform);
        this.title = title;
        this.description = description;
        this.thumbResId = thumbResId;
        this.targetUrl = targetUrl;
    }

    /**
     * The thumbnail is an address here, and thumbResId stays 0; that 0 is how the two kinds are
     * told apart.
     */
    public ShareLinkObject(int shareType, int platform, String title, String description, String thumbUrl, String targetUrl) {
        super(shareType, platform);
        this.title = title;
        this.description = description;
        this.thumbUrl = thumbUrl;
        this.targetUrl = targetUrl;
    }

    /**
     * Reads in exactly the order writeToParcel writes: title, description, resource id, thumbnail
     * address, target. A change to one side without the other shifts every field after it.
     */
    protected ShareLinkObject(Parcel in) {
        super(in);
        title = in.readString();
        description = in.readString();
        thumbResId = in.readInt();
        thumbUrl = in.readString();
        targetUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeInt(thumbResId);
        dest.writeString(thumbUrl);
        dest.writeString(targetUrl);
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public int getThumbResId() {
        return thumbResId;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    /**
     * Needed so the object can be rebuilt from a Parcel, for example when it is passed in an
     * intent to a channel activity.
     */
    public static final Parcelable.Creator<ShareLinkObject> CREATOR = new Parcelable.Creator<ShareLinkObject>() {
        @Override
        public ShareLinkObject createFromParcel(Parcel in) {
            return new ShareLinkObject(in);
        }

        @Override
        public ShareLinkObject[] newArray(int size) {
            return new ShareLinkObject[size];
        }
    };
}
