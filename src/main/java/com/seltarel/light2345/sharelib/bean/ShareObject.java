package com.seltarel.light2345.sharelib.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What to share and where: shareType 100 text, 101 image, 103 link, 104 music; platform 1 QQ,
 * 3 WeChat friend, 4 WeChat moments. Handed to the channel activity as a Parcelable extra.
 */
public abstract class ShareObject implements Parcelable {

    public int shareType;

    public int platform;

    public ShareObject(int shareType, int platform) {
        this.shareType = shareType;
        this.platform = platform;
    }

    protected ShareObject(Parcel in) {
        shareType = in.readInt();
        platform = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(shareType);
        dest.writeInt(platform);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
