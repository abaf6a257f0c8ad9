/*
 * Plain holder pairing a zone identifier with its display text.
 */
package com.cybemex.android.alarmclock.bean;

public class TimeZoneEntry {
    public String zoneId;
    public String displayName;
}
