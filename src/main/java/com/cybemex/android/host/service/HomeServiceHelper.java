/*
 * Static facade that passes calls to the IHomeService provider found through ARouter at the
 * /main/service path. Each public method looks the provider up again through getHomeService,
 * forwards its arguments unchanged and returns the provider's answer. When no provider is found,
 * the lookup logs an error and the method falls back: void methods do nothing, boolean checks
 * return false, getChannelName returns an empty string, and getHomeClass and getItems return null.
 * No state is kept between calls, so the methods can be called in any order.
 */
package com.cybemex.android.host.service;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.cybemex.android.host.model.ThemeInfo;

import com.alibaba.android.arouter.launcher.ARouter;
import com.orhanobut.logger.Logger;

import java.util.List;
import java.util.Map;

public class HomeServiceHelper {

    /**
     * Tag passed to Logger for the missing-provider error.
     */
    private static final String logTag = "a";

    private static IHomeService getHomeService() {
        // navigation() returns Object; a non-null result that is not an IHomeService would make
        // this cast throw ClassCastException.
        IHomeService service = (IHomeService) ARouter.getInstance().build("/main/service").navigation();
        if (service == null) {
            Logger.t(logTag).e("HomeService getService is null");
        }

        return service;
    }

    /**
     * Raw Class, null when no provider is found, so callers must check it before using it.
     */
    public static Class getHomeClass() {
        IHomeService service = getHomeService();
        if (service != null) {
            return service.getHomeClass();
        }
        return null;
    }

    public static String getChannelName() {
        IHomeService service = getHomeService();
        if (service != null) {
            return service.getChannelName();
        }
        // An empty string rather than null, so callers can use the result without a null check.
        return "";
    }


    /**
     * Returns null, not an empty list, when no provider exists; callers iterating the result must
     * check for null first.
     */
    public static List<ThemeInfo> getItems(int type) {
        IHomeService service = getHomeService();
        if (service != null) {
            return service.getItems(type);
        }
        return null;
    }

    /**
     * The varargs array is forwarded as received; with no provider the request is dropped
     * silently.
     */
    public static void requestPermissions(Activity activity, String... permissions) {
        IHomeService service = getHomeService();
        if (service != null) {
            service.requestPermissions(activity, permissions);
        }
    }

    public static void reportEvent(String id, Map<String, String> params) {
        IHomeService service = getHomeService();
        if (service != null) {
            service.reportEvent(id, params);
        }
    }

    /**
     * This and the other boolean checks return false without a provider, so a missing provider
     * reads as disabled, not test, not VIP and not authorized.
     */
    public static boolean isEnabled() {
        IHomeService service = getHomeService();
        if (service != null) {
            return service.isEnabled();
        }
        return false;
    }

    public static boolean isTest() {
        IHomeService service = getHomeService();
        if (service != null) {
            return service.isTest();
        }
        return false;
    }

    /**
     * Forwards to the interface's isVip under a different name.
     */
    public static boolean isVipUser() {
        IHomeService service = getHomeService();
        if (service != null) {
            return service.isVip();
        }
        return false;
    }

    public static void openCenter(Context context) {
        IHomeService service = getHomeService();
        if (service != null) {
            service.openCenter(context);
        }
    }

    /**
     * Returns false both when the provider answers false and when no provider exists, so callers
     * cannot tell the two apart.
     */
    public static boolean handleIntent(Context context) {
        IHomeService service = getHomeService();
        if (service != null) {
            return service.handleIntent(context);
        }

        return false;
    }

    public static void openSettings(Context context) {
        IHomeService service = getHomeService();
        if (service != null) {
            service.openSettings(context);
        }
    }

    /**
     * target is passed through unchecked; what its values select is left to the provider.
     */
    public static void openTab(Context context, int target) {
        IHomeService service = getHomeService();
        if (service != null) {
            service.openTab(context, target);
        }
    }

    public static void showTab(FragmentActivity activity, int target) {
        IHomeService service = getHomeService();
        if (service != null) {
            service.showTab(activity, target);
        }
    }

    public static void openMain(Context context) {
        IHomeService service = getHomeService();
        if (service != null) {
            service.openMain(context);
        }
    }

    public static void openVip(Context context) {
        IHomeService service = getHomeService();
        if (service != null) {
            service.openVip(context);
        }
    }

    public static void showDialog(FragmentActivity activity) {
        IHomeService service = getHomeService();
        if (service != null) {
            service.showDialog(activity);
        }
    }

    public static void openSearch(Context context) {
        IHomeService service = getHomeService();
        if (service != null) {
            service.openSearch(context);
        }
    }

    public static void openFeed(Context context) {
        IHomeService service = getHomeService();
        if (service != null) {
            service.openFeed(context);
        }
    }

    public static void openProfile(Context context) {
        IHomeService service = getHomeService();
        if (service != null) {
            service.openProfile(context);
        }
    }

    /**
     * The ThemeInfo is forwarded as given, including a null.
     */
    public static void openItem(Context context, ThemeInfo item) {
        IHomeService service = getHomeService();
        if (service != null) {
            service.openItem(context, item);
        }
    }

    public static void openRecord(Context context) {
        IHomeService service = getHomeService();
        if (service != null) {
            service.openRecord(context);
        }
    }

    public static boolean checkAuth(FragmentActivity activity) {
        IHomeService service = getHomeService();
        if (service != null) {
            return service.checkAuth(activity);
        }
        return false;
    }

    public static boolean isSupported() {
        IHomeService service = getHomeService();
        if (service != null) {
            return service.isSupported();
        }
        return false;
    }

    public static void openLive(Activity activity) {
        IHomeService service = getHomeService();
        if (service != null) {
            service.openLive(activity);
        }
    }
}
