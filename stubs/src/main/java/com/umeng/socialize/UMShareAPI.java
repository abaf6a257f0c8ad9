/*
 * Stand-in for Umeng share (com.umeng.socialize), which no registry here serves. Share is a service
 * that is not rebuilt: no platform app answers through an activity result here, so results and
 * release are only written to the log.
 */
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.umeng.socialize.utils.ContextUtil;

public class UMShareAPI {

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        ContextUtil.setContext(context);
        return INSTANCE;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i("UMShareAPI", "activity result " + requestCode + " " + resultCode);
    }

    public void release() {
        Log.i("UMShareAPI", "release");
    }
}
