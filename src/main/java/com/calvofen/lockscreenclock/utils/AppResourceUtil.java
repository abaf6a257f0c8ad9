/*
 * Picks a battery icon for a charge level in steps of ten, using the drawable lookup inherited
 * from ResourceUtil.
 */
package com.calvofen.lockscreenclock.utils;

import android.graphics.drawable.Drawable;

import com.cybemex.android.host.util.ResourceUtil;
import com.calvofen.lockscreenclock.R;

public class AppResourceUtil extends ResourceUtil {
    /**
     * Thresholds are tested from the top down, so each value gets the highest bucket it reaches:
     * 99 and above shows the full icon, 98 shows the 90 icon, 47 the 40 icon, and 9 the 0 icon.
     * Negative values also fall back to the 0 icon, so every input gets a drawable.
     */
    public static Drawable getPowerIcon(int power) {
        if (power >= 99) {
            return getDrawable(R.drawable.ic_desk_power_100);
        } else if (power >= 90) {
            return getDrawable(R.drawable.ic_desk_power_90);
        } else if (power >= 80) {
            return getDrawable(R.drawable.ic_desk_power_80);
        } else if (power >= 70) {
            return getDrawable(R.drawable.ic_desk_power_70);
        } else if (power >= 60) {
            return getDrawable(R.drawable.ic_desk_power_60);
        } else if (power >= 50) {
            return getDrawable(R.drawable.ic_desk_power_50);
        } else if (power >= 40) {
            return getDrawable(R.drawable.ic_desk_power_40);
        } else if (power >= 30) {
            return getDrawable(R.drawable.ic_desk_power_30);
        } else if (power >= 20) {
            return getDrawable(R.drawable.ic_desk_power_20);
        } else if (power >= 10) {
            return getDrawable(R.drawable.ic_desk_power_10);
        } else if (power >= 0) {
            return getDrawable(R.drawable.ic_desk_power_0);
        } else {
            return getDrawable(R.drawable.ic_desk_power_0);
        }
    }
}
