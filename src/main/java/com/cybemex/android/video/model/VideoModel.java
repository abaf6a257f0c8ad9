/*
 * Holds one short video's fields and carries them between components as a Parcelable. The parcel
 * constructor reads fields in exactly the order writeToParcel writes them, so a new field must go
 * at the same place in both. The like state is kept as an int, and isLiked, isLike and setLiked
 * map it to a boolean.
 */
package com.cybemex.android.video.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 短视频, as the shortVideo lists return it:
 * {"id":"12","name":"...","title":"...","videoUrl":"http://...","likeCount":3,"likeStatus":1}.
 * id is the short video id of every shortVideo/.../{shortVideoId} path; getSongCode() is the same id
 * under the name the players use. likeStatus 1 means the user likes it.
 */
public class VideoModel implements Parcelable {
    private String id;
    private String name;
    private String title;
    private String videoUrl;
    private long likeCount;
    private int likeStatus;

    public VideoModel() {
    }

    /**
     * The read order must match writeToParcel field for field. A mismatch would shift the values
     * into the wrong fields.
     */
    protected VideoModel(Parcel in) {
        id = in.readString();
        name = in.readString();
        title = in.readString();
        videoUrl = in.readString();
        likeCount = in.readLong();
        likeStatus = in.readInt();
    }

    public static final Creator<VideoModel> CREATOR = new Creator<VideoModel>() {
        @Override
        public VideoModel createFromParcel(Parcel in) {
            return new VideoModel(in);
        }

        @Override
        public VideoModel[] newArray(int size) {
            return new VideoModel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(title);
        dest.writeString(videoUrl);
        dest.writeLong(likeCount);
        dest.writeInt(likeStatus);
    }

    @Override
    public int describeContents() {
        // 0: the parcel holds no file descriptors.
        return 0;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns the same field as getId, so the two can never differ.
     */
    public String getSongCode() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public long getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(long likeCount) {
        this.likeCount = likeCount;
    }

    public boolean isLiked() {
        // Any value other than 1, for example 0 or 2, reads as not liked.
        return likeStatus == 1;
    }

    public boolean isLike() {
        return isLiked();
    }

    public void setLiked(boolean liked) {
        // setLiked writes only 0 or 1, so any other raw value set through setLikeStatus is
        // overwritten.
        likeStatus = liked ? 1 : 0;
    }

    public void setLikeStatus(int likeStatus) {
        this.likeStatus = likeStatus;
    }
}
