package com.cybemex.android.baseclocktool.util;

import android.util.Pair;

import java.util.HashMap;
import java.util.Map;

public class MapUtils {

    /**
     * 将Pair对象构成的数组 转变为Map
     * @param entries 数组
     * @param <A> key
     * @param <B> value
     * @return map
     */
    public static <A, B> Map<A, B> pairsToMap(Pair<A, B>... entries) {
        // A later pair with the same key overwrites an earlier one. For example, (a,1) and (a,2)
        // give {a=2}.
        Map<A, B> map = new HashMap<>(entries.length);
        if (entries != null && entries.length > 0) {
            for (Pair<A, B> entry : entries) {
                map.put(entry.first, entry.second);
            }
        }
        return map;
    }
}
