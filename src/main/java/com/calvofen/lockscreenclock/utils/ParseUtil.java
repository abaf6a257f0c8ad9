package com.calvofen.lockscreenclock.utils;

import android.app.Application;

import com.calvofen.lockscreenclock.R;
import com.cybemex.android.host.http.HttpConstant;
import com.parse.Parse;

/**
 * Parse初始化: the remote app config (GlobalConfigManager.fetchAppConfig) is queried from the Parse
 * server under the app's own server host (the setting server_host, path parse/).
 */
public class ParseUtil {

    public static void init(Application application) {
        Parse.initialize(new Parse.Configuration.Builder(application)
                .applicationId(application.getString(R.string.parse_app_id))
                .server(HttpConstant.getServerNetAddressHost() + "parse/")
                .build());
    }
}
