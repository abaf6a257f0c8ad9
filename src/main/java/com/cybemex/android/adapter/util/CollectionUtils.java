/*
 * Emptiness check where a null collection also counts as empty.
 */
package com.cybemex.android.adapter.util;

import java.util.Collection;

public class CollectionUtils {

    public static <T> boolean isEmpty(Collection<T> coll) {
        return coll == null || coll.isEmpty();
    }
}
