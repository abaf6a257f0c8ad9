/*
 * Holds the fields of a music share and carries them across a Parcel. Two constructors pick the
 * thumbnail kind, a resource id or an address, and leave the other at null or 0. writeToParcel and
 * the Parcel constructor use the same field order, after the ShareObject fields, so adding a field
 * means changing both in step.
 */
package com.seltarel.light2345.sharelib.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A music share: the music address, the page a tap opens, title, description and a thumbnail (a
 * drawable resource, or an image address when the resource id is 0).
 */
public class ShareMusicObject extends ShareObject {

    private String title;

    private String description;

    private int thumbResId;

    private String thumbUrl;

    private String musicUrl;

    private String targetUrl;

    /**
     * The thumbnail is a resource, and thumbUrl stays null.
     */
    public ShareMusicObject(int shareType, int platform, String title, String description, int thumbResId, String musicUrl, String targetUrl) {
        super(shareType, platform);
        this.title = title;
        this.description = description;
        this.thumbResId = thumbResId;
        this.musicUrl = musicUrl;
        this.targetUrl = targetUrl;
    }

    /**
     * The thumbnail is an address, and thumbResId stays 0, which is the value that marks an
     * address thumbnail.
     */
    public ShareMusicObject(int shareType, int platform, String title, String description, String thumbUrl, String musicUrl, String targetUrl) {
        super(shareType, platform);
        this.title = title;
        this.description = description;
        this.thumbUrl = thumbUrl;
        this.musicUrl = musicUrl;
        this.targetUrl = targetUrl;
    }

    /**
     * The order must match writeToParcel: title, description, resource id, thumbnail address,
     * music address, target. musicUrl comes between the thumbnail and the target, so swapping them
     * would mix up the two addresses.
     */
    protected ShareMusicObject(Parcel in) {
        super(in);
        title = in.readString();
        description = in.readString();
        thumbResId = in.readInt();
        thumbUrl = in.readString();
        musicUrl = in.readString();
        targetUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeInt(thumbResId);
        dest.writeString(thumbUrl);
        dest.writeString(musicUrl);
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

    public String getMusicUrl() {
        return musicUrl;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    /**
     * Android needs this static CREATOR to unparcel the object, for example when it arrives in an
     * intent extra.
     */
    public static final Parcelable.Creator<ShareMusicObject> CREATOR = new Parcelable.Creator<ShareMusicObject>() {
        @Override
        public ShareMusicObject createFromParcel(Parcel in) {
            return new ShareMusicObject(in);
        }

        @Override
        public ShareMusicObject[] newArray(int size) {
            return new ShareMusicObject[size];
        }
    };
}
