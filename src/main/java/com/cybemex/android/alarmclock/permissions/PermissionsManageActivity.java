/*
 * Hosts the system permission prompt for PermissionHelper. start packs the permission names and a
 * settings-dialog flag into an Intent, and initData reads them back and requests only those still
 * missing. permissions keeps the full requested set, which is reported on success.
 * pendingPermissions narrows to the names still outstanding and is reported on denial. A denial
 * either ends the activity with notifyDenied, or shows the app settings dialog when the flag is
 * set or a permission is permanently denied; in that case the check made on return from settings
 * decides the final notification.
 */
package com.cybemex.android.alarmclock.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.cybemex.android.alarmclock.R;
import com.cybemex.android.alarmclock.base.BaseAppCompatActivity;
import com.cybemex.android.baseclocktool.base.BasePresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

/**
 * 申请权限
 */
public class PermissionsManageActivity extends BaseAppCompatActivity implements EasyPermissions.PermissionCallbacks, EasyPermissions.RationaleCallbacks {
    /**
     * Full list from the Intent; this whole list is what onGranted receives.
     */
    private String[] permissions;
    /**
     * Names not yet granted. Requests with code 1 use this array, and partial grants shrink it.
     */
    private String[] pendingPermissions;
    /**
     * Reading the Intent defaults this to true when the extra is absent, but launch always writes
     * it.
     */
    private boolean showSettingDialog = false;

    /**
     * Lists match when they have equal size and every element of list1 is contained in list2, so
     * order is ignored. For example, [CAMERA, SEND_SMS] matches [SEND_SMS, CAMERA].
     */
    public static boolean isSameList(List list1, List list2) {
        if (list1 == null && list2 == null) {
            return true;
        }

        if ((list1 == null && list2 != null)
                || list1 != null && list2 == null) {
            return false;
        }

        if (list1 == list2) {
            return true;
        }

        if (list1.size() != list2.size()) {
            return false;
        }

        for (Object aList1 : list1) {
            if (!list2.contains(aList1)) {
                return false;
            }
        }
        return true;
    }

    /**
     * A null context is ignored, so no activity starts and no callback fires.
     */
    public static void start(Context context, boolean showSettingDialog, String... permissions) {
        if (context == null) {
            return;
        }
        launch(context, showSettingDialog, -1, permissions);
    }

    /**
     * Reads the extras written by launch, using the same key strings, and closes the activity when
     * no names arrive.
     */
    private void initPresenter() {
        Intent intent = getIntent();
        if (intent == null) {
            finishWithoutTransition();
            return;
        }
        permissions = intent.getStringArrayExtra("extra_key_permissions");
        showSettingDialog = intent.getBooleanExtra("extra_key_show_open_setting_dialog", true);
        if (permissions == null || permissions.length == 0) {
            finishWithoutTransition();
        }
    }

    /**
     * Only missing names go to the system prompt. If none are missing, the full list is reported
     * and the activity closes at once.
     */
    private void requestPermissions() {
        List<String> deniedPermissionList = PermissionHelper.getDeniedPermissions(this, permissions);
        if (deniedPermissionList.size() == 0) {
            notifyGranted(Arrays.asList(permissions));
            finishWithoutTransition();
            return;
        }
        pendingPermissions = new String[deniedPermissionList.size()];
        deniedPermissionList.toArray(pendingPermissions);
        // Request code 1 here must match the code checked in onPermissionsGranted and reused in
        // onRationaleAccepted.
        EasyPermissions.requestPermissions(new PermissionRequest.Builder(this, 1, pendingPermissions).build());
    }

