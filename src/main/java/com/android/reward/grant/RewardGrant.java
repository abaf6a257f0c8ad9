package com.android.reward.grant;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.android.reward.R;
import com.android.reward.dao.AppUser;
import com.android.reward.dao.RewardDbHelp;
import com.android.reward.dao.RewardDbHelperImpl;
import com.android.reward.dao.RewardTask;
import com.android.reward.event.EventPoster;
import com.android.reward.net.ApiClient;
import com.android.reward.net.BaseCallback;
import com.android.reward.net.BaseResponseModel;
import com.android.reward.net.JsonParams;
import com.android.reward.ui.AtActivity;
import com.android.reward.util.ParamsBuilder;
import com.android.reward.util.SPUtils;
import com.android.reward.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Where coins are granted. A task reward shows the reward screen (AtActivity) at once; for a
 * signed-in user the server credits it (appTask/updateAppTask: the task counted, or the prize of
 * the draw or ticket named by actionId) and its reply gives the balances, the task's count and the
 * grant's actionId, which event 32 hands to the screen for doubling. A guest's coins are kept on
 * the device (history_coin_count, today_coin_count) until sign-in carries them over.
 * Events: 26 the task list changed, 34 the coins changed.
 */
public class RewardGrant {

    /**
     * @param coins the coins won; -1 for the task's own reward, 0 when nothing was won
     */
    public static void rewardTask(Context context, int taskId, int coins, String actionId) {
        final RewardDbHelp dbHelper = new RewardDbHelperImpl();
        final RewardTask task = dbHelper.queryRewardTaskById(taskId);
        if (coins == -1) {
            coins = task != null ? task.getRewardNum() : 0;
        }
        AtActivity.start(context, taskId, coins);
        final AppUser user = dbHelper.queryAppUser();
        if (user == null) {
            addGuestCoins(context, coins);
            if (task != null) {
                task.setTaskFinishNum(task.getTaskFinishNum() + 1);
                dbHelper.updateRewardTaskById(task);
            }
            EventPoster.post(26);
            EventPoster.post(34);
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("taskId", String.valueOf(taskId));
        if (!TextUtils.isEmpty(actionId)) {
            params.put("actionId", actionId);
        }
        Pair pair = ParamsBuilder.buildParams(JsonParams.buildJsonParams(params).toString());
        Pair keyPair = (Pair) pair.second;
        ApiClient.getInstance().getApi().updateAppTask(pair.first.toString(), keyPair.first.toString(), keyPair.second.toString())
                .enqueue(new BaseCallback<BaseResponseModel<String>>() {
                    @Override
                    public void onSuccess(BaseResponseModel<String> response) {
                        JSONObject grant;
                        try {
                            grant = new JSONObject(response.getData());
                        } catch (JSONException | NullPointerException e) {
                            // refused (the day's count is used up, the prize was taken...)
                            ToastUtil.showToast(response.getReason());
                            return;
                        }
                        user.setUsableGoldNum(grant.optInt("usableGoldNum", user.getUsableGoldNum()));
                        user.setSumGoldNum(grant.optInt("sumGoldNum", user.getSumGoldNum()));
                        user.setTodayNum(grant.optInt("todayNum", user.getTodayNum()));
                        dbHelper.updateAppUser(user);
                        if (task != null) {
                            task.setTaskFinishNum(grant.optInt("taskFinishNum", task.getTaskFinishNum()));
                            dbHelper.updateRewardTaskById(task);
                        }
                        EventPoster.post(26);
                        EventPoster.post(34);
                        EventPoster.post(32, grant.optString("actionId"));
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtil.showToast(R.string.net_error);
                    }
                });
    }

    /**
     * Coins without a task (a doubling the server has already credited): added to the user, or to
     * the guest's coins when user is null.
     */
    public static void addCoins(Context context, AppUser user, int coins) {
        if (user == null) {
            addGuestCoins(context, coins);
        } else {
            user.setUsableGoldNum(user.getUsableGoldNum() + coins);
            user.setSumGoldNum(user.getSumGoldNum() + coins);
            user.setTodayNum(user.getTodayNum() + coins);
            new RewardDbHelperImpl().updateAppUser(user);
        }
        ToastUtil.showToast(context.getString(R.string.get_coin_succ, coins));
        EventPoster.post(34);
    }

    private static void addGuestCoins(Context context, int coins) {
        SPUtils.put(context, "history_coin_count", (int) SPUtils.get(context, "history_coin_count", 0) + coins);
        SPUtils.put(context, "today_coin_count", (int) SPUtils.get(context, "today_coin_count", 0) + coins);
    }
}
