/*
 * Shows messages through one lazily created CustomToast shared by all calls. The resource-id
 * variants resolve their text through the Application.
 */
package com.cybemex.android.baseclocktool.util;

import android.annotation.SuppressLint;
import android.widget.Toast;

import com.cybemex.android.baseclocktool.widget.CustomToast;

public class ToastUtils {

    private static CustomToast toast;

    public static void showToast(int content) {
        showToastWithDuration(content, Toast.LENGTH_SHORT);
    }

    /**
     * 显示Toast
     * @param content content
     * @param duration 显示时间
     */
    public static void showToastWithDuration(int content, int duration) {
        showMessage(ApplicationHolder.getApplication().getString(content), duration);
    }

    /**
     * message显示
     * @param message message
     * @param duration duration
     */
    @SuppressLint("ShowToast")
    public static void showMessage(String message, int duration) {
        try {
            // Built once, with the first message and duration. Later calls only set the message,
            // and their duration argument is not passed on.
            if (toast == null) {
                toast = new CustomToast(ApplicationHolder.getApplication(), message, duration);
            }
            toast.setMessage(message);
            toast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
