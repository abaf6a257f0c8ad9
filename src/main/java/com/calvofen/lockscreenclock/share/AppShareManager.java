/*
 * Wraps ShareSdk behind one lazily built singleton. share() records the calling activity and
 * passes text, link and music models to doShare(), which builds the SDK share object from a
 * ShareModel and a ShareToType and hands it to ShareSdk with one shared callback. The activity
 * field is the state they share: the callback uses it for toasts, and release(), run on result, on
 * cancel and on errors for known platforms, clears it and releases the SDK. ShareToType supplies
 * each target's icon, title and sort index, and initShareSdk() sets up the SDK apart from the
 * singleton.
 */
package com.calvofen.lockscreenclock.share;

import android.app.Activity;
import android.graphics.Bitmap;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.calvofen.lockscreenclock.R;
import com.seltarel.light2345.sharelib.ShareSdk;
import com.seltarel.light2345.sharelib.bean.ShareImageObject;
import com.seltarel.light2345.sharelib.bean.ShareLinkObject;
import com.seltarel.light2345.sharelib.bean.ShareMusicObject;
import com.seltarel.light2345.sharelib.bean.ShareObject;
import com.seltarel.light2345.sharelib.bean.ShareTextObject;
import com.seltarel.light2345.sharelib.callback.ShareCallback;
import com.obtara.android.framework.util.ActivityStateHelper;
import com.obtara.android.framework.util.AppContextHolder;
import com.obtara.android.framework.util.ToastUtils;

import common.logging.core.AppLogger;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;

/**
 * Description:
 * 分享
 **/
public class AppShareManager {

    private static final String TAG = "AppShareManager";

    // 微信好友，微信朋友圈，QQ的排序序号
    public static int friendIndex = 0;
    /**
     * Consecutive sort indexes: friend 0, group 1, QQ 2. ShareToType reads these values once
     * AppShareManager has finished initialising.
     */
    public static int groupIndex = friendIndex + 1;
    public static int qqIndex = groupIndex + 1;

    /**
     * One callback built in the constructor serves every share. It reads the activity field when
     * it fires, not the activity current when the share began.
     */
    private ShareCallback shareListener;
    /**
     * Set by share() and cleared by release(); doShare() and the callback toasts read it.
     */
    private Activity activity;

    private AppShareManager() {
        // 未使用的映射表
        new HashMap<>();
        // 平台编号：1 QQ，3 微信好友，4 微信朋友圈
        shareListener = new ShareCallback() {
            @Override
            public void onStart(int platform) {
                AppLogger.d("onStart");

                // After release() this field is null, so a start callback arriving then shows
                // nothing.
                if (activity == null) {
                    return;
                }
                // Platform ids 1, 3 and 4 pick a target name for the toast; any other id gets the
                // default text with no name.
                String platformName;
                if (platform == 1) {
                    platformName = activity.getString(R.string.share_to_qq);
                } else if (platform == 3) {
                    platformName = activity.getString(R.string.share_to_wechat);
                } else if (platform == 4) {
                    platformName = activity.getString(R.string.share_to_wechat_circle);
                } else {
                    ToastUtils.showToast(activity, activity.getString(R.string.share_umeng_default_text));
                    return;
                }
                ToastUtils.showToast(activity, activity.getString(R.string.share_umeng_toast_text, platformName));
            }

            @Override
            public void onError(int platform, int errorType, Throwable throwable) {
                AppLogger.d("onError");
                String platformName;
                if (platform == 1) {
                    platformName = activity.getString(R.string.share_to_qq);
                } else if (platform == 3) {
                    platformName = activity.getString(R.string.share_to_wechat);
                } else if (platform == 4) {
                    // For id 4 with errorType 1, the friend-target name is shown instead of the
                    // moments name.
                    if (errorType == 1) {
                        platformName = activity.getString(R.string.share_to_wechat);
                    } else {
                        platformName = activity.getString(R.string.share_to_wechat_circle);
                    }
                } else {
                    // Unknown platform ids show the generic error and return before reaching
                    // release().
                    ToastUtils.showToast(activity, activity.getString(R.string.share_error_msg));
                    return;
                }
                AppLogger.tag(TAG).e("onError errorType=" + errorType);
                // errorType 1 picks the share_error_no_platform message and any other type the
                // final error message; both are filled with platformName.
                if (errorType == 1) {
                    ToastUtils.showToast(activity, activity.getString(R.string.share_error_no_platform, platformName));
                } else {
                    ToastUtils.showToast(activity, activity.getString(R.string.share_final_error_msg, platformName));
                }

                release();
            }

            @Override
            public void onCancel(int platform) {
                AppLogger.d("onCancel");
                // Cancel and result both end the share by clearing the activity and releasing the
                // SDK.
                release();
            }

            @Override
            public void onResult(int platform) {
                AppLogger.d("onResult");
                release();
            }
        };
    }

