/*
 * Turns battery-change broadcasts into a charging flag, a full flag and a whole-number percentage,
 * and hands them to one optional listener set through setListener.
 */
package com.calvofen.lockscreenclock.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

public class BatteryReceiver extends BroadcastReceiver {
    private BatteryListener listener;

    public void setListener(BatteryListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (context != null && intent != null) {
            int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
            boolean isFull = status == BatteryManager.BATTERY_STATUS_FULL;
            // A full battery counts as charging too. A missing status defaults to -1, which makes
            // both flags false.
            boolean isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
            int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
            // Level over scale times 100, truncated: level 45 of scale 100 gives 45, and level 3
            // of scale 5 gives 60. A missing level counts as 0.
            int per = (int)(((float) level / (float) scale) * 100);

            // With no listener set, the broadcast is read and then discarded.
            if (listener != null) {
                listener.onBatteryChanged(isCharging, isFull, per);
            }
        }
    }

    public interface BatteryListener {
        void onBatteryChanged(boolean isCharging, boolean isFull, int batteryPercent);
    }
}
