package com.cybemex.android.baseclocktool.widget;

import android.content.Context;
import android.widget.Toast;

/**
 * One Toast that is shown again with each new message.
 */
public class CustomToast {
    private final Toast toast;

    public CustomToast(Context context, String message, int duration) {
        toast = Toast.makeText(context, message, duration);
    }

    public void setMessage(String message) {
        toast.setText(message);
    }

    public void show() {
        toast.show();
    }
}
