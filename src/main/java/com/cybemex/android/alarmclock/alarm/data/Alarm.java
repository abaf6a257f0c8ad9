package com.cybemex.android.alarmclock.alarm.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

/**
 * One alarm: its time, repeat days (index 0 is Sunday, 1-5 the work days), ringtone ("" silent,
 * "123456" voice, digits a raw id, else a uri), label, vibrate, enabled, snooze length in minutes,
 * and the time a snooze lasts until. The id is the row id in the alarms table, 0 until stored.
 */
public class Alarm implements Parcelable {

    private int id;
    private int hour;
    private int minutes;
    private boolean[] recurringDays = new boolean[7];
    private String label = "";
    private String ringtone = "";
    private boolean vibrate;
    private boolean enabled;
    private int snoozeDuration;
    private long snoozingUntilMillis;
    private boolean newlyAdded;

    private Alarm() {
    }

    public static AlarmBuilder builder() {
        return new AlarmBuilder();
    }

    /**
     * A builder holding every value of this alarm, id included.
     */
    public AlarmBuilder toBuilder() {
        AlarmBuilder builder = new AlarmBuilder();
        builder.alarm.copyFrom(this);
        return builder;
    }

    /**
     * Takes every value of the newer alarm, so whoever still holds this instance sees the change.
     */
    public void update(Alarm newer) {
        copyFrom(newer);
    }

    /**
     * The repeat-days array is shared, not copied: the edit screen keeps ticking days into the
     * array it was given while the alarm is rebuilt for other changes.
     */
    private void copyFrom(Alarm other) {
        id = other.id;
        hour = other.hour;
        minutes = other.minutes;
        recurringDays = other.recurringDays;
        label = other.label;
        ringtone = other.ringtone;
        vibrate = other.vibrate;
        enabled = other.enabled;
        snoozeDuration = other.snoozeDuration;
        snoozingUntilMillis = other.snoozingUntilMillis;
        newlyAdded = other.newlyAdded;
    }

    public int getId() {
        return id;
    }

    void setId(int id) {
        this.id = id;
    }

    public int getHour() {
        return hour;
    }

    public int getMinutes() {
        return minutes;
    }

    /**
     * Same value as getMinutes.
     */
    public int getMinute() {
        return getMinutes();
    }

    /**
     * The array itself, so a change to it is a change to this alarm.
     */
    public boolean[] getRecurringDays() {
        return recurringDays;
    }

    /**
     * Same array as getRecurringDays.
     */
    public boolean[] getRepeatDays() {
        return getRecurringDays();
    }

    public void setRecurring(int day, boolean recurring) {
        recurringDays[day] = recurring;
    }

    public boolean hasRecurrence() {
        for (boolean day : recurringDays) {
            if (day) {
                return true;
            }
        }
        return false;
    }

    public String getRingtone() {
        return ringtone;
    }

    /**
     * Same value as getRingtone.
     */
    public String getRingtoneUri() {
        return getRingtone();
    }

    public String getLabel() {
        return label;
    }

    public boolean isVibrate() {
        return vibrate;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getSnoozeDuration() {
        return snoozeDuration;
    }

    public void setSnoozeDuration(int snoozeDuration) {
        this.snoozeDuration = snoozeDuration;
    }

    public void setNewlyAdded(boolean newlyAdded) {
        this.newlyAdded = newlyAdded;
    }

    public long getSnoozingUntilMillis() {
        return snoozingUntilMillis;
    }

    private boolean isSnoozed() {
        return snoozingUntilMillis > System.currentTimeMillis();
    }

    /**
     * Snoozes for getSnoozeDuration minutes from now.
     */
    public void snooze() {
        snoozingUntilMillis = System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(snoozeDuration);
    }

    public void stopSnoozing() {
        snoozingUntilMillis = 0;
    }

    /**
     * Drops a snooze, so the next trigger is the set time again (after an edit of the time).
     */
    public void refreshNextTrigger() {
        stopSnoozing();
    }

    /**
     * Epoch time of the next hour:minute after now that falls on a repeat day (any day when none
     * is set).
     */
    private long setTimeAt() {
        long now = System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(now);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minutes);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        if (calendar.getTimeInMillis() <= now) {
            calendar.add(Calendar.DAY_OF_YEAR, 1);
        }
        if (hasRecurrence()) {
            while (!recurringDays[calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY]) {
                calendar.add(Calendar.DAY_OF_YEAR, 1);
            }
        }
        return calendar.getTimeInMillis();
    }

