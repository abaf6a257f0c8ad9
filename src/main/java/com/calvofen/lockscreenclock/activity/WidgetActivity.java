/*
 * Lets the user pin one of three clock widgets from a preview screen, with a fourth button that
 * opens the add-widget guide dialog. Each add button passes its provider class to addWidget.
 * addWidget uses the launcher's pin request on Android 8.0 and later when the launcher supports
 * it, and otherwise falls back to the same guide dialog. The static startActivity is the entry
 * point from other screens and services.
 */
package com.calvofen.lockscreenclock.activity;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.calvofen.lockscreenclock.R;
import com.calvofen.lockscreenclock.appwidget.AppWidgetDigitalClockProvider;
import com.calvofen.lockscreenclock.appwidget.AppWidgetFlipClockProvider;
import com.calvofen.lockscreenclock.appwidget.AppWidgetSimulationClockProvider;
import com.calvofen.lockscreenclock.fragment.dialog.WidgetGalleryDialogFragment;
import com.obtara.android.framework.activity.CustomToolBarActivity;
import com.obtara.android.framework.util.ActivityStateHelper;

/**
 * 桌面插件：三种时钟插件的预览，"添加到桌面"请求桌面固定插件；不支持时显示添加教程（WidgetGalleryDialogFragment）。
 */
public class WidgetActivity extends CustomToolBarActivity {

    public static void startActivity(Context context) {
        // An invalid context means nothing is started.
        if (!ActivityStateHelper.isContextValid(context)) {
            return;
        }
        Intent intent = new Intent(context, WidgetActivity.class);
        // A context that is not an Activity, such as a service or the application, needs
        // FLAG_ACTIVITY_NEW_TASK to start an activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected boolean canBack() {
        return true;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_widget;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(R.string.title_widget);
        findViewById(R.id.btn_add_digital).setOnClickListener(v -> addWidget(AppWidgetDigitalClockProvider.class));
        findViewById(R.id.btn_add_flip).setOnClickListener(v -> addWidget(AppWidgetFlipClockProvider.class));
        findViewById(R.id.btn_add_simulation).setOnClickListener(v -> addWidget(AppWidgetSimulationClockProvider.class));
        findViewById(R.id.btn_widget_guide).setOnClickListener(v -> showGuide());
    }

    /**
     * The provider class becomes a ComponentName in this package, so each button requests its own
     * clock type.
     */
    private void addWidget(Class<?> provider) {
        AppWidgetManager manager = AppWidgetManager.getInstance(this);
        // The SDK check comes first because isRequestPinAppWidgetSupported exists only from API
        // 26; short-circuit evaluation keeps it from being called on older systems.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.isRequestPinAppWidgetSupported()) {
            // With null extras and a null success callback, the app never learns whether the user
            // accepted the pin.
            manager.requestPinAppWidget(new ComponentName(this, provider), null, null);
        } else {
            showGuide();
        }
    }

    private void showGuide() {
        // The tag string becomes the fragment's tag in the support FragmentManager.
        WidgetGalleryDialogFragment.newInstance().show(getSupportFragmentManager(), "WidgetGalleryDialogFragment");
    }
}
