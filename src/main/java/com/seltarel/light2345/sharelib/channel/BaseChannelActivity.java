/*
 * Hosts one share attempt as a short-lived activity. It is started with a ShareObject in its
 * intent, builds a platform channel through the subclass's createChannel, starts the share, and
 * relays each channel result to the ShareCallback held by ShareSdk, tagged with the object's
 * platform ID, before closing. onCreate must read shareObject before createChannel, because both
 * subclasses pass that field to their channel. It must also set the listener before share, or
 * results would not reach this activity. A success, a cancel, an error or a second onResume each
 * ends the activity.
 */
package com.seltarel.light2345.sharelib.channel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.seltarel.light2345.sharelib.ShareSdk;
import com.seltarel.light2345.sharelib.bean.ShareObject;
import com.seltarel.light2345.sharelib.callback.ShareCallback;

/**
 * 目前分享功能主要的activity抽象类
 */
public abstract class BaseChannelActivity<T extends ShareChannel> extends Activity implements ShareChannel.ChannelListener {

    public static String EXTRA_SHARE_OBJECT = "key_share_object";

    /**
     * Packs the ShareObject as a parcelable extra under EXTRA_SHARE_OBJECT, the key onCreate reads
     * it back from; activityClass is the concrete channel activity to launch.
     */
    public static Intent createIntent(Activity activity, ShareObject shareObject, Class<?> activityClass) {

        Intent intent = new Intent(activity, activityClass);
        intent.putExtra(EXTRA_SHARE_OBJECT, shareObject);
        return intent;
    }

    protected ShareObject shareObject;

    protected T channel;

    protected ShareCallback shareCallback;

    public abstract T createChannel();

    private boolean firstResume = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            setIntent(intent);
            shareObject = intent.getParcelableExtra(EXTRA_SHARE_OBJECT);
        }
        // The callback is read once, here. A callback registered on ShareSdk after this
        // activity starts is not used by it.
        shareCallback = ShareSdk.getInstance().getShareCallback();
        channel = createChannel();
        if (channel != null) {
            channel.setListener(this);
            // A non-null saved state means the activity is being recreated, so the share is not
            // started again; firstResume is cleared so the next resume closes it.
            if (savedInstanceState == null) {
                channel.share();
            }
            else {
                firstResume = false;
            }
        }
        else {
            finish();
        }
    }

    /**
     * Reported as ShareCallback.onSuccess, which by default forwards to onResult; if shareObject
     * is null no callback fires, but the activity still finishes.
     */
    @Override
    public void onSuccess() {

        if (shareCallback != null && shareObject != null) {
            shareCallback.onSuccess(shareObject.platform);
        }
        finish();
    }

    /**
     * onShareStart only reports. The activity stays open until a result arrives or it is resumed
     * again.
     */
    @Override
    public void onShareStart() {

        if (shareCallback != null && shareObject != null) {
            shareCallback.onStart(shareObject.platform);
        }
    }

    @Override
    public void onCancel() {

        if (shareCallback != null && shareObject != null) {
            shareCallback.onCancel(shareObject.platform);
        }
        finish();
    }

    @Override
    public void onError(int errCode, Throwable throwable) {

        if (shareCallback != null && shareObject != null) {
            shareCallback.onError(shareObject.platform, errCode, throwable);
        }
        finish();
    }

    @Override
    protected void onResume() {

        try {
            super.onResume();
            if (firstResume) {
                // 首次onResume不关闭activity
                firstResume = false;
                return;
            }
        }
        catch (Exception e) {
            // nothing to do
        }
        finish();
    }

}
