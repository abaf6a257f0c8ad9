/*
 * Static entry point for runtime permission requests. request stores one callback in a shared
 * static field and reports success at once when nothing is missing; otherwise it starts
 * PermissionsManageActivity, which reports back later through notifyGranted or notifyDenied. Each
 * notify method calls the stored callback at most once and then clears it, so a newer request
 * replaces any callback still waiting. getDeniedPermissions filters names through EasyPermissions,
 * and getPermissionLabelRes maps a name to a display string for the settings dialog.
 */
package com.cybemex.android.alarmclock.permissions;

import android.Manifest;
import android.content.Context;

import com.cybemex.android.alarmclock.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class PermissionHelper {
    /**
     * Shared by every caller: only the latest request's callback is kept, and it is reset to null
     * after one notification.
     */
    public static PermissionResultCallback callback;

    public static void request(Context context, boolean showSettingDialog, PermissionResultCallback callback, String... permissions) {
        // Stored before the check so that the immediate-grant path below can reach the callback.
        PermissionHelper.callback = callback;
        if (hasAllPermissions(context, permissions)) {
            // The full requested list is reported here, the same list the activity reports when
            // everything ends up granted.
            notifyGranted(Arrays.asList(permissions));
            return;
        }
        PermissionsManageActivity.start(context, showSettingDialog, permissions);
    }

    public static void notifyDenied(List<String> deniedPermissions) {
        if (callback != null) {
            callback.onDenied(deniedPermissions);
        }
        callback = null;
    }

    public static void notifyGranted(List<String> grantedPermissions) {
        if (callback != null) {
            callback.onGranted(grantedPermissions);
        }
        callback = null;
    }

    /**
     * Returns the names that EasyPermissions reports as not held, in input order.
     */
    public static List<String> getDeniedPermissions(Context context, String... permissions) {
        List<String> deniedList = new ArrayList<>();
        for (String permission : permissions) {
            // Null or blank names are skipped and never count as denied. For example, {CAMERA, ""}
            // with camera granted yields an empty list.
            if (permission == null || permission.trim().length() == 0) {
                continue;
            }
            if (!EasyPermissions.hasPermissions(context, permission)) {
                deniedList.add(permission);
            }
        }
        return deniedList;
    }

    public static boolean hasAllPermissions(Context context, String... permissions) {
        // Also true for an empty argument list, so a request with no names succeeds immediately.
        return getDeniedPermissions(context, permissions).size() == 0;
    }

    /**
     * Returns -1 for any name not listed here; the settings dialog leaves such names out of its
     * text.
     */
    public static int getPermissionLabelRes(String permission) {
        switch (permission) {
            case Manifest.permission.CAMERA:
                return R.string.permission_camera;
            case Manifest.permission.READ_CONTACTS:
                return R.string.permission_contact;
            case Manifest.permission.ACCESS_FINE_LOCATION:
                return R.string.permission_location;
            case Manifest.permission.RECORD_AUDIO:
                return R.string.permission_microphone;
            case Manifest.permission.CALL_PHONE:
                return R.string.permission_phone;
            case Manifest.permission.SEND_SMS:
                return R.string.permission_sms;
            case Manifest.permission.BODY_SENSORS:
                return R.string.permission_sensors;
            case Manifest.permission.READ_EXTERNAL_STORAGE:
                return R.string.permission_storage;
            case Manifest.permission.READ_PHONE_STATE:
                return R.string.permission_phone_state;
            case Manifest.permission.ACCESS_NOTIFICATION_POLICY:
                return R.string.permission_notification_policy;
            case Manifest.permission.READ_CALENDAR:
                return R.string.permission_calendar;
            default:
                return -1;
        }
    }
}
