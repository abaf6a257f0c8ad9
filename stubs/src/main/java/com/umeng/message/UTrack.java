/*
 * Stand-in for Umeng push (com.umeng.message), which no registry here serves: message tracking,
 * written to the log.
 */
package com.umeng.message;

import android.content.Context;
import android.util.Log;

import com.umeng.message.entity.UMessage;

public class UTrack {

    private static final UTrack INSTANCE = new UTrack();

    public static UTrack getInstance(Context context) {
        return INSTANCE;
    }

    public void trackMsgClick(UMessage msg) {
        Log.i("UTrack", "message click " + (msg == null ? null : msg.message_id));
    }
}
