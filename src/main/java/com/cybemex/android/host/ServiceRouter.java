/*
 * Resolves service interfaces to ARouter providers: each interface's class name maps to a fixed
 * route path, the path is navigated once, and the resulting provider is cached under the same
 * class name. Callers reach everything through getInstance().getService(SomeService.class), and
 * the synchronized lookup keeps concurrent callers from navigating the same path twice. Any class
 * without a registered path, or whose navigation fails, yields null and an error log.
 */
package com.cybemex.android.host;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.launcher.ARouter;
import com.cybemex.android.host.service.IHomeService;
import com.cybemex.android.host.service.pay.IThirdPayService;

import common.logging.core.AppLogger;

public class ServiceRouter {
    /**
     * The holder class is first loaded when getInstance runs, so INSTANCE is created lazily, and
     * the JVM's class initialisation keeps that creation to one thread.
     */
    public static class ServiceHolder {
        private final static ServiceRouter INSTANCE = new ServiceRouter();
    }

    /**
     * Keys are fully qualified interface names. A class not listed here can never be resolved, so
     * a new service needs an entry with its route path.
     */
    private ArrayMap<String, String> serviceNames = new ArrayMap<String, String>() {
        {
            put(IHomeService.class.getName(), "/main/service");
            put(IThirdPayService.class.getName(), "/thirdPay/service");
        }
    };
    /**
     * A null provider stored by getService reads back as a miss, so navigation for that class is
     * tried again on the next call.
     */
    private ArrayMap<String, IProvider> providerCache;

    public static ServiceRouter getInstance() {
        return ServiceHolder.INSTANCE;
    }

    private ServiceRouter() {
        providerCache = new ArrayMap<>();
    }

    /**
     * Looks in the cache first, then falls back to the path table and navigation. The cast to T is
     * unchecked, so a provider of the wrong type fails at the caller's assignment rather than
     * here.
     */
    @Nullable
    public synchronized <T> T getService(Class<? extends T> tClass) {
        if (tClass == null || providerCache == null || serviceNames == null) {
            return null;
        }
        T t = (T) providerCache.get(tClass.getName());
        if (t == null) {
            String path = serviceNames.get(tClass.getName());
            if (!TextUtils.isEmpty(path)) {
                try {
                    // If the route's target does not implement IProvider, the resulting
                    // ClassCastException is caught with everything else, and t stays null.
                    IProvider provider = (IProvider) ARouter.getInstance().build(path).navigation();
                    providerCache.put(tClass.getName(), provider);
                    t = (T) provider;
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
        // This covers both an unregistered class and a failed or null navigation.
        if (t == null) {
            AppLogger.tag("RouterServiceManager").error(tClass.getName() + " getService is null");
        }
        return t;
    }
}
