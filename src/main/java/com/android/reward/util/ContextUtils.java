package com.android.reward.util;

import android.app.Activity;
import android.content.Context;

/**
 * Whether a context can still take UI work: an activity that is neither finishing nor destroyed.
 */
public class ContextUtils {

    public static boolean checkContext(Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return context != null;
    }
}
