/*
 * Turns request JSON into the parameter map sent over HTTP and supplies the common app and device
 * parameters attached to requests. encrypt either wraps the JSON into check, key and data entries
 * through ParamsBuilder or flattens it into plain key-value pairs, depending on
 * AppConfig.DEBUG_ENABLED. The common parameters are built once into a static JsonObject on first
 * use. After that they are handed out either as a deep copy or as a string map.
 */
package com.cybemex.android.host.http.helper;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Pair;

import com.cybemex.android.host.config.AppConfig;
import com.cybemex.android.host.http.encryption.ParamsBuilder;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.obtara.android.framework.util.AppContextHolder;
import com.obtara.android.framework.util.DeviceInfoUtils;
import com.obtara.android.framework.util.AppInfoUtils;

import java.util.HashMap;

/**
 * 加密http请求数据，提供公共请求参数
 *
 */

public class RequestSupport {

    /**
     * Lazily built cache of the common parameters, null until the first getPublicParams or
     * getPublicParamsMap call and then reused without being rebuilt, so device values read at that
     * moment stay fixed afterwards.
     */
    private static JsonObject mCommonParamJsonObject;

    /**
     * Returns a new map on each call; a null or empty json gives an empty map.
     */
    public static HashMap<String, String> encrypt(String json) {
        HashMap<String, String> lastParam = new HashMap<>();
        if(TextUtils.isEmpty(json)) {
            return lastParam;
        }
        if (AppConfig.DEBUG_ENABLED) {
            // ParamsBuilder returns the check value first and the key and data values as a nested
            // pair, which are unpacked into three fixed entries.
            Pair<String, Pair<String, String>> pair = ParamsBuilder.buildParams(json);
            String check = pair.first;
            String key = pair.second.first;
            String data = pair.second.second;
            lastParam.put("check", check);
            lastParam.put("key", key);
            lastParam.put("data", data);
        } else {
            try {
                Gson gson = new Gson();
                // The JSON must be an object whose values Gson can read as strings; if parsing
                // throws, the exception is caught and printed and the still-empty map is returned.
                HashMap<String, String> params = gson.fromJson(json, new TypeToken<HashMap<String, String>>() {
                }.getType());
                if (params != null) {
                    lastParam.putAll(params);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return lastParam;
    }

    public static JsonObject getPublicParams(Context context) {
        // The deep copy lets callers add request-specific fields without changing the shared
        // cache.
        return getPublicParamsJsonObject(context).deepCopy();
    }

    private static JsonObject getPublicParamsJsonObject(Context context) {
        // The context only matters on the first call; later calls return the cached object
        // whatever context is passed.
        if (mCommonParamJsonObject == null) {
            initCommonJsonObject(context);
        }
        return mCommonParamJsonObject;
    }

    public static HashMap<String, String> getPublicParamsMap(Context context) {
        Gson gson = new Gson();
        // Gson reads numeric properties such as osSdk and inAppid into their string form, so an
        // osSdk of 33 becomes "33" in the map.
        return gson.fromJson(getPublicParamsJsonObject(context), new TypeToken<HashMap<String, String>>() {
        }.getType());
    }

    private static void initCommonJsonObject(Context context) {
        // A null context falls back to the application held by AppContextHolder.
        context = context != null ? context : AppContextHolder.getApplication();
        mCommonParamJsonObject = new JsonObject();
        mCommonParamJsonObject.addProperty("appVersion", AppInfoUtils.getVersionName());                                    // app版本
        mCommonParamJsonObject.addProperty("appCode", AppInfoUtils.getVersionCode());                                       // 上线版本号
        mCommonParamJsonObject.addProperty("platform", "Android");                                           // 操作系统
        mCommonParamJsonObject.addProperty("osSdk", Build.VERSION.SDK_INT);                                  // 操作系统版本号
        mCommonParamJsonObject.addProperty("channel", AppInfoUtils.getChannel(context));                // 渠道号
        mCommonParamJsonObject.addProperty("packageName", context.getPackageName());                         // 包名
        mCommonParamJsonObject.addProperty("imei", DeviceInfoUtils.getImei(context));                    // imei
        mCommonParamJsonObject.addProperty("androidId", DeviceInfoUtils.getAndroidId(context));          // androidID
        mCommonParamJsonObject.addProperty("imsi", DeviceInfoUtils.getImsi(context));                    // IMSI
        mCommonParamJsonObject.addProperty("inAppid", 5);                   // 应用内appId，固定为5
    }
}
