/*
 * Sets up the push SDK and routes notification clicks into the app. initPush runs the core init
 * only when the SDK reports it has not happened yet. On every call it then configures the agent's
 * resources, sound, channel name, and message and click handlers, and registers the device and the
 * vendor push channels. Clicks with a custom action and clicks arriving through
 * ChangNotifyClickActivity both end in syncPushAccount, and notifyAppStart reports an app start to
 * the same agent.
 */
package com.cybemex.android.push;

import android.content.Context;
import android.os.Handler;

import com.cybemex.android.host.service.HomeServiceHelper;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;
import com.obtara.android.framework.util.AppContextHolder;

import com.orhanobut.logger.Logger;

import org.android.agoo.oppo.OppoRegister;
import org.android.agoo.vivo.VivoRegister;
import org.android.agoo.xiaomi.MiPushRegistar;

public class PushHelper {

    /**
     * Both click paths end here, and the call goes straight to HomeServiceHelper.openCenter with
     * the given context.
     */
    public static void syncPushAccount(Context context, String userTag) {
        HomeServiceHelper.openCenter(context);
    }

    public static void initPush(Context context, String appKey, String appChannel) {
        // A null context makes the whole setup a no-op.
        if (context == null) {
            return;
        }
        // The application context is used throughout, so the agent and the handler below hold no
        // activity.
        Context appContext = context.getApplicationContext();
        // The guard covers only the core init; every call still re-applies the agent settings and
        // handlers and registers again.
        if (!UMConfigure.getInitStatus()) {
            UMConfigure.init(appContext, appKey, null, UMConfigure.DEVICE_TYPE_PHONE, appChannel);
            if (AppContextHolder.isDebugMode()) {
                Logger.t("PushHelper").d("友盟推送初始化完成！");
            }
        }
        final PushAgent pushAgent = PushAgent.getInstance(appContext);
        pushAgent.setResourcePackageName(appContext.getPackageName());
        // Bound to the main looper, so custom-message work below runs on the main thread whichever
        // thread delivers the message.
        final Handler handler = new Handler(appContext.getMainLooper());
        pushAgent.setNotificationPlaySound(1);
        pushAgent.setNotificationChannelName(appContext.getString(R.string.push_channel_name));
        pushAgent.setMessageHandler(new UmengMessageHandler() {

            @Override
            public void dealWithCustomMessage(final Context context, final UMessage msg) {
                handler.post(new Runnable() {

                    @Override
                    public void run() {
                        // Custom messages are recorded as clicked as soon as they arrive.
                        UTrack.getInstance(context).trackMsgClick(msg);
                        Logger.t("PushHelper").d("dealWithCustomMessage: " + msg.custom);
                    }
                });
            }

            @Override
            public void dealWithNotificationMessage(Context context, UMessage msg) {
                //调用super，会展示通知，不调用super，则不展示通知。
                super.dealWithNotificationMessage(context, msg);
            }
        });
        pushAgent.setNotificationClickHandler(new UmengNotificationClickHandler() {

            @Override
            public void dealWithCustomAction(Context context, UMessage msg) {
                Logger.t("PushHelper").d("dealWithCustomAction: " + msg.custom);
                // Same entry point as ChangNotifyClickActivity, with the message's custom field as
                // the tag.
                PushHelper.syncPushAccount(context, msg.custom);
            }

            @Override
            public void launchApp(Context context, UMessage msg) {
                super.launchApp(context, msg);
            }

            @Override
            public void openActivity(Context context, UMessage msg) {
                super.openActivity(context, msg);
            }

            @Override
            public void openUrl(Context context, UMessage msg) {
                super.openUrl(context, msg);
            }
        });

        // The outcome is only logged; the device token is not kept anywhere by this code.
        pushAgent.register(new IUmengRegisterCallback() {

            @Override
            public void onSuccess(String deviceToken) {
                Logger.t("PushHelper").d("device token: " + deviceToken);
            }

            @Override
            public void onFailure(String errCode, String errorCause) {
                Logger.t("PushHelper").d("register failed: " + errCode + " " + errorCause);
            }
        });

        //小米通道
        MiPushRegistar.register(appContext, appContext.getResources().getString(R.string.push_mipush_app_id), appContext.getResources().getString(R.string.push_mipush_app_key));
        //OPPO通道
        OppoRegister.register(appContext, appContext.getResources().getString(R.string.push_oppopush_app_key), appContext.getResources().getString(R.string.push_oppopush_app_secret));
        //注册VIVO推送
        VivoRegister.register(appContext);
    }

    /**
     * A null context is a no-op, and any Throwable from the SDK is swallowed so the caller's
     * startup path cannot fail here.
     */
    public static void notifyAppStart(Context context) {
        if (context == null) {
            return;
        }
        try {
            PushAgent.getInstance(context).onAppStart();
        } catch (Throwable ignored) {
        }
    }
}
