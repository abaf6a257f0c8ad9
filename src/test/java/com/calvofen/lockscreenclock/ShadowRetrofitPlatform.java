package com.calvofen.lockscreenclock;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * On Android, Retrofit hands enqueue() callbacks to the main thread. It picks that platform by the
 * VM's name, which is not Dalvik under Robolectric, so RunApp and the tests that let screens make
 * requests give it the main-thread executor it has on a device. Use with instrumentedPackages = "retrofit2".
 */
@Implements(className = "retrofit2.Platform", isInAndroidSdk = false)
public class ShadowRetrofitPlatform {

    @Implementation
    protected Executor defaultCallbackExecutor() {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        return mainHandler::post;
    }
}
