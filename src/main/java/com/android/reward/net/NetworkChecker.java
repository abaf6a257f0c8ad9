/*
 * Answers a yes/no connectivity question from the active network's state, returning false when the
 * context, the system service or the active network is missing.
 */
package com.android.reward.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Whether the device has a connected network (needs ACCESS_NETWORK_STATE).
 */
public class NetworkChecker {

    public static boolean isConnected(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Gives the same answer as isConnected; both names run one check.
     */
    public static boolean isNetworkAvailable(Context context) {
        return isConnected(context);
    }
}
