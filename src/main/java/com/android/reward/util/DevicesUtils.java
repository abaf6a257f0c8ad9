/*
 * Reads device facts for request parameters: the active connection type, the model name and the
 * Android ID. The connection type and Android ID fall back to an empty string where the system
 * gives nothing.
 */
package com.android.reward.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;

/**
 * The device facts the server's common parameters carry.
 */
public class DevicesUtils {

    private final Context context;

    private DevicesUtils(Context context) {
        // The application context is kept, so an Activity passed in is not held by this object.
        this.context = context.getApplicationContext();
    }

    public static DevicesUtils get(Context context) {
        return new DevicesUtils(context);
    }

    /** The connection kind: "wifi", "mobile" (or another type name), "" without one. */
    public String getApn() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // No connectivity service, no active network or no type name gives ""; otherwise the type
        // name is lowercased, e.g. "WIFI" becomes "wifi".
        return info == null || info.getTypeName() == null ? "" : info.getTypeName().toLowerCase();
    }

    public String getModel() {
        return Build.MODEL;
    }

    @SuppressLint("HardwareIds")
    public String getAndroidid() {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
