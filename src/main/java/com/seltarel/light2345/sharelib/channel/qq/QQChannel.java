/*
 * Differs from the base channel only by forwarding the host activity's results to its dispatcher,
 * which hands them to the Umeng share SDK instance for that activity.
 */
package com.seltarel.light2345.sharelib.channel.qq;

import android.app.Activity;
import android.content.Intent;

import com.seltarel.light2345.sharelib.bean.ShareObject;
import com.seltarel.light2345.sharelib.channel.ShareChannel;

public class QQChannel extends ShareChannel {

    public QQChannel(Activity activity, ShareObject shareObject) {

        super(activity, shareObject);
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {

        if (shareHelper != null) {
            shareHelper.handleActivityResult(activity, requestCode, resultCode, data);
        }
    }

}
