/*
 * Holds PopupParams, a plain holder for the Context it receives; CommonPopupWindow.Builder creates
 * one.
 */
package com.cybemex.android.alarmclock.widget;

import android.content.Context;

class PopupController {

    static class PopupParams {
        public Context context;

        public PopupParams(Context context) {
            this.context = context;
        }
    }
}
