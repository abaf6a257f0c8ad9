/*
 * Static holder of the Application. init must run before getApplication, which otherwise throws a
 * RuntimeException.
 */
package com.cybemex.android.baseclocktool.util;

import android.app.Application;

/**
 * 用于配置Application
 */
public class ApplicationHolder {

    private static Application application;

    public static Application getApplication() {
        if (application == null) {
            throw new RuntimeException("You should call init first");
        }
        return application;
    }

    /**
     * Rejects null. A later call replaces the stored instance.
     */
    public static void init(Application application, boolean isDebug) {
        if (application == null) {
            throw new RuntimeException("Application is null");
        }
        ApplicationHolder.application = application;
    }
}
