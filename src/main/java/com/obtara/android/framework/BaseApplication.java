/*
 * Tracks activities through one set of lifecycle callbacks registered in onCreate. A counter of
 * started activities drives the process-wide LifecycleRegistry. A weak reference keeps the
 * activity most recently created or resumed as the top one. sInstance is set before the subclass
 * hooks run, so getInstance already works inside onCreateAllProcess and onCreateMainProcess.
 */
package com.obtara.android.framework;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.os.Bundle;
import android.os.Process;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import java.lang.ref.WeakReference;

/**
 * 应用基类: onCreate runs onCreateAllProcess in every process and onCreateMainProcess in the main
 * one. getLifecycle is the lifecycle of the whole process: ON_START when the first activity starts,
 * ON_STOP when the last one stops.
 */
public abstract class BaseApplication extends Application implements LifecycleOwner {

    private static BaseApplication sInstance;

    private final LifecycleRegistry mProcessLifecycle = new LifecycleRegistry(this);
    private WeakReference<Activity> mTopActivity;
    /**
     * Counts activities between onActivityStarted and onActivityStopped. Example: A starts (1), B
     * starts (2), A stops (1); ON_STOP waits until B stops too and the count reaches 0.
     */
    private int mStartedCount = 0;

    public static BaseApplication getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        // Sent before any activity exists, so the lifecycle reads CREATED until the first activity
        // starts.
        mProcessLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                setOnCreateActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // Post-increment: the test sees the old value, so only the step from 0 to 1 emits
                // ON_START.
                if (mStartedCount++ == 0) {
                    mProcessLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START);
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                setOnCreateActivity(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // The > 0 guard keeps an unmatched stop from pushing the count below zero or
                // emitting a second ON_STOP.
                if (mStartedCount > 0 && --mStartedCount == 0) {
                    mProcessLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Clears the reference only when the destroyed activity is the one recorded. A
                // reference whose activity was already collected gives null, which never equals a
                // live activity.
                if (getTopActivity() == activity) {
                    mTopActivity = null;
                }
            }
        });
        onCreateAllProcess();
        if (isMainProcess()) {
            onCreateMainProcess();
        }
    }

    protected void onCreateAllProcess() {
    }

    protected void onCreateMainProcess() {
    }

    public void setOnCreateActivity(Activity activity) {
        mTopActivity = new WeakReference<>(activity);
    }

    public Activity getTopActivity() {
        return mTopActivity == null ? null : mTopActivity.get();
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return mProcessLifecycle;
    }

    private boolean isMainProcess() {
        // The process name for this pid, taken from ActivityManager's list, is compared with the
        // package name.
        ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        if (am != null && am.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                if (info.pid == Process.myPid()) {
                    return getPackageName().equals(info.processName);
                }
            }
        }
        // If the service or the list is unavailable, or this pid is not listed, the process counts
        // as the main one, so onCreateMainProcess still runs.
        return true;
    }
}
