/*
 * Keeps two clocks, the local system time and a server-calibrated time, each held as six decimal
 * digits and pushed forward once a second on background timer threads. onCreate registers the
 * screen, time-change and local countdown receivers, disables the keyguard, goes foreground with a
 * notification and calls restartClock. restartClock asks ServerTimeClock to sync, then after one
 * second calls startClock. startClock loads both clocks and starts a 30-minute refresh timer and a
 * 1-second tick timer. Each tick writes the digits to ServerTimeClock and ClockTimeStore and posts
 * a display event. Screen-off stops the timers and screen-on restarts them; the digit fields are
 * shared across threads through synchronized methods.
 */
package com.calvofen.lockscreenclock.googleioclock.service;

import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.calvofen.lockscreenclock.activity.LockScreenActivity;
import com.calvofen.lockscreenclock.clock.TimeSyncCallback;
import com.calvofen.lockscreenclock.clock.data.ClockDisplay;
import com.calvofen.lockscreenclock.clock.data.ClockTimeStore;
import com.calvofen.lockscreenclock.clock.data.ServerTimeClock;
import com.calvofen.lockscreenclock.event.CountDownEvent;
import com.calvofen.lockscreenclock.player.PlayerStatusListener;
import com.calvofen.lockscreenclock.player.notification.ForegroundNotifier;
import com.calvofen.lockscreenclock.manager.GlobalConfigManager;
import com.calvofen.lockscreenclock.manager.NoisePlayerManager;
import com.calvofen.lockscreenclock.model.WhiteNoiseModel;
import com.obtara.android.framework.BaseApplication;
import com.obtara.android.framework.util.AppContextHolder;
import com.obtara.android.framework.util.EventBusUtils;
import com.obtara.android.framework.lifecycle.LifecycleChecker;

import com.orhanobut.logger.Logger;

import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

public class ClockService extends Service {

    /**
     * Each java.util.Timer runs its tasks on its own background thread: tickTimer fires every
     * second, refreshTimer every 30 minutes, and restartTimer once, one second after a restart.
     */
    private Timer tickTimer;
    private Timer refreshTimer;
    private Timer restartTimer;

    /**
     * Local time kept as separate decimal digits, e.g. 14:07:09 is hourTens 1, hourOnes 4,
     * minuteTens 0, minuteOnes 7, secondTens 0, secondOnes 9; set by updateLocalTime or
     * advanceLocalTime and copied to ClockTimeStore on each tick.
     */
    private int hourOnes;
    private int hourTens;
    private int minuteOnes;
    private int minuteTens;
    private int secondOnes;
    private int secondTens;

    /**
     * Server-calibrated digits, read from ServerTimeClock by loadServerTime, stepped by
     * advanceServerTime and written back on each tick; a digit sum of zero is treated as not yet
     * loaded.
     */
    private int serverHourOnes;
    private int serverHourTens;
    private int serverMinuteOnes;
    private int serverMinuteTens;
    private int serverSecondOnes;
    private int serverSecondTens;

    private LifecycleChecker lifecycleChecker;
    private CountDownTimer countDownTimer;

    /**
     * Set on the first showNotification call, because initAppContext runs from onCreate,
     * onStartCommand and onBind and startForeground should only be set up once.
     */
    private boolean notificationShown = false;
    private Context appContext;
    private NotificationManager notificationManager;
    /**
     * Filled only when the styled notification is started; the player listener passes these to
     * ForegroundNotifier, so after the fallback path they keep their defaults of null and 0.
     */
    private Notification notification;
    private int notificationId;

