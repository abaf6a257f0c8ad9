package com.android.reward.util;

import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;

import com.android.reward.receiver.OptionReceiver;
import com.obtara.android.framework.util.AppContextHolder;

/**
 * The reward module's start, called by the app's Application: the Application is the one
 * AppContextHolder keeps, and the install receiver of the download task is registered here
 * (package broadcasts reach only receivers registered at run time since Android 8).
 */
public class ConfigInit {

    private static OptionReceiver installReceiver;
    private static Application installReceiverOwner;

    public static void init(Application application) {
        if (AppContextHolder.getApplication() == null) {
            AppContextHolder.init(application, false);
        }
        if (installReceiver != null && installReceiverOwner == application) {
            return;
        }
        installReceiver = new OptionReceiver();
        installReceiverOwner = application;
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        filter.addDataScheme("package");
        application.registerReceiver(installReceiver, filter);
    }

    public static Application getApplication() {
        return AppContextHolder.getApplication();
    }
}
