/*
 * Base for home-screen clock widgets: subclasses supply the layout, the tap target and how to fill
 * the views, and this class builds, fills and pushes RemoteViews for each widget id. onEnabled
 * schedules a repeating alarm that starts ClockService each minute, and onUpdate starts that
 * service and registers the current instance on the event bus so ClockDisplay events redraw every
 * widget of the provider class. A static map keeps one registered instance per provider class,
 * swapped on each onUpdate and removed in onDisabled. Each lifecycle callback stores its context,
 * which the event handler uses later.
 */
package com.calvofen.lockscreenclock.appwidget;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.widget.RemoteViews;

import java.util.HashMap;
import java.util.Map;

import com.calvofen.lockscreenclock.activity.MainActivity;
import com.calvofen.lockscreenclock.clock.data.ClockBase;
import com.calvofen.lockscreenclock.clock.data.ClockDisplay;
import com.calvofen.lockscreenclock.googleioclock.service.ClockService;
import com.obtara.android.framework.util.EventBusUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class AbsAppWidgetProvider extends BaseAppWidgetProvider {


    /**
     * The instance of each provider class that receives the clock events.
     */
    private static final Map<Class<?>, AbsAppWidgetProvider> REGISTERED = new HashMap<>();

    private AppWidgetManager widgetManager;

    /**
     * Set by each lifecycle callback; onEventMain redraws with the context this instance last
     * received.
     */
    private Context context;

    /**
     * The widget id is the request code, so each widget gets a distinct PendingIntent that opens
     * MainActivity when its click view is tapped.
     */
    private RemoteViews createRemoteViews(Context context, int appWidgetId) {
        Intent intent = new Intent(context, MainActivity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, appWidgetId, intent, 0);
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), getLayoutResId(context));

        remoteViews.setOnClickPendingIntent(getClickViewId(context), pendingIntent);
        return remoteViews;
    }

    /**
     * On Android 8.0 and later a service started while the app may be in the background has to be
     * started as a foreground service; any start failure is ignored.
     */
    private void startClockService(Context context) {
        try {
            Intent intent = new Intent(context, ClockService.class);
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {//Android 8.0以上
                context.startForegroundService(intent);
            } else {
                context.startService(intent);
            }
        } catch (Exception ignored){}
    }

    /**
     * Builds a fresh RemoteViews on each call, so the widget shows only what updateViews sets now;
     * exceptions are printed per widget so one failing id does not stop the loop in
     * updateAllWidgets.
     */
    private void updateWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        try {
            Bundle options = appWidgetManager.getAppWidgetOptions(appWidgetId);
            int minWidth = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH);
            int minHeight = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT);
            RemoteViews remoteViews = createRemoteViews(context, appWidgetId);
            updateViews(context, remoteViews);

            appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected abstract int getClickViewId(Context context);
    protected abstract int getLayoutResId(Context context);

    /**
     * Cached per instance for the repeated redraws triggered by clock events.
     */
    protected AppWidgetManager getWidgetManager(Context context) {
        if (widgetManager == null){
            widgetManager = AppWidgetManager.getInstance(context);
        }

        return widgetManager;
    }

    private void updateAllWidgets(Context context){
        AppWidgetManager appWidgetManager = getWidgetManager(context);
        // Ids are looked up by the runtime class, so each subclass redraws only its own widgets.
        int[] allWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, this.getClass()));
        for (int appWidgetId : allWidgetIds){
            updateWidget(context, appWidgetManager, appWidgetId);
        }
    }

    protected abstract void updateViews(Context context, RemoteViews remoteViews);

    /**
     * Same intent and request code 0 mean later calls reuse one PendingIntent, so rescheduling
     * replaces the alarm rather than adding another; ELAPSED_REALTIME does not wake the device,
     * the first run is immediate and later runs come every 60 * 1000 ms = 1 minute.
     */
    public void scheduleAlarm(Context context) {
        Intent intent = new Intent(context, ClockService.class);//启动Service的Intent
        PendingIntent pi;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            pi = PendingIntent.getForegroundService(context, 0, intent, 0);
        } else {
            pi = PendingIntent.getService(context, 0, intent, 0);//获取Service对象的PendingIntent
        }
        AlarmManager am= (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        //设置循环执行,从boot开始倒计时
        am.setRepeating(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime(), 60 * 1000, pi);
    }

    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
        this.context = context;

        updateWidget(context, appWidgetManager, appWidgetId);
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
        this.context = context;
        // Called when the last widget of this provider is removed. Clock events stop reaching the
        // instance registered for this provider.
        AbsAppWidgetProvider registered = REGISTERED.remove(getClass());
        if (registered != null) {
            EventBusUtils.unregister(registered);
        }
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        this.context = context;
        // 启动服务
        scheduleAlarm(context);
    }


    /**
     * Only ClockDisplay events redraw. The stored context is non-null here, because an instance is
     * registered only in onUpdate after that context has been set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(ClockBase e) {
        if (e == null){
            return;
        }
        if ( e instanceof ClockDisplay){
            updateAllWidgets(context);

            Log.e(tag, "show");
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        this.context = context;

        try {
            // 启动服务
            startClockService(context);
            // Registers for clock events so that later ticks redraw without waiting for another
            // onUpdate. Each broadcast comes to a new instance, so the one registered before for
            // this provider is replaced, and one instance per provider redraws on each tick.
            AbsAppWidgetProvider previous = REGISTERED.put(getClass(), this);
            if (previous != null && previous != this) {
                EventBusUtils.unregister(previous);
            }
            EventBusUtils.register(this);
            // Only the ids passed in are drawn now; other widgets of this class wait for the next
            // clock event.
            for (int appWidgetId : appWidgetIds) {
                updateWidget(context, appWidgetManager, appWidgetId);
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }
}