    /**
     * Epoch time the alarm rings next: the snooze end while snoozed, else the set time.
     */
    public long ringsAt() {
        return isSnoozed() ? snoozingUntilMillis : setTimeAt();
    }

    /**
     * Milliseconds from now until the set time.
     */
    public long getTimeInMillis() {
        return setTimeAt() - System.currentTimeMillis();
    }

    /**
     * Milliseconds from now until the alarm rings next, a snooze included.
     */
    public long getNextRingTime() {
        return ringsAt() - System.currentTimeMillis();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(hour);
        dest.writeInt(minutes);
        dest.writeBooleanArray(recurringDays);
        dest.writeString(label);
        dest.writeString(ringtone);
        dest.writeByte(vibrate ? (byte) 1 : (byte) 0);
        dest.writeByte(enabled ? (byte) 1 : (byte) 0);
        dest.writeInt(snoozeDuration);
        dest.writeLong(snoozingUntilMillis);
        dest.writeByte(newlyAdded ? (byte) 1 : (byte) 0);
    }

    protected Alarm(Parcel in) {
        id = in.readInt();
        hour = in.readInt();
        minutes = in.readInt();
        in.readBooleanArray(recurringDays);
        label = in.readString();
        ringtone = in.readString();
        vibrate = in.readByte() != 0;
        enabled = in.readByte() != 0;
        snoozeDuration = in.readInt();
        snoozingUntilMillis = in.readLong();
        newlyAdded = in.readByte() != 0;
    }

    public static final Parcelable.Creator<Alarm> CREATOR = new Parcelable.Creator<Alarm>() {
        @Override
        public Alarm createFromParcel(Parcel source) {
            return new Alarm(source);
        }

        @Override
        public Alarm[] newArray(int size) {
            return new Alarm[size];
        }
    };

    /**
     * Builds an alarm; each value has one setter under two names (hour/setHour, minutes/setMinute,
     * ringtone/setRingtoneUri).
     */
    public static class AlarmBuilder {

        private final Alarm alarm = new Alarm();

        public AlarmBuilder hour(int hour) {
            alarm.hour = hour;
            return this;
        }

        public AlarmBuilder setHour(int hour) {
            return hour(hour);
        }

        public AlarmBuilder minutes(int minutes) {
            alarm.minutes = minutes;
            return this;
        }

        public AlarmBuilder setMinute(int minute) {
            return minutes(minute);
        }

        /**
         * A null ringtone is kept as "" (silent).
         */
        public AlarmBuilder ringtone(String ringtone) {
            alarm.ringtone = ringtone == null ? "" : ringtone;
            return this;
        }

        public AlarmBuilder setRingtoneUri(String ringtoneUri) {
            return ringtone(ringtoneUri);
        }

        public AlarmBuilder enabled(boolean enabled) {
            alarm.enabled = enabled;
            return this;
        }

        public AlarmBuilder setVibrate(boolean vibrate) {
            alarm.vibrate = vibrate;
            return this;
        }

        AlarmBuilder id(int id) {
            alarm.id = id;
            return this;
        }

        public AlarmBuilder label(String label) {
            alarm.label = label == null ? "" : label;
            return this;
        }

        AlarmBuilder recurringDays(boolean[] days) {
            alarm.recurringDays = days;
            return this;
        }

        AlarmBuilder snoozeDuration(int minutes) {
            alarm.snoozeDuration = minutes;
            return this;
        }

        AlarmBuilder snoozingUntilMillis(long millis) {
            alarm.snoozingUntilMillis = millis;
            return this;
        }

        /**
         * A new alarm each call, so one builder can build several.
         */
        public Alarm build() {
            Alarm built = new Alarm();
            built.copyFrom(alarm);
            return built;
        }
    }
}
