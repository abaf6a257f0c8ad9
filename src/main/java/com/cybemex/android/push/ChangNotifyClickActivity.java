/*
 * Handles a push notification opened through the push SDK's click activity. The message body is
 * parsed into a UMessage and given its id and task id; then, on the UI thread, its custom field is
 * passed to PushHelper.syncPushAccount and the screen closes.
 */
package com.cybemex.android.push;

import android.content.Intent;
import android.os.Bundle;

import com.umeng.message.UmengNotifyClickActivity;
import com.umeng.message.entity.UMessage;

import com.orhanobut.logger.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * UMeng 服务推送消息点击接收器
 */

public class ChangNotifyClickActivity extends UmengNotifyClickActivity {
    private static String TAG = ChangNotifyClickActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onMessage(Intent intent) {
        super.onMessage(intent);
        String messageBody = intent.getStringExtra("body");
        Logger.t(TAG).d("message_body: " + messageBody);

        UMessage message = null;
        try {
            // A malformed body is only printed; message stays null, and an empty string is passed
            // on in place of the custom field.
            message = new UMessage(new JSONObject(messageBody));
            message.message_id = intent.getStringExtra("id");
            message.task_id = intent.getStringExtra("task_id");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        final UMessage finalMessage = message;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                PushHelper.syncPushAccount(ChangNotifyClickActivity.this, finalMessage != null ? finalMessage.custom : "");
                // Finishes right after the hand-off, so this activity only forwards the click.
                finish();
            }
        });
    }
}
