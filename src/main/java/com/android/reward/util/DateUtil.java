package com.android.reward.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the server writes them ("yyyy-MM-dd HH:mm:ss") and the day stamp of the local caches.
 */
public class DateUtil {

    public enum FormatType {
        yyyyMMddHHmmss("yyyy-MM-dd HH:mm:ss");

        final String pattern;

        FormatType(String pattern) {
            this.pattern = pattern;
        }
    }

    private static final String SERVER_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /** Today, as yyyy-MM-dd. */
    public static String getCurrDay() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    /**
     * A server date (or milliseconds since 1970) in the given format; text that is neither comes
     * back as it is.
     */
    public static String formatDate(String src, FormatType type) {
        if (TextUtils.isEmpty(src)) {
            return "";
        }
        Date date;
        if (TextUtils.isDigitsOnly(src)) {
            date = new Date(Long.parseLong(src));
        } else {
            try {
                date = new SimpleDateFormat(SERVER_PATTERN, Locale.CHINA).parse(src);
            } catch (ParseException e) {
                return src;
            }
        }
        return new SimpleDateFormat(type.pattern, Locale.CHINA).format(date);
    }
}
