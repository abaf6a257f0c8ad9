/*
 * Holds one shared set of six time digits for display. Each loader copies every digit, either from
 * ClockTimeStore or from the ServerTimeClock singleton, through the setters and returns the same
 * instance. So the most recent loader call decides what is shown, and until one runs every digit
 * is 0. getAmPm rebuilds the 24-hour value from the two hour digits and picks a localized am or pm
 * string.
 */
package com.calvofen.lockscreenclock.clock.data;

import com.cybemex.android.host.util.ResourceUtil;
import com.calvofen.lockscreenclock.R;

/**
 * 显示的时间
 */
public class ClockDisplay extends ClockBase {

    /**
     * Created lazily by getInstance; the loaders return this field only after getInstance has set
     * it.
     */
    private static ClockDisplay instance;

    private int hourOnes;  // 小时个位
    private int hourTens;  // 小时十位
    private int minuteOnes;  // 分钟个位
    private int minuteTens;  // 分钟十位
    private int secondOnes;  // 秒个位
    private int secondTens;  // 秒十位

    private ClockDisplay() {}

    /**
     * Double-checked creation: the outer check skips locking once the instance exists, and the
     * inner check stops two racing threads from each creating one.
     */
    public static ClockDisplay getInstance() {
        if(null == instance) {
            synchronized (ClockDisplay.class) {
                if (null == instance) {
                    instance = new ClockDisplay();
                }
            }
        }
        return instance;
    }

    /**
     * 从 ClockTimeStore 读取时间
     */
    public static ClockDisplay loadFromSettings() {
        // Each digit is copied straight from ClockTimeStore with no range check, so whatever the
        // store holds is what gets displayed.
        getInstance().setHourTens(ClockTimeStore.getInstance().getHourTens());
        getInstance().setHourOnes(ClockTimeStore.getInstance().getHourOnes());
        getInstance().setMinuteTens(ClockTimeStore.getInstance().getMinuteTens());
        getInstance().setMinuteOnes(ClockTimeStore.getInstance().getMinuteOnes());
        getInstance().setSecondTens(ClockTimeStore.getInstance().getSecondTens());
        getInstance().setSecondOnes(ClockTimeStore.getInstance().getSecondOnes());

        return instance;
    }

    /**
     * 从服务器读取时间
     */
    public static ClockDisplay loadFromServer() {
        // Takes whatever the last ServerTimeClock sync stored; if no sync has finished yet, those
        // digits are still 0.
        getInstance().setHourTens(ServerTimeClock.getInstance().getHourTens());
        getInstance().setHourOnes(ServerTimeClock.getInstance().getHourOnes());
        getInstance().setMinuteTens(ServerTimeClock.getInstance().getMinuteTens());
        getInstance().setMinuteOnes(ServerTimeClock.getInstance().getMinuteOnes());
        getInstance().setSecondTens(ServerTimeClock.getInstance().getSecondTens());
        getInstance().setSecondOnes(ServerTimeClock.getInstance().getSecondOnes());

        return instance;
    }

    public String getAmPm() {
        //上下午逻辑
        String amPmState = ResourceUtil.getString(R.string.xc_masker_clock_time_am);

        // Tens and ones combine into the 24-hour value. For example, tens 1 and ones 4 give 14,
        // which misses the first check and returns pm below.
        int hour = hourTens * 10 + hourOnes;
        if (hour <= 0 && hour < 12 || hour == 24) {
            return ResourceUtil.getString(R.string.xc_masker_clock_time_am);
        }
        if (hour >= 12 && hour < 24) {
            return ResourceUtil.getString(R.string.xc_masker_clock_time_pm);
        }
        // Fallback when neither check matched: the am string read at the top of the method.
        return amPmState;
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
