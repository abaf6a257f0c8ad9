/*
 * Static helpers: current hour and minute from a Calendar in the default time zone, screen width
 * in pixels, reading a stream as UTF-8 text, and looking up a drawable id by name.
 */
package com.cybemex.android.baseclocktool.util;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.Calendar;

public class CommonUtils {

    /**
     * 获取小时
     *
     * @return 小时数
     */
    public static int getHour() {
        // 24-hour value from 0 to 23.
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    }

    /**
     * 获取分钟
     *
     * @return 分钟
     */
    public static int getMinute() {
        // From 0 to 59.
        return Calendar.getInstance().get(Calendar.MINUTE);
    }

    /**
     * 获取屏幕宽度
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 流转字符串
     */
    public static String readText(InputStream ins) {
        // Rebuilds the text line by line with "\n" after every line, including the last. "a\r\nb"
        // becomes "a\nb\n", and an empty stream gives "". Readers and the stream are closed after
        // a full read.
        InputStreamReader reader = null;
        try {
            reader = new InputStreamReader(ins, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        final BufferedReader bufReader = new BufferedReader(reader);
        final StringBuffer buffer = new StringBuffer();
        String line;
        try {
            while ((line = bufReader.readLine()) != null) {
                buffer.append(line).append("\n");
            }

            bufReader.close();
            reader.close();
            ins.close();
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        return buffer.toString();
    }

    /**
     * 获取资源id
     */
    public static int getDrawableId(Context context, String name) {
        // getIdentifier returns 0 when no drawable has that name.
        return context.getResources().getIdentifier(name, "drawable",
                context.getPackageName());
    }

}
