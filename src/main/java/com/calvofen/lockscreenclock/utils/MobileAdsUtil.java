package com.calvofen.lockscreenclock.utils;

import com.android.ttlib.AdSdkHelper;
import com.obtara.android.framework.util.AppContextHolder;

/**
 * 广告SDK初始化: starts the ad SDK once with the app id the ad slots use, so the first ad request
 * finds the manager ready.
 */
public class MobileAdsUtil {

    public static void init() {
        AdSdkHelper.initWithAppId(AppContextHolder.getApplication(), "YOUR_APP_ID");
    }
}
