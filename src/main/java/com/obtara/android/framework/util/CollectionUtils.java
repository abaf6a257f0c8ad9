/*
 * Null-safe emptiness test: a null collection counts as empty.
 */
package com.obtara.android.framework.util;

import java.util.Collection;

/**
 * 集合的工具方法
 */

public class CollectionUtils {

  public static <T> boolean isEmpty(Collection<T> collection) {
    return null == collection || collection.isEmpty();
  }

}
