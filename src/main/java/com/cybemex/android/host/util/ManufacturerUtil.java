/*
 * Reports whether the app's channel string is exactly "huawei" or "HUAWEI"; "Huawei" gives false.
 * The value is cached in a static field, though an empty channel is read again on each call.
 */
package com.cybemex.android.host.util;

import android.text.TextUtils;

import com.obtara.android.framework.util.AppContextHolder;
import com.obtara.android.framework.util.AppInfoUtils;

/**
 * @ClassName: ManufacturerUtil
 */

public class ManufacturerUtil {
    private static String manufacturer;

    public static boolean isHuawei() {
        if (TextUtils.isEmpty(manufacturer)) {
            manufacturer = AppInfoUtils.getChannel(AppContextHolder.getApplication());
        }
        return TextUtils.equals("huawei", manufacturer) || TextUtils.equals("huawei".toUpperCase(), manufacturer);
    }
}
