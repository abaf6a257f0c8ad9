/*
 * Initializes the ad SDK and hands out a shared TTAdManager, keeping the manager, an initialized
 * flag and the current app id in static fields. initWithAppId gives an early, quiet init.
 * getAdManager re-initializes whenever the requested app id differs from the stored one, so
 * callers that pass the same id share one manager.
 */
package com.android.ttlib;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

public class AdSdkHelper {

    private static TTAdManager adManager;
    private static boolean initialized;
    private static String appId;

    private static TTAdConfig buildConfig(Context context, String appId){// 配置信息
        return new TTAdConfig.Builder()
                .appId(appId)
                .useTextureView(true) //使用TextureView控件播放视频
                .appName("小习惯打卡")
                .titleBarTheme(1)
                .allowShowNotify(true) //是否允许sdk展示通知栏提示
                .allowShowPageWhenScreenLock(false) //是否在锁屏场景支持展示广告落地页
                .directDownloadNetworkType(4, 3)
                .supportMultiProcess(false) //是否支持多进程
                .build();
    }

    /**
     * Any exception from init is caught before initialized is set, so the flag stays false and the
     * next call tries again.
     */
    private static void initSdk(Context context, String appId){
        try{
            if(!initialized) {
                adManager = TTAdSdk.init(context, buildConfig(context, appId));
                initialized = true;
            }
        }catch (Exception e){
        }
    }

    /**
     * Reads the static appId, so callers must set it first; unlike buildConfig, it takes the app
     * name from resources and allows landing pages on the lock screen.
     */
    private static TTAdManager initAdManager(Context context){
        TTAdSdk.init(context,new TTAdConfig.Builder()
                .appId(appId)
                .useTextureView(true) //使用TextureView控件播放视频
                .appName(context.getString(R.string.app_name))
                .titleBarTheme(1)
                .allowShowNotify(true) //是否允许sdk展示通知栏提示
                .allowShowPageWhenScreenLock(true) //是否在锁屏场景支持展示广告落地页
                .directDownloadNetworkType(4, 3)
                .supportMultiProcess(false) //是否支持多进程
                .build());
        adManager = TTAdSdk.getAdManager();
        // 动态申请权限
        adManager.requestPermissionIfNecessary(context);
        return adManager;
    }

    static TTAdManager getAdManager(Context context, String appId){
        // The outer check skips the lock on the common path; the inner check repeats the test
        // under the lock so two threads asking for a new id don't both run initAdManager.
        if(!initialized || !TextUtils.equals(appId, AdSdkHelper.appId) || adManager == null) {
            synchronized(AdSdkHelper.class) {
                if (!initialized || !TextUtils.equals(appId, AdSdkHelper.appId)) {
                    AdSdkHelper.appId = appId;
                    adManager = initAdManager(context);
                    initialized = true;
                }
            }
        }
        return adManager;
    }

    public static void initWithAppId(Context context, String appId){
        AdSdkHelper.appId = appId;
        initSdk(context, appId);
    }

}
