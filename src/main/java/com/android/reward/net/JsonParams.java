/*
 * Merges the common request parameters from ApiClient with the caller's parameters into one
 * JSONObject.
 */
package com.android.reward.net;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用于将map封装，做为参数使用
 */
public class JsonParams {

    public static JSONObject buildJsonParams(Map<String, ?> params) {
        JSONObject jsonObject;
        jsonObject = new JSONObject();
        try {
            Map<String, String> commonParams = ApiClient.getCommonParams();
            for (String s : commonParams.keySet()) {
                jsonObject.put(s, commonParams.get(s));
            }
            // Caller entries are added after the common ones, so a duplicate key such as userId
            // replaces the common value.
            for (String s : params.keySet()) {
                jsonObject.put(s, params.get(s));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}
