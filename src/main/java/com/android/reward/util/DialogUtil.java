package com.android.reward.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * A tip dialog showing the given content; okBtn and detailBtn close it.
 */
public class DialogUtil {

    /**
     * @param style 1: the content in the middle of the screen over a dimmed background (the only
     *              kind the app shows)
     */
    public static Dialog showTips(Activity activity, View content, View okBtn, View detailBtn,
                                  DialogInterface.OnDismissListener onDismissListener, int style) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnDismissListener(onDismissListener);
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        };
        if (okBtn != null) {
            okBtn.setOnClickListener(close);
        }
        if (detailBtn != null) {
            detailBtn.setOnClickListener(close);
        }
        if (ContextUtils.checkContext(activity)) {
            dialog.show();
        }
        return dialog;
    }
}
