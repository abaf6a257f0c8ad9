/*
 * Sets up the global Logger with two adapters: one prints to Logcat in the pretty format without
 * thread info and one writes CSV lines to disk, both tagged with logTag, or "LogUtil" when it is
 * empty. Both gate output on AppContextHolder.isDebugMode(), read once at the start, so switching
 * debug mode later changes nothing. Each call registers two more adapters.
 */
package com.obtara.android.framework.util;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.CsvFormatStrategy;
import com.orhanobut.logger.DiskLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;

public class LogConfig {
  public static void initLogger(String logTag) {
    final boolean isDebug = AppContextHolder.isDebugMode();
    if (TextUtils.isEmpty(logTag)) {
      logTag = "LogUtil";
    }
    PrettyFormatStrategy.Builder formatBuilder = PrettyFormatStrategy.newBuilder();
    formatBuilder.showThreadInfo(false);
    formatBuilder.methodCount(0);
    formatBuilder.methodOffset(7);
    formatBuilder.tag(logTag);
    PrettyFormatStrategy formatStrategy = formatBuilder.build();
    Logger.addLogAdapter(new AndroidLogAdapter(formatStrategy) {
      @Override
      public boolean isLoggable(int priority, @Nullable String tag) {
        return isDebug;
      }
    });

    CsvFormatStrategy.Builder tagBuilder = CsvFormatStrategy.newBuilder();
    tagBuilder.tag(logTag);
    CsvFormatStrategy tagStrategy = tagBuilder.build();
    Logger.addLogAdapter(new DiskLogAdapter(tagStrategy) {
      @Override
      public boolean isLoggable(int priority, @Nullable String tag) {
        return isDebug;
      }
    });
  }
}
