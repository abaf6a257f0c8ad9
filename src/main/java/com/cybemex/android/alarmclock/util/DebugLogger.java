/*
 * Logging hook whose printDebug ignores the message it receives.
 */
package com.cybemex.android.alarmclock.util;

public final class DebugLogger {

  public static void printDebug(String s) {
  }

}
