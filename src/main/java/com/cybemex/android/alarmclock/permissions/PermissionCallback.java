package com.cybemex.android.alarmclock.permissions;

/**
 * The name some callers use for PermissionResultCallback.
 */
public interface PermissionCallback extends PermissionResultCallback {
}
