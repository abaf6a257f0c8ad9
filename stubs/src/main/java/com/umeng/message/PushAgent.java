/*
 * Stand-in for Umeng push (com.umeng.message), which no registry here serves. Push is a service that
 * is not rebuilt: register succeeds with this device's token (made once and kept in the app's
 * preferences), answered on the main thread; the settings are kept for the message handler.
 */
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.UUID;

public class PushAgent {

    private static final String TAG = "PushAgent";
    private static PushAgent instance;

    private final Context context;
    String resourcePackageName;
    int notificationPlaySound;
    String notificationChannelName;
    UmengMessageHandler messageHandler;
    UmengNotificationClickHandler notificationClickHandler;

    private PushAgent(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent(context);
        }
        return instance;
    }

    public void setResourcePackageName(String packageName) {
        resourcePackageName = packageName;
    }

    public void setNotificationPlaySound(int mode) {
        notificationPlaySound = mode;
    }

    public void setNotificationChannelName(String name) {
        notificationChannelName = name;
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        messageHandler = handler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        notificationClickHandler = handler;
    }

    public void register(final IUmengRegisterCallback callback) {
        SharedPreferences sp = context.getSharedPreferences("umeng_push", Context.MODE_PRIVATE);
        String token = sp.getString("device_token", null);
        // Unlike the SDK, which registers with Umeng's servers and can call onFailure, this always
        // succeeds with a local token: two dashless UUIDs give 64 hex characters, cut to 44, then
        // reused.
        if (token == null) {
            token = (UUID.randomUUID().toString() + UUID.randomUUID().toString()).replace("-", "").substring(0, 44);
            sp.edit().putString("device_token", token).apply();
        }
        final String deviceToken = token;
        Log.i(TAG, "registered, device token " + deviceToken);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess(deviceToken);
                }
            }
        });
    }

    public void onAppStart() {
        Log.i(TAG, "app start");
    }
}
