/*
 * Returns one shared Handler on the main looper: the nested holder class creates it on the first
 * obtainMainHandler call, and every later call reuses it.
 */
package com.calvofen.lockscreenclock.manager.handler;

import android.os.Handler;
import android.os.Looper;

public class HandlerManager {

    private HandlerManager() {
    }

    /**
     * 获取主线程 Handler
     */
    public static Handler obtainMainHandler() {
        return InnerHolder.INSTANCE;
    }

    private static class InnerHolder {
        private final static Handler INSTANCE = new Handler(Looper.getMainLooper());
    }
}