    /**
     * Builds the settings-dialog message from the labels of names that are still not held and have
     * a known label resource.
     */
    private void showAppSettingsDialog(List<String> deniedPermissions) {
        StringBuilder permissionLabels = new StringBuilder();
        for (String permission : deniedPermissions) {
            if (!EasyPermissions.hasPermissions(this, permission)) {
                int permissionLabelRes = PermissionHelper.getPermissionLabelRes(permission);
                if (permissionLabelRes != -1) {
                    permissionLabels.append(getResources().getString(permissionLabelRes));
                    // Each label is followed by "、". For example, CAMERA and RECORD_AUDIO give
                    // "label1、label2、", and the trailing mark is cut below.
                    permissionLabels.append("、");
                }
            }
        }
        // Fallback text used when no label was collected.
        String permissionLabelText = "必要";
        if (permissionLabels.toString().trim().length() > 0) {
            // Removes the last character, which is the trailing "、".
            permissionLabelText = permissionLabels.substring(0, permissionLabels.length() - 1);
        }
        String settingDialogContent = getResources().getString(R.string.permission_setting_desc, permissionLabelText);
        new AppSettingsDialog
                .Builder(this)
                .setRationale(settingDialogContent)
                .setTitle(R.string.permission_setting_title)
                .setNegativeButton(R.string.common_cancel)
                .setPositiveButton(R.string.settings_title)
                .build()
                .show();
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a non-Activity context such as a service start this screen. An
     * Activity caller also gets its opening animation suppressed.
     */
    private static void launch(Context context, boolean showSettingDialog, int requestCode, String... permissions) {
        Intent intent = new Intent(context, PermissionsManageActivity.class);
        intent.putExtra("extra_key_permissions", permissions);
        intent.putExtra("extra_key_show_open_setting_dialog", showSettingDialog);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(0, 0);
        }
    }

    /**
     * initPresenter must run first, because requestPermissions reads the permissions field it
     * fills.
     */
    private void init() {
        initPresenter();
        requestPermissions();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_permissions_manage;
    }

    @Override
    protected boolean isUseBaseLayout() {
        return false;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        init();
    }

    /**
     * When all pending names are granted, the full original list is reported. For a partial grant,
     * the granted names are removed from pending, so the denial handling that follows sees only
     * the leftovers. For example, pending [CAMERA, SEND_SMS] with perms [CAMERA] leaves
     * [SEND_SMS].
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        if (requestCode == 1) {
            List<String> pendingList = new ArrayList<>();
            Collections.addAll(pendingList, pendingPermissions);
            if (isSameList(pendingList, perms)) {
                notifyGranted(Arrays.asList(permissions));
                finishWithoutTransition();
            } else {
                List<String> grantedList = new ArrayList<>();
                grantedList.addAll(perms);
                pendingList.removeAll(grantedList);
                pendingPermissions = pendingList.toArray(new String[pendingList.size()]);
            }
        }
    }

    /**
     * Called after finish so the closing animation is replaced by none.
     */
    public void finishWithoutTransition() {
        finish();
        overridePendingTransition(0, 0);
    }

    /**
     * Forwards to the static helper, which consumes and clears the shared callback.
     */
    public void notifyDenied(List<String> permissions) {
        PermissionHelper.notifyDenied(permissions);
    }

    public void notifyGranted(List<String> permissions) {
        PermissionHelper.notifyGranted(permissions);
    }

    /**
     * Asks again for the remaining pending names, with the rationale text and the same request
     * code 1.
     */
    @Override
    public void onRationaleAccepted(int requestCode) {
        String description = getResources().getString(R.string.permission_rationale_tip);
        EasyPermissions.requestPermissions(this, description, 1, pendingPermissions);
    }

    @Override
    public void onRationaleDenied(int requestCode) {

    }

    /**
     * A permanent denial among the pending names forces the settings dialog even if the caller
     * disabled it. Otherwise the remaining pending names are reported as denied and the activity
     * closes.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, Arrays.asList(pendingPermissions))) {
            showSettingDialog = true;
        }
        if (showSettingDialog) {
            showAppSettingsDialog(perms);
        } else {
            notifyDenied(Arrays.asList(pendingPermissions));
            finishWithoutTransition();
        }
    }

    /**
     * The activity closes for any result. Only the settings request code leads to a notification,
     * based on whether every pending name is now held.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        finishWithoutTransition();
        // returning from the app settings screen
        if (16061 == requestCode) {
            if (EasyPermissions.hasPermissions(this, pendingPermissions)) {
                notifyGranted(Arrays.asList(permissions));
            } else {
                notifyDenied(Arrays.asList(pendingPermissions));
            }
        }
    }

    /**
     * Drops both arrays once the activity is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        permissions = null;
        pendingPermissions = null;
    }

    /**
     * Passes the system result to EasyPermissions, which dispatches to onPermissionsGranted and
     * onPermissionsDenied above.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

}
