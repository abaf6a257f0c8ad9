/*
 * Wraps PackageManager queries and system intents. checkAPP and openApp look up installed packages
 * by name, and getApkPkgNameByFile reads the package name out of an APK on disk. The two version
 * getters read this app's own package, and Package.installApp hands an APK file to the system
 * installer. Lookup failures become false, null, an empty string or 0 rather than exceptions.
 */
package com.android.reward.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Installed apps, APK files and this app's own version.
 */
public class EnvironmentUtil {

    /** Whether the package is installed. */
    public static boolean checkAPP(Context context, String packageName) {
        // A null or empty name returns false without asking PackageManager.
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed, and
            // the catch below turns that into false.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** The package name inside an APK file, or null when the file is none. */
    public static String getApkPkgNameByFile(Context context, String apkPath) {
        // A null, empty or missing path, or a directory, yields null before any parsing.
        if (TextUtils.isEmpty(apkPath) || !new File(apkPath).isFile()) {
            return null;
        }
        PackageInfo info = context.getPackageManager().getPackageArchiveInfo(apkPath, 0);
        // getPackageArchiveInfo returns null when the file cannot be parsed as a package.
        return info == null ? null : info.packageName;
    }

    public static void openApp(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        // With no launch intent (the package is absent or has no launcher activity), nothing
        // happens.
        if (intent == null) {
            return;
        }
        // NEW_TASK lets a non-Activity context start the app.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static long getAppVersionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // API 28 and later read the long version code; older releases read the int field,
            // widened to long.
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? info.getLongVersionCode() : info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static class Package {

        /** Asks the system installer to install the APK (through RewardFileProvider on Android 7+). */
        public static void installApp(Context context, File apk) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Android 7 and later need a content URI here. The authority is the package name
                // plus ".rewardfileprovider" and must match a FileProvider declared for this app,
                // or getUriForFile throws.
                uri = FileProvider.getUriForFile(context, context.getPackageName() + ".rewardfileprovider", apk);
                // The installer can read the content URI only with this grant.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(apk);
            }
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            context.startActivity(intent);
        }
    }
}
