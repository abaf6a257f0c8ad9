/*
 * Shows toasts from any thread: the text is resolved on the caller's thread and a ToastTask is
 * posted to a Handler on the main looper. A null context falls back to
 * BaseApplication.getInstance(), and the toast is dropped when that is null too or the text is
 * empty. Every overload ends in one of the two showToastWithStyle methods, which take the toast
 * length from durationId.
 */
package com.obtara.android.framework.util;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.obtara.android.framework.BaseApplication;

public class ToastUtils {
  private static final int whiteColor = Color.parseColor("#ffffff");
  private static final int blackColor = Color.parseColor("#000000");
  private static int textColor = blackColor;
  private static int backgroundColor = whiteColor;

  /**
   * Bound to the main looper, so Toast.makeText runs on the UI thread whichever thread calls
   * showToast.
   */
  private static Handler mainHandler = new Handler(Looper.getMainLooper());

  public static void showToast(int strId) {
    showToast(null, strId);
  }

  public static void showToast(Context context, int strId) {
    showToastWithStyle(context, strId, 0, textColor, backgroundColor, -1);
  }

  public static void showToastWithStyle(Context context, int strId, int durationId, int textColor,
      int backgroundColor, int toastStyle) {
    // 0 and -1 mean no string; any other id is looked up in the context's resources before
    // posting.
    if (strId == 0 || strId == -1) {
      return;
    }
    if (context == null) {
      context = BaseApplication.getInstance();
    }
    if (context == null) {
      return;
    }
    String str = context.getResources().getString(strId);
    mainHandler.post(new ToastTask(context, str, durationId));
  }

  public static void showToast(Context context, String content) {
    showToastWithStyle(context, content, 0, textColor, backgroundColor, -1);
  }

  public static void showToastWithStyle(Context context, String content, int durationId,
      int textColor, int backgroundColor, int toastStyle) {
    if (TextUtils.isEmpty(content)) {
      return;
    }
    if (context == null) {
      context = BaseApplication.getInstance();
    }
    if (context == null) {
      return;
    }
    mainHandler.post(new ToastTask(context, content, durationId));
  }

  public static void showToast(String content) {
    showToast(null, content);
  }

  private static class ToastTask implements Runnable {
    private Context context;
    private String message;
    private int duration;

    public ToastTask(Context context, String message, int duration) {
      this.context = context;
      this.message = message;
      // 0 gives LENGTH_SHORT and any other value LENGTH_LONG, so 1 or -1 both show the long toast.
      if (duration == 0) {
        this.duration = Toast.LENGTH_SHORT;
      } else {
        this.duration = Toast.LENGTH_LONG;
      }
    }

    @Override public void run() {
      if (context != null && message != null) {
        Toast.makeText(context, message, duration).show();
      }
    }
  }
}
