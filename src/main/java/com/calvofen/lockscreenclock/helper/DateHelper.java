/*
 * Classifies a timestamp against today using the day difference from TimeUtils.daysBetween, and
 * builds a popup date label from that classification.
 */
package com.calvofen.lockscreenclock.helper;

import android.content.Context;

import com.calvofen.lockscreenclock.R;
import com.obtara.android.framework.util.TimeUtils;

import java.text.MessageFormat;
import java.util.Calendar;

public class DateHelper {

    /**
     * A negative result counts as an earlier day and zero as today, as isBeforeToday and isToday
     * read it.
     */
    public static int daysFromToday(long timeMillis) {
        Calendar today = Calendar.getInstance();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        return (int) TimeUtils.daysBetween(calendar, today);
    }

    public static boolean isBeforeToday(long timeMillis) {
        return daysFromToday(timeMillis) < 0;
    }

    public static boolean isToday(long timeMillis) {
        return daysFromToday(timeMillis) == 0;
    }

    /**
     * Returns an empty string for a null context or a past day. Otherwise it fills the today or
     * upcoming string resource with moment through MessageFormat.
     */
    public static String describeDate(Context context, long timeMillis, String moment) {
        if (context == null) {
            return "";
        }
        if (isToday(timeMillis)) {
            return MessageFormat.format(context.getString(R.string.xc_masker_countdown_popup_date_today), moment);
        } else if (isBeforeToday(timeMillis)) {
            return "";
        } else {
            return MessageFormat.format(context.getString(R.string.xc_masker_countdown_popup_date_upcoming), moment);
        }
    }

}
