/*
 * Adds one step to the base channel: activity results received by the host are passed through the
 * dispatcher to the Umeng share SDK bound to that activity.
 */
package com.seltarel.light2345.sharelib.channel.wx;

import android.app.Activity;
import android.content.Intent;

import com.seltarel.light2345.sharelib.bean.ShareObject;
import com.seltarel.light2345.sharelib.channel.ShareChannel;

public class WXChannel extends ShareChannel {

    public WXChannel(Activity activity, ShareObject shareObject) {

        super(activity, shareObject);
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {

        if (shareHelper != null) {
            shareHelper.handleActivityResult(activity, requestCode, resultCode, data);
        }
    }

}
