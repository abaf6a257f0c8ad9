/*
 * Parcelable holder of a notification's id, title, enabled flag and vibrate flag, with no
 * accessors. writeToParcel and the Parcel constructor must use the same field order: id, title,
 * enabled, vibrate.
 */
package com.cybemex.android.baseclocktool.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class NotificationBean implements Parcelable {
    private int id;
    private String title;
    private boolean enabled;
    private boolean vibrate;


    /**
     * Leaves title null and both flags false.
     */
    public NotificationBean(int id) {
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.title);
        // Each boolean is written as one byte, 1 or 0. The reader treats any nonzero byte as true.
        dest.writeByte(this.enabled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.vibrate ? (byte) 1 : (byte) 0);
    }

    public NotificationBean(int id, String title, boolean enabled, boolean vibrate) {
        this.id = id;
        this.title = title;
        this.enabled = enabled;
        this.vibrate = vibrate;
    }

    protected NotificationBean(Parcel in) {
        this.id = in.readInt();
        this.title = in.readString();
        this.enabled = in.readByte() != 0;
        this.vibrate = in.readByte() != 0;
    }

    /**
     * Rebuilds instances through the protected Parcel constructor, for example when a bean is
     * passed in a Bundle.
     */
    public static final Creator<NotificationBean> CREATOR = new Creator<NotificationBean>() {
        @Override
        public NotificationBean createFromParcel(Parcel source) {
            return new NotificationBean(source);
        }

        @Override
        public NotificationBean[] newArray(int size) {
            return new NotificationBean[size];
        }
    };
}
