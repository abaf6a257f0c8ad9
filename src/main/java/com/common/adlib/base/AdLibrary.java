package com.common.adlib.base;

import android.content.Context;

/**
 * The application context the ad platforms are set up with; given by the first loader that gets
 * an activity.
 */
public class AdLibrary {

    private static final AdLibrary INSTANCE = new AdLibrary();

    private Context context;

    public static AdLibrary getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        if (this.context == null && context != null) {
            this.context = context.getApplicationContext();
        }
    }

    public Context getContext() {
        return context;
    }
}
