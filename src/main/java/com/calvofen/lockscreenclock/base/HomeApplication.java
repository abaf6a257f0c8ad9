/*
 * Application subclass that starts the app's libraries and routes activity lifecycle events to
 * welcome redirects, push and usage statistics. onCreateAllProcess stores the static instance and
 * starts logging, the SDK initializer and push. onCreateMainProcess adds analytics, ads, sharing,
 * HTTP, downloads, the reward module and WeChat sign-in, then registers the lifecycle callbacks.
 */
package com.calvofen.lockscreenclock.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.android.reward.login.WeChatLogin;
import com.android.reward.util.ConfigInit;
import com.android.reward.util.DaoManager;
import com.cybemex.android.baseclocktool.util.ApplicationHolder;
import com.cybemex.android.host.analytics.Statistics;
import com.cybemex.android.host.http.config.HttpConfigImpl;
import com.cybemex.android.host.util.SdkInitializer;
import com.cybemex.android.http.RetrofitManager;
import com.calvofen.lockscreenclock.R;
import com.calvofen.lockscreenclock.ad.overlay.WelcomeRedirectManager;
import com.calvofen.lockscreenclock.manager.PushManager;
import com.calvofen.lockscreenclock.share.AppShareManager;
import com.calvofen.lockscreenclock.utils.MobileAdsUtil;
import com.calvofen.lockscreenclock.utils.ParseUtil;
import com.calvofen.lockscreenclock.utils.PerformanceUtils;
import com.obtara.android.framework.BaseApplication;
import com.obtara.android.framework.util.AppContextHolder;
import com.obtara.android.framework.util.LogConfig;
import com.lzy.okgo.OkGo;

public class HomeApplication extends BaseApplication {
    private static final String TAG = "AppApplication";
    /**
     * Null until onCreateAllProcess runs; getInstance returns it as is.
     */
    public static HomeApplication instance;

    public static HomeApplication getInstance() {
        return instance;
    }

    private void initCommonLib(){
        // Sets up the shared context holder and the log tags before the SDK initializers that
        // follow.
        AppContextHolder.init(this, false);
        AppContextHolder.log("lockscreenclock");
        LogConfig.initLogger("LockscreenClock");
    }

    @Override
    protected void onCreateAllProcess() {
        instance = this;
        initCommonLib();
        SdkInitializer.initSdk(this);
        PushManager.init();
    }

    @Override
    protected void onCreateMainProcess() {
        Statistics.init(this, getString(R.string.umeng_appkey));
        ParseUtil.init(this);
        MobileAdsUtil.init();
        PerformanceUtils.init(this);
        AppShareManager.initShareSdk();
        RetrofitManager.getInstance().setConfig(new HttpConfigImpl());
        ApplicationHolder.init(this, false);
        // The parts that nothing else starts: downloads (OkGo), the reward module with its
        // database, and WeChat sign-in.
        OkGo.getInstance().init(this);
        ConfigInit.init(this);
        DaoManager.getInstance().init(this);
        WeChatLogin.init(this);
        // Registered last, so lifecycle events reach the managers only after this method has
        // initialised them.
        registerActivityLifecycleCallbacks(activityLifecycleCallbacks);
    }

    /**
     * Only the created, resumed, paused and destroyed events do any work; the other callbacks are
     * empty.
     */
    private Application.ActivityLifecycleCallbacks activityLifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // Creating an activity is reported to the redirect manager as its onResume and also
            // tells PushManager that the app started.
            WelcomeRedirectManager.getInstance().onResume(activity);
            PushManager.onAppStart(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivityResumed(Activity activity) {
            // Each resume passes the activity to redirectToWelcome and then counts the page for
            // statistics, paired with onPause below.
            WelcomeRedirectManager.getInstance().redirectToWelcome(activity);
            Statistics.onResume(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
            Statistics.onPause(activity);
        }

        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // Destruction is reported to the redirect manager as onStop, pairing with the onResume
            // call made on creation.
            WelcomeRedirectManager.getInstance().onStop(activity);
        }
    };
}
