/*
 * Adjusts an activity's status bar through the ImmersionBar library and, in setDarkStatusBarIcons,
 * directly through the decor view's system UI visibility flags. Each method taking an activity
 * returns early when it is null. setLightStatusBar passes a fixed alpha of 0.2 to
 * setStatusBarLightMode, which hands mode and alpha to statusBarDarkFont before init applies the
 * settings.
 */
package com.obtara.android.framework.util;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Build;
import android.view.View;
import android.view.Window;

import com.gyf.barlibrary.ImmersionBar;

public class StatusBarUtils {

  public static void initStatusBar(Activity activity) {
    if (activity == null) {
      return;
    }

    // Only calls destroy on this activity's ImmersionBar; no bar settings are applied.
    ImmersionBar.with(activity).destroy();
  }

  public static boolean isImmersionSupported(Activity activity) {
    if (activity == null) {
      return false;
    }

    // Returns ImmersionBar's notch-screen check for the activity.
    return ImmersionBar.hasNotchScreen(activity);
  }

  /**
   * 设置状态栏字体深色浅色
   */
  public static void setLightStatusBar(Activity activity, boolean isLightMode) {
    if (activity == null){
      return;
    }

    setStatusBarLightMode(activity, isLightMode, 0.2f);
  }

  public static void setStatusBarLightMode(Activity activity, boolean isLightMode, float alphaIfNoSupport) {
    if (activity == null){
      return;
    }

    // Both branches call statusBarDarkFont with the same mode and alpha and end with init. Only the
    // isSupportStatusBarDarkFont() branch adds fitsSystemWindows(true) and statusBarColor("#FFFFFF") in between.
    if (ImmersionBar.isSupportStatusBarDarkFont()) {
      ImmersionBar statusBarWithFlymeOSSupport = ImmersionBar.with(activity);
      statusBarWithFlymeOSSupport.statusBarDarkFont(isLightMode, alphaIfNoSupport);
      statusBarWithFlymeOSSupport.fitsSystemWindows(true);
      statusBarWithFlymeOSSupport.statusBarColor("#FFFFFF");
      statusBarWithFlymeOSSupport.init();
    } else {
      ImmersionBar statusBarWithFlymeOSSupport = ImmersionBar.with(activity);
      statusBarWithFlymeOSSupport.statusBarDarkFont(isLightMode, alphaIfNoSupport);
      statusBarWithFlymeOSSupport.init();
    }
  }

  public static boolean isPortrait(){
    // Reads the application's current configuration, so AppContextHolder must already hold an
    // application.
    return AppContextHolder.getApplication().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
  }

  /**
   * 显示或隐藏系统栏
   */
  public static void setDarkStatusBarIcons(Activity activity, boolean isDarkMode) {
    if (activity == null) {
      return;
    }

    Window window = activity.getWindow();
    if (window == null) {
      return;
    }

    // This range is API levels 12 to 18; there true sets the flags to 0 and false sets the value
    // 8.
    if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.HONEYCOMB && android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT) {
      if (isDarkMode) {
        window.getDecorView().setSystemUiVisibility(0);
      } else {
        window.getDecorView().setSystemUiVisibility(8);
      }
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      // From KitKat on, false hides the status and navigation bars in sticky immersive mode, where
      // a swipe shows them briefly; true clears every flag so both bars show.
      int option = isDarkMode ? 0 :
          View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
              | View.SYSTEM_UI_FLAG_FULLSCREEN
              | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
      window.getDecorView().setSystemUiVisibility(option);
    }
  }
}
