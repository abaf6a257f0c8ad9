package com.obtara.android.framework.util;

import android.text.TextUtils;

import androidx.annotation.Nullable;

public class LogConfig {
  /**
   * A null or empty tag falls back to "LogUtil". Both adapters return isDebug, which is read once
   * here, so a later change to debug mode takes effect only after this runs again.
   */
  public static void initLogger(String logTag) {
    final boolean isDebug = AppContextHolder.isDebugMode();
    if (TextUtils.isEmpty(logTag)) {
      logTag = "LogUtil";
    }
    e.f.a.k.b formatBuilder = e.f.a.k.k();
    formatBuilder.d(false);
    formatBuilder.b(0);
    formatBuilder.c(7);
    formatBuilder.e(logTag);
    e.f.a.k formatStrategy = formatBuilder.a();
    e.f.a.i.a(new e.f.a.a(formatStrategy) {
      @Override
      public boolean b(int priority, @Nullable String tag) {
        return isDebug;
      }
    });

    e.f.a.b.b_2 tagBuilder = e.f.a.b.c();
    tagBuilder.b(logTag);
    e.f.a.b tagStrategy = tagBuilder.a();
    e.f.a.i.a(new e.f.a.c_2(tagStrategy) {
      @Override
      public boolean b(int priority, @Nullable String tag) {
        return isDebug;
      }
    });
  }
}
