/*
 * Loads a rewarded video ad through TTAdProvider for the given activity and credits coins based on
 * actionId and whether the ad reported a verified reward. onRewardVerify stores that result in a
 * one-element array that onAdClose also reads. For actionId "video" nothing is paid in
 * onRewardVerify, and onAdClose pays the task only if the flag is true. Any other non-empty
 * actionId is sent to the server, and the returned gold number is credited to the stored user. A
 * null or empty actionId credits the coins argument directly. On close, every case except a
 * verified "video" opens TipLoginActivity.
 */
package com.android.reward.ui;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Pair;

import com.android.reward.bean.GoldDoubleBean;
import com.android.reward.dao.AppUser;
import com.android.reward.dao.RewardDbHelperImpl;
import com.android.reward.grant.RewardGrant;
import com.android.reward.net.ApiClient;
import com.android.reward.net.BaseCallback;
import com.android.reward.net.BaseResponseModel;
import com.android.reward.net.JsonParams;
import com.android.reward.util.ParamsBuilder;
import com.android.ttlib.TTAdProvider;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.common.adlib.base.BaseAdLoader;
import com.common.adlib.bean.AdConfig;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class RewardVideoAdHelper {

    /**
     * taskId is used only by the "video" path at close. coins is paid either at close for "video"
     * or in onRewardVerify when actionId is null or empty.
     */
    public static void showRewardVideoAd(final Activity activity, final int taskId, final int coins, final String actionId) {
        // A one-element array lets the anonymous callback write the flag that onAdClose later
        // reads. If onRewardVerify never runs, the flag stays false and closing opens
        // TipLoginActivity.
        final boolean[] isCompolete = new boolean[1];
        AdConfig adConfig = new AdConfig();
        adConfig.setAdType(1);
        adConfig.setPlatform("toutiao");
        adConfig.setAppId("YOUR_APP_ID");
        adConfig.setCodeId("YOUR_CODE_ID");
        BaseAdLoader adProvider = new TTAdProvider(adConfig);
        adProvider.setActivity(activity);
        adProvider.setImageSize(1080, 1920);

        adProvider.loadRewardVideoAd(new BaseAdLoader.RewardVideoCallback<TTRewardVideoAd>() {
            @Override
            public void onRewardVerify(boolean isCompolete1, int rewardVerify, String msg) {
                // Stored before the early return so that the "video" branch in onAdClose can see
                // the result, even though nothing is paid here.
                isCompolete[0] = isCompolete1;
                // the "video" action is rewarded when the ad is closed
                if ("video".equals(actionId) || !isCompolete1) {
                    return;
                }
                // TextUtils.isEmpty treats null and "" alike, so both fall to the local grant with
                // a null user and the caller's coins.
                if (!TextUtils.isEmpty(actionId)) {
                    Map<String, String> map = new HashMap<>();
                    map.put("actionId", actionId);
                    JSONObject paramObj = JsonParams.buildJsonParams(map);
                    Logger.e("json",paramObj.toString());
                    // buildParams yields a Pair whose second element is itself a Pair. Its three
                    // parts go to updateGoldRunTimes in that order, and the casts assume that
                    // shape.
                    Pair pair = ParamsBuilder.buildParams(paramObj.toString());
                    Pair metaPair = (Pair) pair.second;
                    retrofit2.Call<BaseResponseModel<String>> call = ApiClient.getInstance().getApi().updateGoldRunTimes(pair.first.toString(), metaPair.first.toString(), metaPair.second.toString());
                    call.enqueue(new BaseCallback<BaseResponseModel<String>>() {
                        @Override
                        public void onSuccess(BaseResponseModel<String> root) {
                            Gson gson = new Gson();
                            // root.getData() holds the bean as a JSON string. A null result skips
                            // the grant.
                            GoldDoubleBean goldDoubleBean = gson.fromJson(root.getData(), new TypeToken<GoldDoubleBean>() {
                            }.getType());
                            if (goldDoubleBean != null) {
                                RewardDbHelperImpl helper = new RewardDbHelperImpl();
                                AppUser user = helper.queryAppUser();
                                // The amount credited is the server's gold number, not the coins
                                // argument.
                                RewardGrant.addCoins(activity, user, goldDoubleBean.getGoldNum());
                            }
                        }

                        // A failed request credits nothing and shows nothing to the user.
                        @Override
                        public void onError(int code, String message) {

                        }
                    });
                } else {
                    RewardGrant.addCoins(activity, null, coins);
                }
            }
            @Override
            public void onAdError(int code, String msg) {

            }

            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdVideoBarClick() {

            }

            @Override
            public void onAdClose() {
                // Only a "video" action whose reward was verified pays the task. An unverified
                // video and every other actionId open TipLoginActivity instead.
                if ("video".equals(actionId) && isCompolete[0]) {
                    RewardGrant.rewardTask(activity, taskId, coins, "");
                } else {
                    TipLoginActivity.start(activity, "");
                }
            }

            @Override
            public void onVideoComplete() {

            }

            @Override
            public void onSkippedVideo() {

            }

            @Override
            public void onVideoError() {

            }

            @Override
            public void onRewardVideoCached() {

            }
        });


    }
}
