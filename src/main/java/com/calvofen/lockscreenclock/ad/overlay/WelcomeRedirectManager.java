/*
 * Decides when the app reopens the welcome screen after coming back from the background. A
 * lifecycle observer, registered on the application's lifecycle when the singleton is created,
 * marks a pending redirect when the app goes to background while the welcome screen is not
 * showing. onResume records the time and whether the resumed activity is WelcomeActivity, and
 * onStop clears that flag. redirectToWelcome starts WelcomeActivity only if a redirect is pending
 * and more than 500 ms have passed since the last onResume, and then clears the pending flag
 * unless it returned early.
 */
package com.calvofen.lockscreenclock.ad.overlay;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;

import com.calvofen.lockscreenclock.activity.WelcomeActivity;
import com.calvofen.lockscreenclock.ad.AdManager;
import com.obtara.android.framework.BaseApplication;
import com.obtara.android.framework.lifecycle.LifecycleChecker;

public class WelcomeRedirectManager {

    private LifecycleChecker.LifecycleCallback lifecycleCallback = new LifecycleChecker.LifecycleCallback() {

        @Override
        public void onForeground() {

        }

        @Override
        public void onBackground() {
            if (!welcomeShowing){
                pendingRedirect = true;
            }
        }
    };
    private LifecycleChecker lifecycleChecker = new LifecycleChecker(lifecycleCallback);


    public static WelcomeRedirectManager getInstance() {
        return WelcomeRedirectManager.InstanceHolder.instance;
    }

    /**
     * Set in onResume, not on pause; redirectToWelcome measures its 500 ms gap from it.
     */
    private long lastPauseTime;
    private boolean pendingRedirect = false;
    public boolean welcomeShowing = false;

    public void onResume(Activity activity) {
        lastPauseTime = System.currentTimeMillis();
        // Exact class match, so a subclass of WelcomeActivity counts as not showing.
        if (activity != null && activity.getClass() == WelcomeActivity.class) {
            welcomeShowing = true;
        } else {
            welcomeShowing = false;
        }
    }

    public void onStop(Activity activity) {
        welcomeShowing = false;
    }

    public void redirectToWelcome(Activity activity) {
        if (activity == null) {
            return;
        }

        if (welcomeShowing) {
            return;
        }

        // Example: onResume at time t and this call at t + 300 ms starts nothing, and the pending
        // flag is still cleared below.
        if (System.currentTimeMillis() - lastPauseTime > 500 && pendingRedirect) {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            // Marks the launch as coming from here; NO_ANIMATION suppresses the activity
            // transition.
            intent.putExtra("welcomeFromInternal", true);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            intent.setComponent(new ComponentName(activity, WelcomeActivity.class));

            try {
                if (activity != null && !activity.isFinishing()) {
                    activity.startActivity(intent);
                    // Ad flags are reset only when startActivity returns without throwing.
                    AdManager.resetAdFlags();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        pendingRedirect = false;

    }

    private static class InstanceHolder {

        private static final WelcomeRedirectManager instance = new WelcomeRedirectManager();
    }

    /**
     * The observer is added on the first getInstance call, so background transitions before that
     * are not seen.
     */
    private WelcomeRedirectManager() {
        BaseApplication.getInstance().getLifecycle().addObserver(lifecycleChecker);
    }
}
