/*
 * Dialog in the bottom transparent style. When keyListener is non-null, a back press calls it and
 * then dismisses the dialog. dismiss clears the listener, so later back presses use the default
 * Dialog handling.
 */
package com.cybemex.android.alarmclock.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;

import androidx.annotation.NonNull;

import com.cybemex.android.alarmclock.R;

public class LoadingDialog extends Dialog {

    private KeyListener keyListener;

    public LoadingDialog(Context context) {
        super(context, R.style.BottomDialogTransparentStyle);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        keyListener = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // Returning true consumes the back key, so the default cancel in super does not also run.
        if (keyListener != null && keyCode == KeyEvent.KEYCODE_BACK) {
            keyListener.onKey(keyCode, event);
            dismiss();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 键盘点击监听
     */
    public interface KeyListener {
        void onKey(int keyCode, KeyEvent event);
    }

    public static class Builder {

        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }


    }

}
