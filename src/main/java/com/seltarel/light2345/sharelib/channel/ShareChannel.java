/*
 * Holds the activity and ShareObject for one share, checks them, and hands them with its
 * ChannelListener to a ShareDispatcher. The dispatcher performs the share and reports back through
 * that listener. setListener has to run before share, since the dispatcher takes the listener at
 * share time.
 */
package com.seltarel.light2345.sharelib.channel;

import android.app.Activity;

import com.seltarel.light2345.sharelib.bean.ShareObject;
import com.seltarel.light2345.sharelib.media.ShareDispatcher;

/**
 * 功能及目标平台的分享容器
 */
public class ShareChannel {

    public interface ChannelListener {

        /**
         * 分享结果回调
         */
        void onSuccess();

        /**
         * 开始调用分享 (not onStart: the channel activity implements this, and Activity.onStart is
         * its lifecycle step)
         */
        void onShareStart();

        /**
         * 取消分享
         */
        void onCancel();

        /**
         * 分享出错
         * @param errCode 错误码
         * @param throwable 错误信息
         */
        void onError(int errCode, Throwable throwable);

    }

    protected Activity activity;

    protected ShareObject shareObject;

    protected ShareDispatcher shareHelper;

    protected ChannelListener listener;

    public ShareChannel(Activity activity, ShareObject shareObject) {

        this.activity = activity;
        this.shareObject = shareObject;
        // 初始化分享辅助类
        shareHelper = new ShareDispatcher();
    }

    public void setListener(ChannelListener listener) {

        this.listener = listener;
    }

    /**
     * Checks the activity first and reports it as error code 4, then the ShareObject as code 3;
     * with no listener the check still returns false but reports nothing.
     */
    protected boolean checkArgs() {

        if (activity == null) {
            if (listener != null) {
                listener.onError(4,
                        new Throwable("Activity 不能为null"));
            }
            return false;
        }

        if (shareObject == null) {
            if (listener != null) {
                listener.onError(3,
                        new Throwable("ShareObject 不能为null"));
            }
            return false;
        }

        return true;
    }

    public void share() {

        if (!checkArgs()) {
            return;
        }
        if (shareHelper != null) {
            shareHelper.share(activity, shareObject, listener);
        }
    }

    /**
     * Releases the share SDK state tied to the activity; both channel activities call this from
     * onDestroy.
     */
    public void release() {

        if (shareHelper != null) {
            shareHelper.release(activity);
        }
    }

}
