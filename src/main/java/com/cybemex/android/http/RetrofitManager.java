/*
 * Keeps one Retrofit setup for the whole process. setConfig stores an HttpConfig and builds a
 * shared OkHttpClient, a Gson with a fixed date format and a Retrofit.Builder. create and
 * createService then turn a service interface into a Retrofit proxy bound to a base URL. Every
 * request passes through a body-logging interceptor in debug mode, the configured interceptors and
 * a network interceptor that adds a Connection header. The shared builder is only used under lock.
 */
package com.cybemex.android.http;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.cybemex.android.http.config.HttpConfig;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.util.Collection;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Process-wide singleton. setConfig must run before createService or create, because the client,
 * Gson and builder are only built there.
 */
public class RetrofitManager {
    /**
     * If the holder already has an instance, an exception is created, caught and printed, but
     * construction still goes ahead.
     */
    private RetrofitManager() {
        if (SingletonHolder.instance != null) {
            try {
                throw new IllegalAccessException("非法反射构造函数");
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    public static RetrofitManager getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Holder idiom: the instance is created when this class is first loaded, on the first
     * getInstance call, and JVM class initialisation makes that happen once.
     */
    private static final class SingletonHolder {
        private static final RetrofitManager instance = new RetrofitManager();
    }

    // config
    private HttpConfig config;
    // lock to ensure thread safe
    protected final Object lock = new Object();

    /**
     * Built by initClient and reused by every createService call. The builder is mutable, so it is
     * only touched inside the lock.
     */
    private Retrofit.Builder retrofitBuilder;
    private OkHttpClient okHttpClient;
    private Gson gson;

    private boolean hasTrailingSlash(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String rootHostLast = String.valueOf(url.toCharArray()[(url.length() - 1)]);
        boolean isLast = false;
        if ("/".equals(rootHostLast)) {
            isLast = true;
        }
        return isLast;
    }

    /**
     * Application interceptors run in the order they are added: logging first, then the configured
     * ones in list order. The header interceptor is a network interceptor, so it runs after them,
     * nearer the wire. A timeout of zero or less keeps OkHttp's default. Retries on connection
     * failure are turned off, so a failed connection reaches the callback.
     */
    private void initClient() {
        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient().newBuilder();
        if (config.isDebug()) {
            // the logging interceptor is created and attached to the client
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            okHttpClientBuilder.addInterceptor(logging);
        }
        if (!isNullOrEmpty(config.getInterceptors())) {
            for (Interceptor interceptor : config.getInterceptors()) {
                okHttpClientBuilder.addInterceptor(interceptor);
            }
        }
        okHttpClientBuilder.retryOnConnectionFailure(false);
        if (config.connectTimeout() > 0) {
            okHttpClientBuilder.connectTimeout(config.connectTimeout(), TimeUnit.SECONDS);
        }
        if (config.readTimeout() > 0) {
            okHttpClientBuilder.readTimeout(config.readTimeout(), TimeUnit.SECONDS);
        }
        if (config.writeTimeout() > 0) {
            okHttpClientBuilder.writeTimeout(config.writeTimeout(), TimeUnit.SECONDS);
        }
    // close the connection after each request
        okHttpClientBuilder.addNetworkInterceptor(headerInterceptor);
        okHttpClient = okHttpClientBuilder.build();

        // Date fields are read and written in this pattern; the T and Z are matched as literal
        // text, not as a time zone.
        gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").create();

        retrofitBuilder = new Retrofit.Builder();
    }

    // 创建 headerInterceptor
    Interceptor headerInterceptor = new Interceptor() {
        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {

            Request request = chain.request();
            Request.Builder builder = request.newBuilder();
            builder.addHeader("Connection", "close");
            request = builder.build();
            return chain.proceed(request);
        }
    };

    private <T> boolean isNullOrEmpty(Collection<T> collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * Uses the host from the config, so setConfig must already have run.
     */
    public <T> T create(@NonNull Class<T> serviceClass) {
        return createService(serviceClass, config.getServerNetAddressHost());
    }

    public <T> T createService(@NonNull Class<T> serviceClass, String remoteUrl) {
boolean hasSlash = hasTrailingSlash(remoteUrl);
        synchronized (lock) {
            Retrofit retrofit = retrofitBuilder.client(okHttpClient)
                    .baseUrl(remoteUrl + (hasSlash ? "" : "/"))
                    .addConverterFactory(config.getConverter() != null ? config.getConverter() : GsonConverterFactory.create(gson))
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
            return retrofit.create(serviceClass);
        }
    }

    /**
     * Calling this again replaces the config and rebuilds the client, Gson and builder. Services
     * created earlier keep their old client.
     */
    public void setConfig(@NonNull HttpConfig httpConfig) {
        if (httpConfig == null) {
            throw new NullPointerException("IHttpConfig must be not null!");
        }
        this.config = httpConfig;
        initClient();
    }
}