    /**
     * Encodes the bitmap as JPEG at quality 100 and returns the bytes. The bytes are copied out
     * before close, so a close failure is only printed.
     */
    public static byte[] compressBitmap(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

        byte[] result = baos.toByteArray();
        try {
            baos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * INSTANCE is built on the first getInstance() call, and class initialisation runs once, so
     * every caller gets the same object.
     */
    private static final class InstanceHolder {
        private static final AppShareManager INSTANCE = new AppShareManager();
    }

    public static AppShareManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void share(Activity activity, ShareToType shareToType, ShareModel shareModel) {
        // Invalid contexts and null models return before the activity field is touched, so any
        // earlier activity stays in place.
        if (!ActivityStateHelper.isContextValid(activity) || shareModel == null) {
            return;
        }
        this.activity = activity;

        int shareType = shareModel.getShareType();
        // 图片分享需要位图，这里只处理文本、链接和音乐
        if (shareType == 1 || shareType == 3 || shareType == 4) {
            // A null bitmap is passed here because type 2 never reaches doShare() on this path.
            doShare(shareToType, shareModel, null);
        }
    }

    public void release() {
        AppLogger.d("ShareHelper release");
        activity = null;
        ShareSdk.getInstance().release();
    }

    /**
     * Maps each target to the platform id the callback checks: friend 3, group 4, QQ 1. Every
     * current constant has a case, so -1 is only the starting value.
     */
    private int toPlatformId(ShareToType shareToType) {
        int platformId = -1;
        switch (shareToType) {
            case TO_WEIXIN_FRIEND:
                platformId = 3;
                break;

            case TO_WEIXIN_GROUP:
                platformId = 4;
                break;

            case TO_QQ:
                platformId = 1;
                break;
        }
        return platformId;
    }

    public void doShare(ShareToType shareToType, ShareModel shareModel, Bitmap bitmap) {
        // Reads the activity stored by share(). Calling doShare() without an earlier share(), or
        // after release(), finds it null and returns.
        if (!ActivityStateHelper.isContextValid(activity)) {
            return;
        }

        if (bitmap == null && shareModel == null) {
            ToastUtils.showToast(activity, R.string.share_error_msg);
            return;
        }
        int platformId = toPlatformId(shareToType);
        String title = shareModel.getTitle();
        String description = shareModel.getDescription();

        int thumbId = shareModel.getThumbnailResId();
        String thumbUrl = shareModel.getThumbnailUrl();
        String targetUrl = shareModel.getTargetUrl();

        int shareType = shareModel.getShareType();
        ShareObject shareObject = null;

        // 分享类型：1 文本，2 图片，3 链接，4 音乐
        switch (shareType) {

            // Type 2 uses only the bitmap, compressed to JPEG bytes; title, description and URLs
            // are ignored.
            case 2:
                shareObject = new ShareImageObject(101, platformId, compressBitmap(bitmap));
                break;

            case 1:
                shareObject = new ShareTextObject(100, platformId, title, description, targetUrl, thumbUrl);
                break;

            case 3:
                // A positive resource id wins over the thumbnail URL, and 0 or less falls back to
                // thumbUrl. Type 4 applies the same rule.
                if (thumbId > 0) {
                    shareObject = new ShareLinkObject(103, platformId, title, description, thumbId, targetUrl);
                } else {
                    shareObject = new ShareLinkObject(103, platformId, title, description, thumbUrl, targetUrl);
                }
                break;

            case 4:
                String dataUrl = shareModel.getMusicUrl();
                if (thumbId > 0) {
                    shareObject = new ShareMusicObject(104, platformId, title, description, thumbId, dataUrl, targetUrl);
                } else {
                    shareObject = new ShareMusicObject(104, platformId, title, description, thumbUrl, dataUrl, targetUrl);
                }
                break;
        }


        // A shareType outside 1–4 matches no case, so shareObject is passed on as null.
        ShareSdk.getInstance().share(activity, shareObject, shareListener);
    }

    /**
     * Initialises ShareSdk with app strings and the debug flag. It shares nothing.
     */
    public static void initShareSdk() {
        // Reads three string resources and the debug flag from the application holder and passes
        // them to ShareSdk.init. It touches no instance state, so it does not need getInstance().
        String umengAppKey = AppContextHolder.getApplication().getString(R.string.umeng_appkey);
        String weixinId = AppContextHolder.getApplication().getString(R.string.share_weixin_id);
        String weixinSecret = AppContextHolder.getApplication().getString(R.string.share_weixin_secrete);
        String promoImg = "";
        String link = "";
        boolean debug = AppContextHolder.isDebugMode();
        ShareSdk.init(AppContextHolder.getApplication(), umengAppKey, weixinId, weixinSecret, promoImg, link, debug);
    }

    /**
     * 分享到哪儿
     */
    public enum ShareToType {
        /**
         * The index argument reads the static sort fields when this enum is initialised, so later
         * changes to those fields do not change getIndex().
         */
        TO_WEIXIN_FRIEND(R.mipmap.ic_share_wechat, R.string.share_weixin_friend, "weixin", friendIndex),
        TO_WEIXIN_GROUP(R.mipmap.ic_share_wechat_moments, R.string.share_weixin_group, "weixinGroup", groupIndex),
        /**
         * TO_QQ has no icon (-1). ShareDialogFragment lists only the other two constants, so its
         * adapter never loads this icon.
         */
        TO_QQ(-1, R.string.share_qq, "weibo", qqIndex);

        private int iconResId;
        private String shareToType;
        private int index;
        private int titleResId;

        ShareToType(@DrawableRes int iconResId, @StringRes int titleResId, String shareToType, int index) {
            this.shareToType = shareToType;
            this.iconResId = iconResId;
            this.titleResId = titleResId;
            this.index = index;
        }

        public int getIconResId() {
            return iconResId;
        }

        public int getIndex() {
            return index;
        }

        public String getShareToType() {
            return shareToType;
        }

        public int getTitleResId() {
            return titleResId;
        }
    }
}
