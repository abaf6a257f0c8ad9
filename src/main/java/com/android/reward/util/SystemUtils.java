package com.android.reward.util;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Build;

import java.lang.reflect.Field;

/**
 * Android 8.0 throws for a translucent or floating activity that fixes its orientation ("Only
 * fullscreen opaque activities can request orientation"); there the orientation is left free.
 */
public class SystemUtils {

    public static void fixAndroid26OrientationBug(Activity activity) {
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            return;
        }
        try {
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo info = (ActivityInfo) field.get(activity);
            info.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
        } catch (Exception ignored) {
            // the orientation stays as declared
        }
    }
}
