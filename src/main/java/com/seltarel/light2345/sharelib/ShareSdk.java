package com.seltarel.light2345.sharelib;

import android.app.Activity;
import android.content.Context;

import com.seltarel.light2345.sharelib.bean.ShareObject;
import com.seltarel.light2345.sharelib.callback.ShareCallback;
import com.seltarel.light2345.sharelib.channel.BaseChannelActivity;
import com.seltarel.light2345.sharelib.channel.qq.QQChannelActivity;
import com.seltarel.light2345.sharelib.channel.wx.WXChannelActivity;
import com.umeng.socialize.UMShareAPI;

/**
 * 分享入口: share() keeps the callback for the channel activity it starts (QQ for platform 1,
 * WeChat otherwise), which reads it back through getShareCallback().
 */
public class ShareSdk {

    private static final ShareSdk INSTANCE = new ShareSdk();

    /**
     * The Umeng key, the WeChat id and secret, the invite image and link, and the debug flag given
     * at init.
     */
    private static String umengAppKey;
    private static String weixinId;
    private static String weixinSecret;
    private static String inviteImage;
    private static String inviteLink;
    private static boolean debug;

    private ShareCallback shareCallback;

    public static ShareSdk getInstance() {
        return INSTANCE;
    }

    public static void init(Context context, String umengAppKey, String weixinId, String weixinSecret, String promoImg, String link, boolean isDebug) {
        ShareSdk.umengAppKey = umengAppKey;
        ShareSdk.weixinId = weixinId;
        ShareSdk.weixinSecret = weixinSecret;
        inviteImage = promoImg;
        inviteLink = link;
        debug = isDebug;
        UMShareAPI.get(context);
    }

    public void share(Activity activity, ShareObject shareObject, ShareCallback callback) {
        if (activity == null || shareObject == null) {
            return;
        }
        shareCallback = callback;
        Class<?> channel = shareObject.platform == 1 ? QQChannelActivity.class : WXChannelActivity.class;
        activity.startActivity(BaseChannelActivity.createIntent(activity, shareObject, channel));
    }

    public ShareCallback getShareCallback() {
        return shareCallback;
    }

    public void release() {
        shareCallback = null;
    }
}
