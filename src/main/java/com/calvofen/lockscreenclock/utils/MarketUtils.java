package com.calvofen.lockscreenclock.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import com.obtara.android.framework.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class MarketUtils {
    private static final String TAG = "MarketUtils";
    /**
     * Compared exactly, case included, with Build.MANUFACTURER in jumpMarket.
     */
    private static final String MANUFACTURER_HUAWEI = "Huawei";//华为
    private static final String MANUFACTURER_MEIZU = "Meizu";//魅族
    private static final String MANUFACTURER_XIAOMI = "Xiaomi";//小米
    private static final String MANUFACTURER_OPPO = "OPPO";//OPPO
    private static final String MANUFACTURER_VIVO = "vivo";//vivo

    public static void jumpMarket(Context context, String packageName) {
        // A null context or empty package name returns silently, with no toast.
        if (context == null) {
            return;
        }
        if (TextUtils.isEmpty(packageName)) {
            return;
        }
        String defaultMarket = null;
        String manufacturer = Build.MANUFACTURER;
        String marketLogText = "MarketUtils-jumpMarket --- manufacturer is "+manufacturer;
        // Four manufacturer names map to that device's own store package; any other manufacturer
        // gets an empty string, which means no store is pinned.
        switch (manufacturer) {
            case MANUFACTURER_HUAWEI:
                defaultMarket = "com.huawei.appmarket";
                break;
            case MANUFACTURER_XIAOMI:
                defaultMarket = "com.xiaomi.market";
                break;
            case MANUFACTURER_OPPO:
                defaultMarket = "com.oppo.market";
                break;
            case MANUFACTURER_VIVO:
                defaultMarket = "com.bbk.appstore";
                break;
            default:
                defaultMarket = "";
        }

        try {
            Uri uri = Uri.parse("market://details?id=" + packageName);
            Intent intent =  new Intent("android.intent.action.VIEW", uri);
            if (!TextUtils.isEmpty(defaultMarket)) {
                intent.setPackage(defaultMarket);
                // If the pinned store is not installed or cannot handle the URI, the package
                // restriction is removed so any store can take the intent instead.
                if (intent.resolveActivity(context.getPackageManager()) == null) {
                    intent.setPackage(null);
                }
            }
            // Needed because the context may not be an Activity, and starting an activity from a
            // non-activity context requires a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast(context, "您的手机没有安装Android应用市场");
        }
    }

    /**
     * PackageName对应应用市场的应用详情页面
     */
    public static void launchAppDetail(Context context, String packageName, String TargetMarket) {
        // Unlike jumpMarket, a pinned TargetMarket is not checked for resolution, so an
        // uninstalled target goes straight to the catch and toast. A null context throws inside
        // the try and is swallowed without a toast.
        try {
            if (TextUtils.isEmpty(packageName)) {
                return;
            }

            Uri uri = Uri.parse("market://details?id=" + packageName);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if(!TextUtils.isEmpty(TargetMarket)){
                intent.setPackage(TargetMarket);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            if (context != null) {
                ToastUtils.showToast(context, "您的手机没有安装Android应用市场");
            }
        }
    }

    public static void goToMarket(Context context, String pkg) {
        // Lets the system resolve any installed store; only ActivityNotFoundException is caught,
        // so other exceptions reach the caller.
        try {
            String url = "market://details?id=" + pkg;
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (android.content.ActivityNotFoundException anfe) {
            anfe.printStackTrace();
            ToastUtils.showToast(context, "您的手机没有安装Android应用市场");
        }
    }

    public static void goToMarketQQ(Context context, String pkg) {
        Uri uri = Uri.parse("market://details?id=" + pkg);
        Intent it = new Intent(Intent.ACTION_VIEW, uri);
        // Targets one fixed store activity by explicit class name; unlike the other launchers, no
        // new-task flag is added.
        it.setClassName("com.tencent.android.qqdownloader", "com.tencent.pangu.link.LinkProxyActivity");
        try {
            context.startActivity(it);
        } catch (ActivityNotFoundException ex) {
            ex.printStackTrace();
            Toast.makeText(context, "您的手机没有安装应用宝", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Collects every installed package name, then checks membership by exact string match.
     */
    public static boolean isAvilible(Context context, String packageName) {
        //获取packagemanager
        final PackageManager packageManager = context.getPackageManager();
        //获取所有已安装程序的包信息
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        //用于存储所有已安装程序的包名
        List<String> packageNames = new ArrayList<String>();
        //从pinfo中将包名字逐一取出，压入pName list中
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                String packName = packageInfos.get(i).packageName;
                packageNames.add(packName);
            }
        }
        // 将APP包名与已安装程序的包信息比较
        return packageNames.contains(packageName);
    }

    /**
     * 过滤出类表中已安装的app
     * @param pkgNames, 要过滤的AppList包名
     */
    public static ArrayList<String> filterInstalledPkgs(Context context, ArrayList<String> pkgNames) {

        ArrayList<String> filteredPkgList = new ArrayList<String>();
        // A null context, a null list or an empty list gives an empty result, never null.
        if (context != null && pkgNames != null && pkgNames.size() != 0) {
            final PackageManager packageManager = context.getPackageManager();
            List<PackageInfo> pkgInfos = packageManager.getInstalledPackages(0);
            // Installed packages are fetched once and scanned again for each requested name, so
            // the cost grows with both list sizes.
            final int infosSize = pkgInfos.size();
            final int appSize = pkgNames.size();
            // Output keeps input order and repeats duplicates: ["a","b","a"] with only "a"
            // installed gives ["a","a"]; names that are not installed add nothing.
            for (int i = 0; i < appSize; i++) {
                for(int j = 0; j < infosSize; j++) {
                    String pkgName = pkgNames.get(i);
                    String matchedPkgName = "";
                    try {
                        // A package whose applicationInfo is missing keeps an empty name and is
                        // skipped.
                        matchedPkgName = pkgInfos.get(j).applicationInfo.packageName;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (!TextUtils.isEmpty(matchedPkgName)) {
                        if (matchedPkgName.equals(pkgName)) {
                            filteredPkgList.add(matchedPkgName);
                            break;
                        }
                    }
                }
            }
        }
        return filteredPkgList;
    }

    /**
     * Returns the installed stores first, then the nine built-in candidates minus any that are
     * installed. If no store is found, or the context is null, the result is empty rather than the
     * candidate list.
     */
    public static ArrayList<String> getInstallAppMarkets(Context context) {
        ArrayList<String> allMarkets = new ArrayList<String>();
        allMarkets.add("com.xiaomi.market");
        allMarkets.add("com.lenovo.leos.appstore");
        allMarkets.add("com.oppo.market");
        allMarkets.add("com.tencent.android.qqdownloader");
        allMarkets.add("com.qihoo.appstore");
        allMarkets.add("com.baidu.appsearch");
        allMarkets.add("com.huawei.appmarket");
        allMarkets.add("com.wandoujia.phoenix2");
        allMarkets.add("com.hiapk.marketpho");

        ArrayList<String> pkgList = new ArrayList<String>();
        if (context == null) {
            return pkgList;
        }

        Intent intent = new Intent();
        // Stores are found by the MAIN action combined with the APP_MARKET category.
        intent.setAction("android.intent.action.MAIN");
        intent.addCategory("android.intent.category.APP_MARKET");
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(intent, 0);

        if (resolveInfos != null && resolveInfos.size() != 0) {
            int size = resolveInfos.size();
            for (int i = 0; i < size; i++) {
                String pkg = "";
                try {
                    pkg = resolveInfos.get(i).activityInfo.packageName;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (!TextUtils.isEmpty(pkg)) {
                    pkgList.add(pkg);
                }
            }
            // Installed [x, y] with y among the candidates gives [x, y] followed by the other
            // eight candidates in their listed order.
            allMarkets.removeAll(pkgList);
            pkgList.addAll(allMarkets);
        }

        return pkgList;
    }

    /**
     * Same query as getInstallAppMarkets, without the appended candidates: only stores that
     * actually answer the category are returned.
     */
    public static ArrayList<String> queryInstalledMarketPkgs(Context context) {
        ArrayList<String> pkgList = new ArrayList<String>();
        if (context == null) {
            return pkgList;
        }

        Intent intent = new Intent();
        intent.setAction("android.intent.action.MAIN");
        intent.addCategory("android.intent.category.APP_MARKET");
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(intent, 0);

        if (resolveInfos != null && resolveInfos.size() != 0) {
            int size = resolveInfos.size();
            for (int i = 0; i < size; i++) {
                String pkg = "";
                try {
                    pkg = resolveInfos.get(i).activityInfo.packageName;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (!TextUtils.isEmpty(pkg)) {
                    pkgList.add(pkg);
                }
            }
        }

        return pkgList;
    }
}
