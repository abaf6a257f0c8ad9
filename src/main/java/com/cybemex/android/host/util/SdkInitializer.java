package com.cybemex.android.host.util;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obtara.android.framework.util.AppContextHolder;

public class SdkInitializer {
    public static void initSdk(Application application) {
        // ARouter logging and debug mode must be switched on before ARouter.init for them to take
        // effect.
        if (AppContextHolder.isDebugMode()) {
            ARouter.openLog();
            ARouter.openDebug();
        }
        ARouter.init(application);
    }
}
