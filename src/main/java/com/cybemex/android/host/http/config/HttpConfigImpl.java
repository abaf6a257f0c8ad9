/*
 * Supplies the network layer's settings, mostly as fixed values. Two are looked up on each call:
 * the server host, read from the app's string resource through HttpConstant, and the debug flag,
 * read from AppContextHolder. All three timeouts share one constant.
 */
package com.cybemex.android.host.http.config;

import com.cybemex.android.host.http.HttpConstant;
import com.cybemex.android.http.config.HttpConfig;
import com.obtara.android.framework.util.AppContextHolder;

import java.util.List;

import okhttp3.Interceptor;
import retrofit2.Converter;

/**
 * The app's HTTP settings: its own server, 15 s timeouts, the default Gson converter.
 */
public class HttpConfigImpl implements HttpConfig {

    /**
     * Returned by connectTimeout, readTimeout and writeTimeout alike, so one edit changes all
     * three.
     */
    private static final long TIMEOUT_SECONDS = 15;

    @Override
    public List<Interceptor> getInterceptors() {
        // Null, not an empty list; how null is handled is up to the HttpConfig consumer.
        return null;
    }

    @Override
    public boolean isDebug() {
        return AppContextHolder.isDebugMode();
    }

    @Override
    public String getServerNetAddressHost() {
        return HttpConstant.getServerNetAddressHost();
    }

    @Override
    public long connectTimeout() {
        return TIMEOUT_SECONDS;
    }

    @Override
    public long readTimeout() {
        return TIMEOUT_SECONDS;
    }

    @Override
    public long writeTimeout() {
        return TIMEOUT_SECONDS;
    }

    @Override
    public Converter.Factory getConverter() {
        return null;
    }
}
