/*
 * Wraps resource lookups. Most methods go through the application from AppContextHolder, while
 * name-based id lookups use the Context passed in.
 */
package com.cybemex.android.host.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.obtara.android.framework.util.AppContextHolder;

/**
 * @ClassName: ResourceUtil
 */

public class ResourceUtil {
    /**
     * Each item of the typed array is read as a resource reference, and an item that is not a
     * reference gives 0. The array is recycled after copying, so it cannot be read again.
     */
    public static int[] getArrayId(int id) {
        TypedArray ta = AppContextHolder.getApplication().getResources().obtainTypedArray(id);
        int len = ta.length();
        int[] resId = new int[len];
        for (int i = 0; i < len; i++) {
            resId[i] = ta.getResourceId(i, 0);
        }
        ta.recycle();
        return resId;
    }

    public static int getColor(int resId) {
        return ContextCompat.getColor(AppContextHolder.getApplication(), resId);
    }

    public static float getDimension(int resId) {
        return AppContextHolder.getApplication().getResources().getDimension(resId);
    }

    public static Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(AppContextHolder.getApplication(), resId);
    }

    public static int getMipmapResourceId(Context context, String resourceName) {
        return getResourceId(context, resourceName, "mipmap");
    }

    public static int getRawResourceId(Context context, String resourceName) {
        return getResourceId(context, resourceName, "raw");
    }

    /**
     * Returns 0 for a null context or an empty name or type, and getIdentifier also returns 0 when
     * nothing matches, so callers must treat 0 as not found.
     */
    public static int getResourceId(Context context, String resourceName, String defType) {
        if (context == null || TextUtils.isEmpty(resourceName) || TextUtils.isEmpty(defType)) {
            return 0;
        }
        return context.getResources().getIdentifier(resourceName, defType, context.getPackageName());
    }

    public static String getString(int id) {
        return AppContextHolder.getApplication().getResources().getString(id);
    }

    public static String[] getStringArray(int id) {
        return AppContextHolder.getApplication().getResources().getStringArray(id);
    }
}
