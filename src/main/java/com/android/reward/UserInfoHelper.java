/*
 * Refreshes the locally stored AppUser with figures from the server. fetchUserInfo reads the user
 * from the database and builds parameters from an empty map. It sends them through ApiClient,
 * parses the returned data string with Gson, copies seven fields onto the local record, saves it
 * and then reports it. Network errors are passed on unchanged, and parse failures arrive as code
 * -1. The call is queued with enqueue, so results arrive after the method has returned.
 */
package com.android.reward;

import android.util.Pair;

import com.android.reward.dao.AppUser;
import com.android.reward.dao.RewardDbHelp;
import com.android.reward.dao.RewardDbHelperImpl;
import com.android.reward.net.ApiClient;
import com.android.reward.net.BaseCallback;
import com.android.reward.net.BaseResponseModel;
import com.android.reward.net.JsonParams;
import com.android.reward.util.ParamsBuilder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;

public class UserInfoHelper {

    /**
     * Result sink for fetchUserInfo; onSuccess receives the updated local AppUser, not the raw
     * response.
     */
    public interface UserCallback<T> {
        void onSuccess(T responseModel);

        void onError(int code, String msg);
    }

    /**
     * The callback may be null, and every notification is guarded. No callback fires on an early
     * return or when the parsed data is null.
     */
    public static void fetchUserInfo(final UserCallback userCallback) {
        final RewardDbHelp dbHelp = new RewardDbHelperImpl();
        final AppUser appUser = dbHelp.queryAppUser();
        if (appUser == null) {
            return;
        }
        // A user with this fixed openId is skipped before any request is built.
        if ("youke666888".equals(appUser.getOpenId())) {
            return;
        }
        Map<String, String> paramsMap = new HashMap<>();

        JSONObject jsonObject = JsonParams.buildJsonParams(paramsMap);
        Logger.e("json", jsonObject.toString());
        // buildParams returns a Pair whose second element is itself a Pair; the three parts become
        // searchUserInfo's three arguments in this order.
        Pair params = ParamsBuilder.buildParams(jsonObject.toString());
        Pair paramsPair = (Pair) params.second;
        Call<BaseResponseModel<String>> call = ApiClient.getInstance().getApi().searchUserInfo(
                params.first.toString(), paramsPair.first.toString(), paramsPair.second.toString());

        call.enqueue(new BaseCallback<BaseResponseModel<String>>() {
            @Override
            public void onSuccess(BaseResponseModel<String> responseModel) {
                try {
                    Gson gson = new Gson();
                    // Only the seven fields below are copied onto the local record, so its other
                    // fields stay as stored.
                    AppUser data = gson.fromJson(responseModel.getData(), new TypeToken<AppUser>() {
                    }.getType());
                    if (data != null) {
                        appUser.setUsableGoldNum(data.getUsableGoldNum());
                        appUser.setLoginTime(data.getLoginTime());
                        appUser.setSumGoldNum(data.getSumGoldNum());
                        appUser.setAppDate(data.getAppDate());
                        appUser.setTodayNum(data.getTodayNum());
                        appUser.setInviteId(data.getInviteId());
                        appUser.setOtherInviteId(data.getOtherInviteId());
                        dbHelp.updateAppUser(appUser);
                        if (userCallback != null) {
                            userCallback.onSuccess(appUser);
                        }
                    }
                } catch (Exception e) {
                    // Exceptions from parsing, saving or the caller's own onSuccess all land here
                    // as code -1.
                    Logger.e("json", String.valueOf(e.getMessage()));
                    if (userCallback != null) {
                        userCallback.onError(-1, e.getMessage());
                    }
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                if (userCallback != null) {
                    userCallback.onError(errorCode, errorMsg);
                }
            }
        });
    }
}
