/*
 * Ringtone entry with a title and a uri string. The uri is either a content URI or the decimal
 * text of an int, as RingtoneUtils and RingtonePlayer read it. Equality compares the title exactly
 * and the uri ignoring case, and hashCode folds the uri's case so equal beans hash alike. It
 * parcels title then uri.
 */
package com.cybemex.android.baseclocktool.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.util.Arrays;

/**
 * 手机铃声实体
 */
public class RingtoneBean implements Parcelable, Cloneable {
    private String title;
    private String uri;

    /**
     * Starts with empty strings, so isEmpty is true and equals does not meet null fields.
     */
    public RingtoneBean() {
        this.title = "";
        this.uri = "";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public RingtoneBean clone() {
        // Shallow copy; the fields are immutable strings. The class implements Cloneable, so
        // super.clone does not throw here.
        RingtoneBean copy = null;

        try {
            copy = (RingtoneBean) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }

        return copy;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.uri);
    }

    public String getTitle() {
        return title;
    }

    public String getUri() {
        return uri;
    }

    public boolean isEmpty() {
        return TextUtils.isEmpty(title) && TextUtils.isEmpty(uri);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof RingtoneBean) {
            RingtoneBean entity = (RingtoneBean) obj;
            return title.equals(entity.title) && uri.equalsIgnoreCase(entity.uri);
        }
        return false;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    @Override
    public int hashCode() {
        // Combines the title's hash with a case-folded uri hash, matching equals, which ignores
        // uri case.
        return Arrays.hashCode(new Object[]{title, caseFoldedHash(uri)});
    }

    /**
     * Maps each char through upper then lower case, so strings equal under equalsIgnoreCase give
     * the same hash: "A" and "a" both contribute 97. Null gives 0.
     */
    private static int caseFoldedHash(String s) {
        if (s == null) {
            return 0;
        }
        int h = 0;
        for (int i = 0; i < s.length(); i++) {
            h = 31 * h + Character.toLowerCase(Character.toUpperCase(s.charAt(i)));
        }
        return h;
    }

    /**
     * Reads in writeToParcel's order: title, then uri.
     */
    protected RingtoneBean(Parcel in) {
        this.title = in.readString();
        this.uri = in.readString();
    }

    public static final Creator<RingtoneBean> CREATOR = new Creator<RingtoneBean>() {
        @Override
        public RingtoneBean createFromParcel(Parcel source) {
            return new RingtoneBean(source);
        }

        @Override
        public RingtoneBean[] newArray(int size) {
            return new RingtoneBean[size];
        }
    };
}
