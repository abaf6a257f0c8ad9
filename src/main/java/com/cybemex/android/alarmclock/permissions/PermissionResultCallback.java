/*
 * Listener told once per request whether the asked permissions were granted or denied.
 */
package com.cybemex.android.alarmclock.permissions;

import java.util.List;

/**
 * 权限申请回调
 */
public interface PermissionResultCallback {
    void onGranted(List<String> permissions);

    void onDenied(List<String> permissions);
}
