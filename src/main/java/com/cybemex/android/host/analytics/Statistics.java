/*
 * Sends analytics to two backends: Umeng (MobclickAgent) and AtKitAnalytics. init must run before
 * any event. It rejects a null application or an empty key with InitException, and skips the Umeng
 * init when Umeng reports itself already initialised. However, the page mode and AtKit.init are
 * applied again on every call. The safe* methods send each event to Umeng first and AtKit second,
 * swallowing any exception. The plain methods reach one backend each and quietly drop empty event
 * ids.
 */
package com.cybemex.android.host.analytics;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.cybemex.android.host.exception.InitException;
import com.calledex.atkit.AtKit;
import com.calledex.atkit.AtKitAnalytics;
import com.calledex.atkit.AtKitLog;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.obtara.android.framework.util.AppContextHolder;
import com.obtara.android.framework.util.AppInfoUtils;

import common.logging.core.AppLogger;

import java.util.Map;

public class Statistics {
    /**
     * 初始化统计sdk
     */
    public static void init(Application application, String umengAppKey) {
        if (application == null) {
            throw new InitException("Application is null");
        }
        if (TextUtils.isEmpty(umengAppKey)) {
            throw new InitException("UmengAppKey is null");
        }
        UMConfigure.setLogEnabled(AppContextHolder.isDebugMode());
        if (!UMConfigure.getInitStatus()) {
            UMConfigure.init(application, umengAppKey, null, UMConfigure.DEVICE_TYPE_PHONE, null);
            if (AppContextHolder.isDebugMode()) {
                AppLogger.tag("StatisticsUtil").info("友盟统计初始化完成！");
            }
        }
        setPageMode(MobclickAgent.PageMode.LEGACY_AUTO);
        AtKit.init(application, AppInfoUtils.getChannel(application));
        AtKitLog.setDebug(AppContextHolder.isDebugMode());
    }

    /**
     * If the Umeng call throws, the AtKit call is skipped and nothing reaches the caller.
     */
    public static void safeOnEvent(Context context, String eventId) {
        try {
            umengEvent(context, eventId);
            onEvent(eventId);
        } catch (Exception ex) {

        }
    }

    public static void safeOnEventWithMap(Context context, String eventId, Map<String, String> map) {
        try {
            umengEventWithMap(context, eventId, map);
            onEventWithMap(eventId, map);
        } catch (Exception ex) {

        }
    }

    /**
     * Goes only to AtKitAnalytics and needs no Context, so it works where no Context is at hand.
     */
    public static void onEvent(String eventId) {
        if (TextUtils.isEmpty(eventId)) {
            return;
        }
        AppLogger.tag("StatisticsUtil").info("litre：" + eventId);
        AtKitAnalytics.onEvent(eventId);
    }

    /**
     * The map is passed on as it is, including null or empty. Only the Umeng path switches
     * overloads on it.
     */
    public static void onEventWithMap(String eventId, Map<String, String> map) {
        if (TextUtils.isEmpty(eventId)) {
            return;
        }
        AppLogger.tag("StatisticsUtil").info("litre：" + eventId);
        AtKitAnalytics.onEventWithParams(eventId,map);
    }

    /**
     * Must pair with onResume for Umeng's session and page timing. Any Throwable, errors included,
     * is dropped.
     */
    public static void onPause(Context context) {
        if (context == null) {
            return;
        }
        try {
            MobclickAgent.onPause(context);
        } catch (Throwable e) {

        }
    }

    public static void onResume(Context context) {
        if (context == null) {
            return;
        }
        try {
            MobclickAgent.onResume(context);
        } catch (Throwable e) {

        }
    }

    /**
     * Goes to Umeng only and logs the id. A null context or empty id sends nothing.
     */
    public static void umengEvent(Context context, String eventId) {
        if (context == null || TextUtils.isEmpty(eventId)) {
            return;
        }
        AppLogger.tag("StatisticsUtil").info("友盟：" + eventId);
        MobclickAgent.onEvent(context, eventId);
    }

    public static void umengEventWithMap(Context context, String eventId, Map<String, String> map) {
        if (context == null || TextUtils.isEmpty(eventId)) {
            return;
        }
        // An empty map, such as new HashMap<>(), is sent through the id-only overload, the same as
        // null.
        if (map == null || map.size() <= 0) {
            MobclickAgent.onEvent(context, eventId);
        } else {
            MobclickAgent.onEvent(context, eventId, map);
        }
    }

    /**
     * init sets LEGACY_AUTO. Calling this later replaces that mode for the whole process.
     */
    public static void setPageMode(MobclickAgent.PageMode pageMode) {
        MobclickAgent.setPageCollectionMode(pageMode);
    }
}
