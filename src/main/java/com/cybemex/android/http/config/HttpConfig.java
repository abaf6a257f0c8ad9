/*
 * Settings read by RetrofitManager. Timeouts are in seconds, and a value of zero or less keeps the
 * default. A non-null converter replaces Gson.
 */
package com.cybemex.android.http.config;

import java.util.List;

import okhttp3.Interceptor;

import retrofit2.Converter;

public interface HttpConfig {

    List<Interceptor> getInterceptors();

    boolean isDebug();

    String getServerNetAddressHost();

    long connectTimeout();

    long readTimeout();

    long writeTimeout();

    Converter.Factory getConverter();
}
