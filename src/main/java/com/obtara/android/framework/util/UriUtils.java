/*
 * Appends one encoded query parameter to a URL with Uri.Builder, returning the input unchanged
 * when any argument is empty or building fails.
 */
package com.obtara.android.framework.util;

import android.net.Uri;
import android.text.TextUtils;

public class UriUtils {

  public static String appendQueryParameter(String url, String key, String value) {
    if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value) || TextUtils.isEmpty(url)) {
      return url;
    }

    try {
      return buildUrlWithParameter(url, key, value);
    } catch (Exception e) {
      e.printStackTrace();
    }

    return url;
  }

  private static String buildUrlWithParameter(String url, String key, String value) {
    Uri uri = Uri.parse(url);
    Uri.Builder builder = uri.buildUpon();
    // Pairs already in the query are kept: a=1 becomes a=1&b=2 for key b and value 2.
    builder.appendQueryParameter(key, value);
    return builder.toString();
  }

}
