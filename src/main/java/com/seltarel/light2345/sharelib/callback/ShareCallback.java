package com.seltarel.light2345.sharelib.callback;

/**
 * BaseChannelActivity calls these with the platform ID of the ShareObject it was started with.
 */
public interface ShareCallback {

    /**
     * 分享被调用的回调
     * @param platform 平台ID
     */
    void onStart(int platform);

    /**
     * 分享成功回调
     * @param platform 平台ID
     */
    void onResult(int platform);

    /**
     * Same as onResult: the channel activity reports success under this name.
     */
    default void onSuccess(int platform) {
        onResult(platform);
    }

    /**
     * 分享取消回调
     * @param platform 平台ID
     */
    void onCancel(int platform);

    /**
     * 分享错误回调
     * @param platform 平台ID
     * @param errCode 错误码
     * @param throwable 错误描述
     */
    void onError(int platform, int errCode, Throwable throwable);
}
