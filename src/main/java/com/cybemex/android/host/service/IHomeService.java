/*
 * Contract for the provider that HomeServiceHelper looks up through ARouter at /main/service;
 * extending IProvider is what lets ARouter build and return it from navigation(). It declares the
 * open and show actions, state checks, permission requests, event reporting and the channel name
 * that the helper forwards to unchanged.
 */
package com.cybemex.android.host.service;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.cybemex.android.host.model.ThemeInfo;

import java.util.List;
import java.util.Map;

public interface IHomeService extends IProvider {
    Class getHomeClass();

    /**
     * type arrives unchanged from HomeServiceHelper.getItems, and a returned null reaches that
     * helper's callers as is.
     */
    List<ThemeInfo> getItems(int type);

    void openFeed(Context context);

    void openLive(Activity activity);

    void openMain(Context context);

    void openProfile(Context context);

    void openRecord(Context context);

    void openSearch(Context context);

    void openTab(Context context, int target);

    void openVip(Context context);

    void openCenter(Context context);
    void openSettings(Context context);
    void openItem(Context context, ThemeInfo themeInfo);
    boolean checkAuth(FragmentActivity fragmentActivity);
    boolean handleIntent(Context context);
    void showTab(FragmentActivity fragmentActivity, int target);
    void showDialog(FragmentActivity fragmentActivity);

    void requestPermissions(Activity activity, String... permissions);

    void reportEvent(String id, Map<String, String> params);

    boolean isSupported();
    boolean isEnabled();
    boolean isTest();
    boolean isVip();
    String getChannelName();
}
