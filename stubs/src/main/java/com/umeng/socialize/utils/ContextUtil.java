/*
 * Stand-in for Umeng share (com.umeng.socialize), which no registry here serves: the application
 * context the share SDK was last given (UMShareAPI.get).
 */
package com.umeng.socialize.utils;

import android.content.Context;

public class ContextUtil {

    private static Context context;

    public static void setContext(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
