package com.obtara.android.framework.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Time and date helpers on the device's clock and time zone.
 */
public class TimeUtils {

    public static long now() {
        return System.currentTimeMillis();
    }

    public static String formatCalendar(Calendar calendar, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        format.setTimeZone(calendar.getTimeZone());
        return format.format(calendar.getTime());
    }

    /**
     * Start and end (inclusive, in ms) of the day dayOffset days from today.
     */
    public static long[] getDayRange(int dayOffset) {
        Calendar start = startOfDay(now());
        start.add(Calendar.DAY_OF_MONTH, dayOffset);
        Calendar end = (Calendar) start.clone();
        end.add(Calendar.DAY_OF_MONTH, 1);
        return new long[]{start.getTimeInMillis(), end.getTimeInMillis() - 1};
    }

    /**
     * "mm:ss", or "H:mm:ss" from one hour on.
     */
    public static String formatDuration(long ms) {
        long totalSeconds = Math.max(0, ms) / 1000;
        long hours = totalSeconds / 3600;
        long minutes = totalSeconds % 3600 / 60;
        long seconds = totalSeconds % 60;
        if (hours > 0) {
            return String.format(Locale.getDefault(), "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
    }

    /**
     * Calendar days from the day of {@code to} to the day of {@code from}: negative when
     * {@code from} is the earlier day.
     */
    public static long daysBetween(Calendar from, Calendar to) {
        long fromDay = startOfDay(from.getTimeInMillis()).getTimeInMillis();
        long toDay = startOfDay(to.getTimeInMillis()).getTimeInMillis();
        return Math.round((fromDay - toDay) / (double) TimeUnit.DAYS.toMillis(1));
    }

    public static boolean isToday(long timeMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        return daysBetween(calendar, Calendar.getInstance()) == 0;
    }

    public static boolean isTopOfHour() {
        return Calendar.getInstance().get(Calendar.MINUTE) == 0;
    }

    public static boolean isMidnight() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.HOUR_OF_DAY) == 0 && calendar.get(Calendar.MINUTE) == 0;
    }

    private static Calendar startOfDay(long timeMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }
}
