/*
 * Formats a time of day as text, following the device's 12- or 24-hour setting through
 * DateFormat.getTimeFormat.
 */
package com.cybemex.android.alarmclock.util;

import android.content.Context;
import android.text.format.DateFormat;

import java.util.Calendar;
import java.util.Date;

public final class TimeFormatter {

  public static String formatTime(Context context, int hour, int minutes) {
    Calendar calendar = Calendar.getInstance();
    // Only the hour and minute are replaced, and the date and seconds keep their current values.
    calendar.set(Calendar.HOUR_OF_DAY, hour); // 24 hours format is here
    calendar.set(Calendar.MINUTE, minutes);
    return formatTimeMillis(context, calendar.getTimeInMillis());
  }

  public static String formatTimeMillis(Context context, long timeMillis) {
    return DateFormat.getTimeFormat(context).format(new Date(timeMillis));
  }

}
