/*
 * Its Builder creates a PopupController.PopupParams for the context and keeps no reference to it.
 */
package com.cybemex.android.alarmclock.widget;

import android.content.Context;

public class CommonPopupWindow {

    public static class Builder {

        public Builder(Context context) {
            new PopupController.PopupParams(context);
        }

    }
}
