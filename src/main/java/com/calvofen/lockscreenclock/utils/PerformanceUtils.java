package com.calvofen.lockscreenclock.utils;

import android.app.Application;

import com.github.moduth.blockcanary.BlockCanary;
import com.obtara.android.framework.util.AppContextHolder;

/**
 * 卡顿监控: BlockCanary with the app's AppBlockCanaryContext, watching the main looper. It runs in
 * debug builds only, where its dumps and notifications are wanted.
 */
public class PerformanceUtils {

    public static void init(Application application) {
        if (AppContextHolder.isDebugMode()) {
            BlockCanary.install(application, new AppBlockCanaryContext(application)).start();
        }
    }
}
