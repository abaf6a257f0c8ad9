/*
 * Fetches the current time from the server's HTTP Date header on a new background thread, falling
 * back to the device clock, and stores it in a singleton as six decimal digits. fetchServerTime
 * does the network work and hands the resulting Date to applyTime. applyTime splits hours, minutes
 * and seconds into tens and ones, writes them through the setters and then runs the optional
 * callback on that same worker thread. syncTime is the callback-free form.
 * ClockDisplay.loadFromServer copies these digits, so a read before any sync completes sees the
 * previous values, or zeros.
 */
package com.calvofen.lockscreenclock.clock.data;

import android.content.Context;

import com.calvofen.lockscreenclock.clock.TimeSyncCallback;
import com.cybemex.android.host.http.HttpConstant;
import com.obtara.android.framework.util.AppContextHolder;
import com.obtara.android.framework.util.NetworkUtils;

import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 远端服务器时间
 */
public class ServerTimeClock extends ClockBase {

    private static final String threadTag = "c";
    private static ServerTimeClock instance;

    private int hourOnes;  // 小时个位
    private int hourTens;  // 小时十位
    private int minuteOnes;  // 分钟个位
    private int minuteTens;  // 分钟十位
    private int secondOnes;  // 秒个位
    private int secondTens;  // 秒十位

    private ServerTimeClock() {}

    /**
     * Fire-and-forget sync: no caller is told when it finishes.
     */
    public static void syncTime(final Context context) {
        fetchServerTime(context, null);
    }

    /**
     * 从服务器获取当前时间
     * callback 可以为 null
     *
     * @param context
     */
    public static void fetchServerTime(final Context context, final TimeSyncCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Device time is the default, kept when offline, when the request throws, or when
                // the reply has no Date header.
                Date currentTime = new Date();

                if (NetworkUtils.isNetworkConnected(context)) {
                    try {
                        URL url = new URL(HttpConstant.getServerNetAddressHost());
                        HttpURLConnection urlConnection = null;
                        try {
                            urlConnection = (HttpURLConnection) url.openConnection();
                            // Each wait is capped at 2000 ms, so an unreachable server delays the
                            // fallback by seconds rather than blocking indefinitely.
                            urlConnection.setConnectTimeout(2000);
                            urlConnection.setReadTimeout(2000);
                            urlConnection.connect();
                            // getDate gives milliseconds since the epoch from the Date header, or
                            // 0 when the header is absent, which the check below treats as no
                            // answer.
                            long totalSeconds = urlConnection.getDate();
                            if(totalSeconds != 0) {
                                Calendar mCalendar = Calendar.getInstance();
                                mCalendar.setTimeInMillis(totalSeconds);
                                currentTime = mCalendar.getTime();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            if (urlConnection != null) {
                                urlConnection.disconnect();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Runs whether or not the fetch succeeded, so a callback is still notified after a
                // failure, just with device time.
                applyTime(currentTime, callback);
            }
        }, "Thread-" + threadTag).start();
    }

    public static ServerTimeClock getInstance() {
        if(null == instance) {
            synchronized (ServerTimeClock.class) {
                if (null == instance) {
                    instance = new ServerTimeClock();
                }
            }
        }
        return instance;
    }

    /**
     * 配置时间
     */
    private static void applyTime(Date time, TimeSyncCallback callback) {
        if (time == null) {
            return;
        }

        // Formatting uses the default time zone, so the fields are local wall-clock time. The
        // fixed-width pattern lets fixed offsets pick the fields: 11-13 is the hour, 14-16 the
        // minute and 17-19 the second.
        String timeFormat = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat sDateFormat = new SimpleDateFormat(timeFormat);
        String time2 = sDateFormat.format(time);
        int hourOnes;  // 小时个位
        int hourTens;  // 小时十位
        int minuteOnes;  // 分钟个位
        int minuteTens;  // 分钟十位
        int secondOnes;  // 秒个位
        int secondTens;  // 秒十位

        int hour = Integer.valueOf(time2.substring(11, 13));
        // Worked example for a formatted time of 09:37:05: hour 9 gives tens 0 and ones 9, minute
        // 37 gives 3 and 7, and second 5 gives 0 and 5.
        hourOnes = hour % 10;
        hourTens = hour / 10;
        int minute = Integer.valueOf(time2.substring(14, 16));
        minuteOnes = minute % 10;
        minuteTens = minute / 10;
        int second = Integer.valueOf(time2.substring(17, 19));
        secondOnes = second % 10;
        secondTens = second / 10;

        // Digits are written before the callback runs, so onComplete observers read the new
        // values.
        getInstance().setHourTens(hourTens);
        getInstance().setHourOnes(hourOnes);
        getInstance().setMinuteTens(minuteTens);
        getInstance().setMinuteOnes(minuteOnes);
        getInstance().setSecondTens(secondTens);
        getInstance().setSecondOnes(secondOnes);

        if (callback != null) {
            callback.onComplete();
        }

        if (AppContextHolder.isDebugMode()) {
            String msg = "ClockService 初始化为阿里服务器时间：" + hourTens + hourOnes + ":" + minuteTens + minuteOnes + ":" + secondTens + secondOnes;
        }
    }

    public int getHourOnes() {
        return hourOnes;
    }

    public int getHourTens() {
        return hourTens;
    }

    public int getMinuteOnes() {
        return minuteOnes;
    }

    public int getMinuteTens() {
        return minuteTens;
    }

    public int getSecondOnes() {
        return secondOnes;
    }

    public int getSecondTens() {
        return secondTens;
    }

    public void setHourOnes(int hourOnes) {
        this.hourOnes = hourOnes;
    }

    public void setHourTens(int hourTens) {
        this.hourTens = hourTens;
    }

    public void setMinuteOnes(int minuteOnes) {
        this.minuteOnes = minuteOnes;
    }

    public void setMinuteTens(int minuteTens) {
        this.minuteTens = minuteTens;
    }

    public void setSecondOnes(int secondOnes) {
        this.secondOnes = secondOnes;
    }

    public void setSecondTens(int secondTens) {
        this.secondTens = secondTens;
    }
}