    /**
     * Screen-on restarts the clock after its one-second delay; screen-off shows LockScreenActivity
     * when the lock screen option is on and then stops every timer so nothing ticks while the
     * screen is dark.
     */
    private BroadcastReceiver screenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (TextUtils.equals(action, Intent.ACTION_SCREEN_ON)) {
                restartClock();
            } else if (TextUtils.equals(action, Intent.ACTION_SCREEN_OFF)) {
                if (GlobalConfigManager.getInstance().isLockScreenOpen()) {
                    Intent lockIntent = new Intent(AppContextHolder.getApplication(), LockScreenActivity.class);
                    // NEW_TASK is required when starting an activity from a context that is not an
                    // activity; EXCLUDE_FROM_RECENTS keeps the lock screen out of the recent-apps
                    // list.
                    lockIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    lockIntent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);

                    try {
                        // On Android O and later the activity is started from the application
                        // object, earlier from the receiver's context; any exception is printed
                        // and dropped so stopTimers below still runs.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            AppContextHolder.getApplication().startActivity(lockIntent);
                        } else {
                            context.startActivity(lockIntent);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                stopTimers();
            }
        }
    };

    /**
     * A manual clock or time zone change restarts the clock so the digits are read again from the
     * system instead of continuing from values that are now wrong.
     */
    private BroadcastReceiver timeChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case Intent.ACTION_TIME_CHANGED:
                case Intent.ACTION_TIMEZONE_CHANGED:
                    restartClock();
                    break;
            }
        }
    };

    /**
     * Coming back to the foreground re-reads the system clock into the local digits, discarding
     * any drift from per-second stepping.
     */
    private LifecycleChecker.LifecycleCallback lifecycleListener = new LifecycleChecker.LifecycleCallback() {
        @Override
        public void onForeground() {
            updateLocalTime();
        }

        @Override
        public void onBackground() {

        }
    };

    /**
     * Registered with LocalBroadcastManager, so only broadcasts sent inside this process reach it.
     */
    private BroadcastReceiver countDownReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action == null) {
                return;
            }
            switch (action) {
                case "com.calvofen.lockscreenclock.ACTION_COUNTDOWN_START":
                    // Cancelling first makes a new start replace a running countdown, and
                    // TYPE_STOP is posted for the old one before TYPE_START for the new one.
                    cancelCountDown();
                    int minutes = intent.getIntExtra("countDownMinutes", 0);
                    // A missing extra reads as 0, which only cancels. For 25 minutes the timer
                    // gets 25 * 60 * 1000 = 1,500,000 ms with a tick every 1000 ms, and each
                    // TYPE_TICK carries the remaining milliseconds.
                    if (minutes > 0) {
                        countDownTimer = new CountDownTimer(minutes * 60 * 1000, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                EventBusUtils.post(new CountDownEvent(CountDownEvent.TYPE_TICK, millisUntilFinished));
                            }

                            @Override
                            public void onFinish() {
                                EventBusUtils.post(new CountDownEvent(CountDownEvent.TYPE_FINISH, 0));
                            }
                        };
                        countDownTimer.start();
                        // Posted after start(), so TYPE_START follows the start. TYPE_TICK and
                        // TYPE_FINISH come from the ticks and the finish.
                        EventBusUtils.post(new CountDownEvent(CountDownEvent.TYPE_START, 0));
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Setting the field to null after cancel makes a second call do nothing, which is what
     * onDestroy relies on.
     */
    private void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
            // TYPE_STOP is posted only when a countdown was actually running.
            EventBusUtils.post(new CountDownEvent(CountDownEvent.TYPE_STOP, 0));
        }
    }

    /**
     * Asks the system to turn off the keyguard; the lock object is not kept in a field, and any
     * exception is printed and ignored so onCreate carries on.
     */
    private void disableKeyguard() {
        try {
            KeyguardManager km = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
            KeyguardManager.KeyguardLock mKeyguardLock = km.newKeyguardLock("Lock");
            mKeyguardLock.disableKeyguard();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Each start request re-runs initAppContext, but notificationShown stops the foreground
     * notification from being built again; the result is the default Service return value.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        initAppContext();
        Logger.t("ClockService").i("startForeground-" + "当前时间：" + System.currentTimeMillis());
        return super.onStartCommand(intent, flags, startId);
    }

    // 刷新定时器：定期更新本地时间并触发服务器时间校准
    private void startRefreshTimer() {
        // 确保清除旧的定时器
        if (refreshTimer != null) {
            refreshTimer.cancel();
            if (refreshTimer != null) refreshTimer.purge();
            refreshTimer = null;
        }
        // First run comes after 30 * 60 * 1000 = 1,800,000 ms and then every 30 minutes, because
        // refreshTimes in startClock has already done the first load. When the server fetch
        // completes, loadServerTime copies the new server digits into the fields.
        try {
            refreshTimer = new Timer();
            refreshTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    updateLocalTime();
                    ServerTimeClock.fetchServerTime(getApplicationContext(), new TimeSyncCallback() {
                        @Override
                        public void onComplete() {
                            ClockService.this.loadServerTime();
                        }
                    });
                }
            }, 30 * 60 * 1000, 30 * 60 * 1000);
        } catch (Exception e) {
            if (AppContextHolder.isDebugMode()) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Splits each field with % 10 and / 10, so hour 9 gives tens 0 and ones 9, and 23 gives 2 and
     * 3. It is synchronized on the service so it does not interleave with advanceLocalTime or
     * saveServerTime on the timer threads.
     */
    private synchronized void updateLocalTime() {
        Calendar calNow = Calendar.getInstance();
        calNow.setTimeInMillis(System.currentTimeMillis());
        int val = calNow.get(Calendar.HOUR_OF_DAY);
        hourOnes = val % 10;
        hourTens = val / 10;
        val = calNow.get(Calendar.MINUTE);
        minuteOnes = val % 10;
        minuteTens = val / 10;
        val = calNow.get(Calendar.SECOND);
        secondOnes = val % 10;
        secondTens = (int) (val / 10);
        if (AppContextHolder.isDebugMode()) {
            String tempStr = "ClockService 初始化本地系统时间：" + hourTens + "" + hourOnes + ":" + minuteTens + "" + minuteOnes + ":" + secondTens + "" + secondOnes;
        }
    }


    /**
     * Returns null, so no client can bind, but the call still makes sure the foreground
     * notification is up.
     */
    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        initAppContext();
        return null;
    }

    /**
     * appContext is assigned once; it must be set before showNotification because the fallback
     * notification is built from it.
     */
    private void initAppContext() {
        if (appContext == null) {
            appContext = getApplicationContext();
        }
        notificationManager = (NotificationManager) appContext.getSystemService(NOTIFICATION_SERVICE);
        showNotification();
    }

    /**
     * Two receivers are registered on the context and one on LocalBroadcastManager; onDestroy
     * undoes each registration in the same way, so the two lists must stay matched.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        IntentFilter screenFilter = new IntentFilter();
        screenFilter.addAction(Intent.ACTION_SCREEN_ON);
        screenFilter.addAction(Intent.ACTION_SCREEN_OFF);
        registerReceiver(screenReceiver, screenFilter);
        IntentFilter timeFilter = new IntentFilter();
        timeFilter.addAction(Intent.ACTION_TIME_CHANGED);
        timeFilter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        registerReceiver(timeChangeReceiver, timeFilter);
        IntentFilter countDownFilter = new IntentFilter();
        countDownFilter.addAction("com.calvofen.lockscreenclock.ACTION_COUNTDOWN_START");
        LocalBroadcastManager.getInstance(this).registerReceiver(countDownReceiver, countDownFilter);
        disableKeyguard();
        // Does not start the clock right away: startClock runs one second later on the
        // restartTimer thread.
        restartClock();
        lifecycleChecker = new LifecycleChecker(lifecycleListener);
        BaseApplication.getInstance().getLifecycle().addObserver(lifecycleChecker);
        // The first call to initAppContext here is what calls startForeground through
        // showNotification.
        initAppContext();
        NoisePlayerManager.getInstance().addPlayerStatusListener(playerListener);
    }

    /**
     * The styled notification needs the WhiteNoiseActivity class, looked up by name; if
     * Class.forName throws, clazz stays null and the plain notification is used.
     */
    private void showNotification() {
        if (notificationShown) return; // 只初始化一次
        notificationShown = true;
        Class<?> clazz = null;
        try {
            clazz = Class.forName("com.calvofen.lockscreenclock.activity.WhiteNoiseActivity");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (clazz == null) {
            // 兜底：提供一个最简单的常驻通知
            startPlainForeground();
            return;
        }
        try {
            Notification notificationTemp = ForegroundNotifier.getInstance(getApplicationContext()).createNotification(getApplicationContext(), clazz);
            if (notificationTemp != null) {
                Logger.t("ClockService").i("setNotification");
                // The styled notification goes foreground and is then stored with its id, so later
                // refresh and play-state updates target the same notification.
                startForeground(android.R.attr.id, notificationTemp);
                Logger.t("ClockService").i("startForeground");
                notification = notificationTemp;
                notificationId = android.R.attr.id;
                // When a notification manager is available, refreshNotification is applied at once
                // to the notification just started.
                if (appContext != null && notificationManager != null) {
                    ForegroundNotifier.getInstance(appContext).refreshNotification(notificationManager, notification, notificationId);
                }
            } else {
                startPlainForeground();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // 做最后的兜底
            startPlainForeground();
        }
    }

    // 兜底通知创建：当未能成功加载通知样式时也保证 startForeground 被调用
    private void startPlainForeground() {
        // Uses the same id as the styled path, so either path fills the same foreground
        // notification slot.
        Notification fallback = ForegroundNotifier.getInstance(appContext).createDefaultNotification(appContext);
        startForeground(android.R.attr.id, fallback);
    }

    /**
     * Only onPlayStart shows the playing state; pause, stop, error and completion all show the
     * paused state, a sound switch refreshes the notification, and onSoundPrepared does nothing.
     */
    private PlayerStatusListener playerListener = new PlayerStatusListener() {
        @Override
        public void onSoundPrepared() {

        }

        @Override
        public void onPlayStart() {
            ForegroundNotifier.getInstance(appContext).showPlayingState(notificationManager, notification, notificationId);
        }

        @Override
        public void onPlayPause() {
            ForegroundNotifier.getInstance(appContext).showPausedState(notificationManager, notification, notificationId);
        }

        @Override
        public void onPlayStop() {
            ForegroundNotifier.getInstance(appContext).showPausedState(notificationManager, notification, notificationId);
        }

        @Override
        public void onError(Exception error, int what, int extra) {
            ForegroundNotifier.getInstance(appContext).showPausedState(notificationManager, notification, notificationId);
        }

        @Override
        public void onSoundPlayComplete() {
            ForegroundNotifier.getInstance(appContext).showPausedState(notificationManager, notification, notificationId);
        }

        @Override
        public void onSoundSwitch(WhiteNoiseModel previous, WhiteNoiseModel next) {
            ForegroundNotifier.getInstance(appContext).refreshNotification(notificationManager, notification, notificationId);
        }
    };

    // 时钟定时器：处理实时刷新
    private void startTickTimer() {
        // 确保清除旧的定时器
        if (tickTimer != null) {
            tickTimer.cancel();
            if (tickTimer != null) tickTimer.purge();
            tickTimer = null;
        }
        // A cancelled Timer cannot take new tasks, so a new one is created; the delay of 0 runs
        // the first tick at once, then every 1000 ms.
        tickTimer = new Timer();
        tickTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // When isCorrectTime is true the local digits are read from the system each tick
                // and the server digits are left as they are; otherwise both clocks are stepped
                // one second by arithmetic. Either way saveServerTime publishes the result.
                boolean matchHour = GlobalConfigManager.getInstance().isCorrectTime();
                if (matchHour) {
                    // 校准时间以系统时间为准
                    updateLocalTime();
                } else {
                    advanceLocalTime();
                    advanceServerTime();
                }
                saveServerTime();
                // loadServerTime replaces a zero server clock with the local digits, so after one
                // retry this check only fires again if ServerTimeClock was empty and the local
                // time is also 00:00:00.
                if (serverHourOnes + serverHourTens
                        + serverMinuteOnes + serverMinuteTens
                        + serverSecondOnes + serverSecondTens == 0) {
                    //服务器时间尚未加载，尝试重新加载
                    loadServerTime();
                }
            }
        }, 0, 1000);
    }

    /**
     * 启动，或重新加载本地系统时间、服务器时间
     */
    private void refreshTimes() {
        // Local time is read first because loadServerTime falls back to the local digits when no
        // server time is stored.
        updateLocalTime();
        loadServerTime();
    }

    /**
     * If ServerTimeClock still holds all zeros, the local digits are copied, e.g. local 08:15:30
     * becomes the server clock 08:15:30 until a real fetch arrives.
     */
    private synchronized void loadServerTime() {
        ServerTimeClock serverTimeClock = ServerTimeClock.getInstance();
        serverHourOnes = serverTimeClock.getHourOnes();
        serverHourTens = serverTimeClock.getHourTens();
        serverMinuteOnes = serverTimeClock.getMinuteOnes();
        serverMinuteTens = serverTimeClock.getMinuteTens();
        serverSecondOnes = serverTimeClock.getSecondOnes();
        serverSecondTens = serverTimeClock.getSecondTens();

        if (serverHourOnes + serverHourTens
                + serverMinuteOnes + serverMinuteTens
                + serverSecondOnes + serverSecondTens == 0) {
            //服务器时间未初始化，改用本地时间
            serverHourOnes = hourOnes;
            serverHourTens = hourTens;
            serverMinuteOnes = minuteOnes;
            serverMinuteTens = minuteTens;
            serverSecondOnes = secondOnes;
            serverSecondTens = secondTens;
        }
        if (AppContextHolder.isDebugMode()) {
            String tempStr = "ClockService 初始化服务器时间：" + serverHourTens + "" + serverHourOnes + ":" + serverMinuteTens + "" + serverMinuteOnes + ":" + serverSecondTens + "" + serverSecondOnes;
        }
    }

    /**
     * Writes the server digits to ServerTimeClock and the local digits to ClockTimeStore, then
     * posts ClockDisplay.loadFromServer() on the default EventBus. It is synchronized so a tick
     * never publishes digits that another thread is halfway through changing.
     */
    private synchronized void saveServerTime() {
        ServerTimeClock serverTimeClock = ServerTimeClock.getInstance();
        serverTimeClock.setHourTens(serverHourTens);
        serverTimeClock.setHourOnes(serverHourOnes);
        serverTimeClock.setMinuteTens(serverMinuteTens);
        serverTimeClock.setMinuteOnes(serverMinuteOnes);
        serverTimeClock.setSecondTens(serverSecondTens);
        serverTimeClock.setSecondOnes(serverSecondOnes);

        ClockTimeStore prefs = ClockTimeStore.getInstance();
        prefs.setHourTens(hourTens);
        prefs.setHourOnes(hourOnes);
        prefs.setMinuteTens(minuteTens);
        prefs.setMinuteOnes(minuteOnes);
        prefs.setSecondTens(secondTens);
        prefs.setSecondOnes(secondOnes);

        EventBus.getDefault().post(ClockDisplay.loadFromServer());

    }

    public void restartClock() {
        // Starts the server sync before scheduling, so the fetch has about a second before
        // startClock loads the server digits.
        ServerTimeClock.syncTime(getApplicationContext());
        //延迟加载
        // One pending start at a time: a restart or stop before it runs cancels it, so a screen
        // turned off within the second does not start the timers again.
        if (restartTimer != null) {
            restartTimer.cancel();
        }
        // A cancelled Timer cannot be reused, so each restart makes a new one-shot timer that
        // fires after 1000 ms.
        restartTimer = new Timer();
        restartTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                startClock();
            }
        }, 1000);
    }

    /**
     * Also drops a pending restart, so a screen-off right after a screen-on leaves no timer
     * running. A running countdown is not touched.
     */
    public void stopTimers() {
        if (restartTimer != null) {
            restartTimer.cancel();
            restartTimer = null;
        }
        if (tickTimer != null) {
            tickTimer.cancel();
            if (tickTimer != null) tickTimer.purge();
            tickTimer = null;
        }
        if (refreshTimer != null) {
            refreshTimer.cancel();
            if (refreshTimer != null) refreshTimer.purge();
            refreshTimer = null;
        }
    }

    /**
     * Carries digit by digit: at 09:59:59 the seconds and minutes go to zero, the hour is not 23,
     * and hourOnes 9 rolls to 0 with hourTens going to 1, giving 10:00:00.
     */
    public synchronized void advanceLocalTime() {
        int minutes = minuteTens * 10 + minuteOnes;
        int hours = hourTens * 10 + hourOnes;
        if (secondTens * 10 + secondOnes == 59) {
            secondTens = secondOnes = 0;
            if (minutes == 59) {
                minuteTens = minuteOnes = 0;

                // Past 23:59:59 the system clock is read instead of wrapping; the lock is
                // reentrant, so calling the synchronized updateLocalTime from here does not block.
                if (hours == 23)
                    updateLocalTime();
                else {
                    if (hourOnes != 9) {
                        ++hourOnes;
                    } else {
                        hourOnes = 0;
                        ++hourTens;
                    }
                }
            } else {
                if (minuteOnes != 9) {
                    ++minuteOnes;
                } else {
                    minuteOnes = 0;
                    ++minuteTens;
                }
            }
        } else {
            if (secondOnes != 9) {
                ++secondOnes;
            } else {
                secondOnes = 0;
                ++secondTens;
            }
        }
    }

    /**
     * Same carry as advanceLocalTime, but with no system source to read the server clock wraps
     * 23:59:59 to 00:00:00 itself.
     */
    public synchronized void advanceServerTime() {
        int minutes = serverMinuteTens * 10 + serverMinuteOnes;
        int hours = serverHourTens * 10 + serverHourOnes;
        if (serverSecondTens * 10 + serverSecondOnes == 59) {
            serverSecondTens = serverSecondOnes = 0;
            if (minutes == 59) {
                serverMinuteTens = serverMinuteOnes = 0;

                if (hours == 23) {
                    serverHourTens = serverHourOnes = 0;
                } else {
                    if (serverHourOnes != 9) {
                        ++serverHourOnes;
                    } else {
                        serverHourOnes = 0;
                        ++serverHourTens;
                    }
                }
            } else {
                if (serverMinuteOnes != 9) {
                    ++serverMinuteOnes;
                } else {
                    serverMinuteOnes = 0;
                    ++serverMinuteTens;
                }
            }
        } else {
            if (serverSecondOnes != 9) {
                ++serverSecondOnes;
            } else {
                serverSecondOnes = 0;
                ++serverSecondTens;
            }
        }
    }

    /**
     * Does what stopTimers does, plus cancelling the countdown and undoing every registration made
     * in onCreate, so no timer thread, receiver, lifecycle observer or player listener keeps a
     * reference to the destroyed service.
     */
    @Override
    public void onDestroy() {
        cancelCountDown();
        if (restartTimer != null) {
            restartTimer.cancel();
            restartTimer = null;
        }
        if (tickTimer != null) {
            tickTimer.cancel();
            if (tickTimer != null) tickTimer.purge();
            tickTimer = null;
        }
        if (refreshTimer != null) {
            refreshTimer.cancel();
            if (refreshTimer != null) refreshTimer.purge();
            refreshTimer = null;
        }
        unregisterReceiver(screenReceiver);
        unregisterReceiver(timeChangeReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(countDownReceiver);
        BaseApplication.getInstance().getLifecycle().removeObserver(lifecycleChecker);
        lifecycleChecker = null;
        NoisePlayerManager.getInstance().removePlayerStatusListener(playerListener);
        super.onDestroy();
    }

    /**
     * 时钟逻辑整合：
     * 1. 初始化当前时间
     * 2. 启动刷新定时器（更新当前时间，触发服务器校准）
     * 3. 启动滴答定时器（每秒 +1）
     */
    public void startClock() {
        // 先刷新一次时间
        refreshTimes();

        // 启动刷新任务（每30分钟触发一次）
        startRefreshTimer();

        // 启动滴答任务（每秒触发一次）
        startTickTimer();
    }
}
