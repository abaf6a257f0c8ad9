package com.cybemex.android.host.http;

import com.cybemex.android.host.R;
import com.obtara.android.framework.util.AppContextHolder;

/**
 * The app's own server. Its address is the setting R.string.server_host.
 */
public class HttpConstant {

    public static String getServerNetAddressHost() {
        return AppContextHolder.getApplication().getString(R.string.server_host);
    }
}
