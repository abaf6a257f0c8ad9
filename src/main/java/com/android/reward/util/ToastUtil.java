package com.android.reward.util;

import com.obtara.android.framework.util.ToastUtils;

/**
 * Toasts from any thread: the framework's ToastUtils, which posts them to the main thread.
 */
public class ToastUtil {

    public static void showToast(String message) {
        ToastUtils.showToast(message);
    }

    public static void showToast(int resId) {
        ToastUtils.showToast(resId);
    }
}
