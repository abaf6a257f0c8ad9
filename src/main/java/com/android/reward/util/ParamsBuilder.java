package com.android.reward.util;

import android.util.Pair;

/**
 * The server's request envelope, the same as the host's
 * {@link com.cybemex.android.host.http.encryption.ParamsBuilder}: (check, (key, data)), all Strings.
 */
public class ParamsBuilder {

    @SuppressWarnings("rawtypes")
    public static Pair buildParams(String json) {
        return com.cybemex.android.host.http.encryption.ParamsBuilder.buildParams(json);
    }

    /**
     * The JSON payload of a reply, or null when its check fails.
     */
    public static String deconstruct(String check, String key, String result) {
        return com.cybemex.android.host.http.encryption.ParamsBuilder.deconstruct(check, key, result);
    }
}
