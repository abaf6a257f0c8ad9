/*
 * Builds Retrofit RewardApi clients over one shared OkHttpClient and supplies the common device
 * and user parameters for requests. The static initializer sets 10-second timeouts and a network
 * interceptor that adds JSON headers, then builds the client once. createApi reuses a single
 * static Retrofit.Builder under a lock and appends a trailing slash to the base URL when it is
 * missing. getApi reads the base URL from HttpConstant on every call, so every call builds a new
 * Retrofit instance.
 */
package com.android.reward.net;

import android.text.TextUtils;

import com.android.reward.dao.AppUser;
import com.android.reward.dao.RewardDbHelperImpl;
import com.android.reward.util.ConfigInit;
import com.android.reward.util.DevicesUtils;
import com.android.reward.util.EnvironmentUtil;
import com.cybemex.android.host.http.HttpConstant;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * @description API客户端
 */
public class ApiClient {
    /**
     * Holds the API from the most recent createApi call. It is replaced on each call and is
     * written only inside the lock.
     */
    private static RewardApi apiService;

    /**
     * Guards retrofitBuilder, whose client, base URL and factories are changed on every createApi
     * call.
     */
    protected static final Object lock = new Object();


    /**
     * 设置请求头拦截器
     */
    static Interceptor headerInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            // Because this runs as a network interceptor, the headers go on each request OkHttp
            // actually sends.
            Request request = chain.request()
                    .newBuilder()
                    .addHeader("Connection", "close")
                    .addHeader("Accept", "application/json")
                    .addHeader("Content-Type", "application/json; charset=utf-8")
                    .build();
            return chain.proceed(request);
        }
    };

    private static OkHttpClient.Builder clientBuilder = new OkHttpClient().newBuilder();
    private static OkHttpClient okHttpClient;


    static {
        clientBuilder.readTimeout(10, TimeUnit.SECONDS);
        clientBuilder.writeTimeout(10, TimeUnit.SECONDS);
        clientBuilder.connectTimeout(10, TimeUnit.SECONDS);
        clientBuilder.addNetworkInterceptor(headerInterceptor);

        // The client is built once here, so later changes to clientBuilder do not reach
        // okHttpClient.
        okHttpClient = clientBuilder.build();

        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        gsonBuilder.create();
    }

    /**
     * Shared by all createApi calls, which is why building happens under the lock.
     */
    private static Retrofit.Builder retrofitBuilder = new Retrofit.Builder();

    public static ApiClient getInstance() {
        return ClientHolder.instance;
    }

    private ApiClient() {

    }

    /**
     * Class loading creates the instance once, on the first getInstance call.
     */
    private static final class ClientHolder {
        private static final ApiClient instance = new ApiClient();
    }

    private boolean endsWithSlash(String baseUrl) {
        String value = null;
        if (TextUtils.isEmpty(baseUrl)) {
            return false;
        }
        value = String.valueOf(baseUrl.toCharArray()[baseUrl.length() - 1]);
        if ("/".equals(value)) {
            return true;
        }
        return false;
    }

    /**
     * 获取默认参数
     */
    public static Map<String, String> getCommonParams() {
        // A new map is built on each call, so the device lookup and the database query for the
        // stored user run every time.
        Map<String, String> map = new HashMap<>();
        DevicesUtils devicesUtils = DevicesUtils.get(ConfigInit.getApplication());
        AppUser appUser = new RewardDbHelperImpl().queryAppUser();
        map.put("apn", devicesUtils.getApn());
        map.put("model", devicesUtils.getModel());
        //应用版本号
        map.put("versionName", EnvironmentUtil.getAppVersionName(ConfigInit.getApplication()));
        //版本代码
        map.put("versionCode", EnvironmentUtil.getAppVersionCode(ConfigInit.getApplication())+"");
        map.put("androidId", devicesUtils.getAndroidid());
        map.put("packageName", ConfigInit.getApplication().getPackageName());
        map.put("inAppid", "5");

        // With no stored user, a constant userId is sent in place of an openId.
        if (appUser == null) {
            map.put("userId", "youke666888");
        } else {
            map.put("userId", appUser.getOpenId());
        }
        return map;
    }


    /**
     * 获取RewardApi
     */
    public RewardApi getApi() {
        String baseUrl = HttpConstant.getServerNetAddressHost();
        return createApi(baseUrl);
    }

    public RewardApi createApi(String biaseUrl) {
        // For a null or empty URL, endsWithSlash returns false, so a slash is still appended.
        boolean needAddSlash = !endsWithSlash(biaseUrl);
        Retrofit retrofit = null;
        synchronized (lock) {
            retrofit = retrofitBuilder
                    .client(okHttpClient)
                    .baseUrl(biaseUrl + (needAddSlash ? "/" : ""))
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
            // Each call creates a new proxy and replaces the cached apiService.
            apiService = retrofit.create(RewardApi.class);
            return apiService;
        }
    }

}
