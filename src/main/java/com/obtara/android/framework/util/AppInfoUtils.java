/*
 * Reads facts about installed packages from PackageManager: the running app's manifest meta-data
 * and the version code and name of any package. Lookups never throw to callers; failures become an
 * empty string, null or 0. getVersionCode and getVersionName take the application from
 * AppContextHolder and go through getVersionInfo, so that holder must already hold an application
 * when they are called.
 */
package com.obtara.android.framework.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;

public class AppInfoUtils {
  public static String getChannel(Context context) {
    return getMetaData(context, "UMENG_CHANNEL");
  }

  /**
   * Returns "" for a null context, an empty key, a failed lookup or an absent key. A string value
   * comes back as is; otherwise the value is read as an int, so a meta-data value of 42 declared
   * as a number comes back as "42", and a value of another type reads as "0".
   */
  public static String getMetaData(Context context, String key) {
    if (context == null || TextUtils.isEmpty(key)) {
      return "";
    }

    ApplicationInfo appInfo = null;
    try {
      appInfo = context.getPackageManager()
          .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
      if (null == appInfo) {
        return "";
      }
    } catch (Exception e) {
      return "";
    }

    if (null == appInfo.metaData || !appInfo.metaData.containsKey(key)) {
      return "";
    }

    String value = appInfo.metaData.getString(key);
    if (!TextUtils.isEmpty(value)) {
      return value;
    }

    return appInfo.metaData.getInt(key) + "";
  }

  /**
   * Returns null when the package can't be found or PackageManager is null; the exception is only
   * printed, never rethrown.
   */
  public static Pair<Integer, String> getVersionInfo(@NonNull Context context, String packName) {
    PackageInfo pinfo = null;
    try {
      PackageManager pm = context.getPackageManager();
      if (null != pm) {
        pinfo = pm.getPackageInfo(packName, 0);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    if (null != pinfo) {
      return Pair.create(pinfo.versionCode, pinfo.versionName);
    }
    return null;
  }

  public static int getVersionCode() {
    Context context = AppContextHolder.getApplication();
    Pair<Integer, String> info = getVersionInfo(context, context.getPackageName());
    return null == info ? 0 : info.first;
  }

  public static String getVersionName() {
    Context context = AppContextHolder.getApplication();
    Pair<Integer,String> versionInfo = getVersionInfo(context, context.getPackageName());
    return null == versionInfo ? "" : versionInfo.second;
  }
}
