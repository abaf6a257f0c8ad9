/*
 * Formats a byte count in the first unit whose next 1024 step is not reached, with two decimals
 * above bytes; e.g. 1536 gives 1536/1024 = 1.5, shown as "1.50KB".
 */
package com.android.reward.util;

import java.text.DecimalFormat;

/**
 * File sizes for display.
 */
public class FileUtil {

    /** 512 -> "512B", 20480 -> "20.00KB", 3145728 -> "3.00MB". */
    public static String formetFileSize(long size) {
        DecimalFormat format = new DecimalFormat("0.00");
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return format.format(size / 1024.0) + "KB";
        } else if (size < 1024 * 1024 * 1024) {
            return format.format(size / (1024.0 * 1024)) + "MB";
        }
        return format.format(size / (1024.0 * 1024 * 1024)) + "GB";
    }
}
