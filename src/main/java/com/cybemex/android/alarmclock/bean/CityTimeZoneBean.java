/*
 * Holds a city name and its GMT offset string, derives a sort initial from the name's first
 * character, and renders the offset as signed two-digit hour and minute text through a string
 * resource. Sorting groups cities by that initial and then by name. The Parcelable pair writes and
 * reads cityName, gmtOffset and the initial in one fixed order.
 */
package com.cybemex.android.alarmclock.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.cybemex.android.alarmclock.R;
import com.cybemex.android.baseclocktool.util.ApplicationHolder;

import java.text.DecimalFormat;

public class CityTimeZoneBean implements Comparable<CityTimeZoneBean>, Parcelable {

    /**
     * Set in setCityName or restored from a Parcel: an uppercase A to Z first character, otherwise
     * '#'.
     */
    private Character initial;
    private String cityName;
    private String gmtOffset;
    private DecimalFormat timeFormatter = new DecimalFormat("00");

    public CityTimeZoneBean() {
    }

    @Override
    public int compareTo(@NonNull CityTimeZoneBean o) {
        // With the same initial, cities order by name; otherwise they order by char difference, so
        // '#' (35) sorts before 'A' (65) and every other letter.
        if (this.initial.equals(o.initial)) {
            return this.cityName.compareTo(o.cityName);
        } else {
            return this.initial - o.initial;
        }
    }

    public String getCityName() {
        return cityName;
    }

    public Character getInitial() {
        return initial;
    }

    public String getGmtText() {
        String timeZone = gmtOffset;
        int hour = 0, minute = 0;
        if (timeZone.contains(".")) {
            String[] split = timeZone.split("\\.");
            hour = Integer.parseInt(split[0]);
            minute = Integer.parseInt(split[1]);
            // 小数部分为小时的小数，按位数换算成分钟
            minute = minute * 60 / (int) Math.pow(10, split[1].length());
        } else {
            hour = Integer.parseInt(timeZone);
        }
        // The sign comes from hour, and the "00" pattern pads the digits, so -3 gives "-03" and 5
        // gives "+05".
        String hourStr = (hour >= 0 ? "+" : "-") + timeFormatter.format(Math.abs(hour));
        String minuteStr = timeFormatter.format(Math.abs(minute));
        return ApplicationHolder.getApplication().getResources().getString(R.string.clock_time_zone, hourStr, minuteStr);
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
        // cityName must be non-null and non-empty because charAt(0) is read; a lowercase, digit or
        // non-Latin first character falls under '#'.
        Character c = cityName.charAt(0);
        if (c >= 'A' && c <= 'Z') {
            initial = c;
        } else {
            initial = '#';
        }

    }

    public void setGmtOffset(String gmtOffset) {
        this.gmtOffset = gmtOffset;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.cityName);
        dest.writeString(this.gmtOffset);
        // Integer.MAX_VALUE stands for a null initial, and the Parcel constructor maps it back to
        // null.
        dest.writeInt(this.initial != null ? this.initial : Integer.MAX_VALUE);
    }

    /**
     * Reads the fields in the same order writeToParcel wrote them; timeFormatter is not parceled
     * but is rebuilt by its field initializer.
     */
    protected CityTimeZoneBean(Parcel in) {
        this.cityName = in.readString();
        this.gmtOffset = in.readString();
        int tmpInitial = in.readInt();
        this.initial = tmpInitial != Integer.MAX_VALUE ? (char) tmpInitial : null;
    }

    public static final Parcelable.Creator<CityTimeZoneBean> CREATOR = new Parcelable.Creator<CityTimeZoneBean>() {
        @Override
        public CityTimeZoneBean createFromParcel(Parcel source) {
            return new CityTimeZoneBean(source);
        }

        @Override
        public CityTimeZoneBean[] newArray(int size) {
            return new CityTimeZoneBean[size];
        }
    };
}
