/*
 * Receives callbacks from the WeChat Open SDK. The SDK is created in onCreate with the app id
 * string resource, and each incoming intent, including one delivered to an existing instance
 * through onNewIntent, is passed to handleIntent so the SDK calls back onReq or onResp. Requests
 * from WeChat just close the activity, while responses go to WeChatLogin with a weak reference to
 * this activity. queryTask fetches the task list from the reward API and saves it as RewardTask
 * rows through RewardDbHelp. It then posts events and either grants or counts the task with id 7,
 * depending on the user's login state.
 */
package com.calvofen.lockscreenclock.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;

import com.android.reward.R;
import com.android.reward.bean.TaskBean;
import com.android.reward.event.EventPoster;
import com.android.reward.login.WeChatLogin;
import com.android.reward.dao.AppUser;
import com.android.reward.dao.RewardDbHelp;
import com.android.reward.dao.RewardTask;
import com.android.reward.grant.RewardGrant;
import com.android.reward.net.BaseCallback;
import com.android.reward.net.BaseResponseModel;
import com.android.reward.net.JsonParams;
import com.android.reward.net.ApiClient;
import com.android.reward.util.ParamsBuilder;
import com.android.reward.util.SystemUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import common.logging.core.AppLogger;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    public static final int RETURN_MSG_TYPE_LOGIN = 1; //登录
    public static final int RETURN_MSG_TYPE_SHARE = 2; //分享

    private IWXAPI mWeixinAPI;

    private void queryTask(final AppUser userDb, final RewardDbHelp dbHelp) {
        // Sends an empty JSON body. ParamsBuilder returns a nested Pair: its first element and the
        // two halves of its second element become the three query arguments.
        Map<String, String> contentMap = new HashMap<>();
        JSONObject params = JsonParams.buildJsonParams(contentMap);
        AppLogger.e("json", params.toString());
        Pair p = ParamsBuilder.buildParams(params.toString());
        Pair second = (Pair) p.second;

        ApiClient.getInstance()
                .getApi()
                .queryAppTasks(p.first.toString(),
                        second.first.toString(),
                        second.second.toString())
                .enqueue(new BaseCallback<BaseResponseModel<String>>() {
                    @Override
                    public void onSuccess(BaseResponseModel<String> response) {

                        // response.getData() is a JSON string parsed into TaskBean groups; a null
                        // or empty list skips the insert and every event.
                        List<TaskBean> taskList = new Gson().fromJson(response.getData(), new TypeToken<List<TaskBean>>() {
                        }.getType());
                        if (taskList != null && taskList.size() > 0) {
                            List<RewardTask> rewardList = new ArrayList<>();
                            for (int i = 0; i < taskList.size(); i++) {
                                TaskBean taskBean = taskList.get(i);
                                List<RewardTask> rewardTaskList = taskBean.getTaskList();
                                // Each nested task gets its group's name copied in before
                                // flattening; for example, a group named X with three tasks yields
                                // three RewardTask rows all named X.
                                for (int j = 0; j < rewardTaskList.size(); j++) {
                                    RewardTask rewardTask = rewardTaskList.get(j);
                                    rewardTask.setTaskName(taskBean.getTaskName());
                                    rewardList.add(rewardTask);
                                }
                            }
                            dbHelp.insertRewardTask(rewardList);
                            EventPoster.post(22);
                            // Login state 0 goes to RewardGrant for task 7. Any other state
                            // increments task 7's finish count locally, but only while the finish
                            // count is below taskNum (taskNum 3 with finishNum 3 stays unchanged),
                            // and then posts event 26.
                            if (userDb.getLoginState() == 0) {
                                RewardGrant.rewardTask(WXEntryActivity.this, 7, -1, "");
                            } else {
                                RewardTask task = dbHelp.queryRewardTaskById(7);
                                if (task != null) {
                                    if (task.getTaskNum() - task.getTaskFinishNum() > 0) {
                                        //可以领取奖励
                                        task.setTaskFinishNum(task.getTaskFinishNum() + 1);
                                        dbHelp.updateRewardTaskById(task);
                                    }
                                }
                                EventPoster.post(26);
                            }

                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // A failed request only posts event 23; nothing is written to the
                        // database.
                        EventPoster.post(23);
                    }
                });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemUtils.fixAndroid26OrientationBug(this);
        // IWXAPI 是第三方app和微信通信的openapi接口
        mWeixinAPI = WXAPIFactory.createWXAPI(this, getString(R.string.share_weixin_id), true);
        // Handled right away, so the SDK calls onReq or onResp on this activity for the launching
        // intent.
        mWeixinAPI.handleIntent(getIntent(), this);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent() return the latest intent rather than the one the activity
        // was first created with.
        setIntent(intent);
        mWeixinAPI.handleIntent(intent, this);
    }

    // 微信发送请求到第三方应用时，会回调到该方法
    @Override
    public void onReq(BaseReq req) {
        // Incoming requests are not processed; the activity just closes.
        finish();
    }

    // 第三方应用发送到微信的请求处理后的响应结果，会回调到该方法
    @Override
    public void onResp(BaseResp resp) {
        // Only a WeakReference to this activity is passed, so holding it does not stop the
        // activity from being collected.
        WeChatLogin.handleAuthResponse(resp, new WeakReference<>(this));
    }


}
