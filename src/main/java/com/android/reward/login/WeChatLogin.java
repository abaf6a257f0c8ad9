/*
 * Runs WeChat sign-in and then syncs the task list. init must run first: it stores the application
 * context and registers the IWXAPI that loginWithWeChat uses to send the OAuth request after
 * saving the caller's eventId and inviter id in static fields. WeChat's reply reaches
 * handleAuthResponse, which posts the returned code, a capped coin count and the inviter id to the
 * server. On success it stores the user, posts event 20 with a LoginResult and calls
 * syncRewardTasks, which replaces the stored tasks, posts event 22 and then grants or advances
 * task 7 depending on loginState.
 */
package com.android.reward.login;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;
import android.widget.Toast;

import com.android.reward.R;
import com.android.reward.bean.TaskBean;
import com.android.reward.event.EventPoster;
import com.android.reward.dao.AppUser;
import com.android.reward.dao.RewardDbHelp;
import com.android.reward.dao.RewardDbHelperImpl;
import com.android.reward.dao.RewardTask;
import com.android.reward.grant.RewardGrant;
import com.android.reward.net.BaseCallback;
import com.android.reward.net.BaseResponseModel;
import com.android.reward.net.ApiClient;
import com.android.reward.net.JsonParams;
import com.android.reward.util.ParamsBuilder;
import com.android.reward.util.SPUtils;
import com.android.reward.util.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.obtara.android.framework.util.SpUtils;

import com.orhanobut.logger.Logger;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 微信登录工具类
 */
public class WeChatLogin {

    /**
     * Null until init runs; loginWithWeChat checks it to tell whether init has happened.
     */
    public static Context appContext;
    public static IWXAPI wxApi;
    /**
     * 发起微信登录时的eventId,登录成功后随结果一起发送
     */
    private static int pendingEventId;
    /**
     * Set by loginWithWeChat and sent as otherInviteId; it is never cleared, so a later sign-in
     * sends whatever the last call stored.
     */
    private static String inviterId;//邀请者ID

    /**
     * 初始化微信
     *
     * @param context
     */
    public static void init(Application context) {
        appContext = context;
        String wxAppId = context.getString(R.string.share_weixin_id);
        String wxSecrete = context.getString(R.string.share_weixin_secrete);
        wxApi = WXAPIFactory.createWXAPI(context, wxAppId, true);
        wxApi.registerApp(wxAppId);

        /**
         * 获取微信分享的api
         */
        IWXAPI wxShareApi = WXAPIFactory.createWXAPI(context, null);
        wxShareApi.registerApp(wxAppId);
    }

    /**
     * 微信登录
     *
     * @param eventId  登录授权的eventId
     * @param inviteId 邀请者ID
     */
    public static void loginWithWeChat(final int eventId, String inviteId) {
        // wxApi is also null before init, so this check must come before any wxApi call.
        if (appContext == null) {
            //未初始化，不支持微信登录
            return;
        }
        if (!wxApi.isWXAppInstalled()) {
            Toast.makeText(appContext, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
            return;
        }
        // Kept in statics because the reply arrives later in a separate handleAuthResponse call; a
        // second call before that reply overwrites both values.
        pendingEventId = eventId;
        inviterId = inviteId;
        // send oauth request
        final SendAuth.Req req = new SendAuth.Req();
        // snsapi_userinfo asks for the user-info scope; WeChat returns the state string with its
        // reply.
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_state";
        wxApi.sendReq(req);

    }


    /**
     * 收到微信回调
     *
     * @param baseResp baseResp
     * @param weakReference weakReference
     */
    public static void handleAuthResponse(BaseResp baseResp, WeakReference<Activity> weakReference) {
        // With the activity gone nothing runs, not even the server request, so the sign-in
        // silently stops.
        if (weakReference == null || weakReference.get() == null){
            return;
        }

        if (baseResp == null){
            weakReference.get().finish();
            return;
        }
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                // Only type 1 (sign-in) is handled here, and the cast below depends on it. Any
                // other successful type (a share) only finishes the activity.
                switch (baseResp.getType()) {
                    case 1:
                        //登录回调，微信返回了授权登录的code
                        String code = ((SendAuth.Resp) baseResp).code;
                        Map<String, String> map = new HashMap<>();
                        map.put("code", code);
                        // The stored coin count is capped before sending: 1500 is sent as 1000,
                        // 300 as 300; the stored value itself is unchanged.
                        int coin = (int) SPUtils.get(weakReference.get(), "history_coin_count", 0);
                        coin = coin > 1000 ? 1000 : coin;
                        map.put("coin", coin + "");
                        map.put("otherInviteId", inviterId);
                        JSONObject jsonObject = JsonParams.buildJsonParams(map);
                        Logger.e("json", jsonObject.toString());
                        // buildParams returns a Pair whose second element is another Pair; the
                        // three strings become the three arguments of weChatLogin.
                        Pair pair = ParamsBuilder.buildParams(jsonObject.toString());
                        Pair pairKey = (Pair) pair.second;
                        ApiClient.getInstance().getApi().weChatLogin(
                                pair.first.toString(),
                                pairKey.first.toString(),
                                pairKey.second.toString()
                        ).enqueue(new BaseCallback<BaseResponseModel<String>>() {
                            @Override
                            public void onError(int status, String msg) {//登錄失敗的回調
                                // Event 21 signals a failed sign-in request; no toast is shown
                                // here.
                                EventPoster.sendEvent(21);
                            }

                            @Override
                            public void onSuccess(BaseResponseModel<String> response) {
                                Gson gson = new Gson();
                                AppUser appUser = gson.fromJson(response.getData(), new TypeToken<AppUser>() {
                                }.getType());
                                // Success needs error code 0 and a parsed user; code 0 with no
                                // user posts no event and shows nothing.
                                if (response.getError_code() == 0 && appUser != null) {
                                    RewardDbHelp rewardDataBaseHelper = new RewardDbHelperImpl();
                                    rewardDataBaseHelper.insertAppUser(appUser);
                                    // pendingEventId is read here before being reset to -1 below,
                                    // so the LoginResult carries the caller's eventId.
                                    EventPoster.sendEventWithData(20, new LoginResult(pendingEventId, appUser));
                                    SpUtils.putBoolean("user_agreement_ok", true);
                                    pendingEventId = -1;
                                    // Runs only after the user is stored, and receives the parsed
                                    // user so its loginState decides how task 7 is handled.
                                    syncRewardTasks(appUser, rewardDataBaseHelper);
                                }else if (response.getError_code() != 0){
                                    String reason = response.getReason();
                                    // A non-zero code shows the server's reason only when one is
                                    // given.
                                    if (!TextUtils.isEmpty(reason)){
                                        ToastUtil.showToast(reason);
                                    }

                                }
                            }
                        });
                        break;
                    default:
                        break;
                }
                // Closes the activity right after the request is queued, without waiting for the
                // reply; the callbacks never touch the activity.
                weakReference.get().finish();
                break;

            // 发送微信 分享返回错误码,  用户拒绝授权 && 用户取消
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                // 类型2为分享
                if (2 == baseResp.getType()) {
                    ToastUtil.showToast("分享失败");
                } else {
                    // 登录 微信 错误
                    ToastUtil.showToast("登录失败");
                }
                weakReference.get().finish();

                break;
            // Other error codes leave the activity open.
            default:
                break;
        }

    }

    /**
     * 同步任务
     *
     */
    private static void syncRewardTasks(AppUser appUser, RewardDbHelp rewardDataBaseHelper) {
        Map<String, String> params = new HashMap<>();
        JSONObject jsonObject = JsonParams.buildJsonParams(params);
        Logger.e("json", jsonObject.toString());
        Pair pair = ParamsBuilder.buildParams(jsonObject.toString());
        Pair pairKey = (Pair) pair.second;
        ApiClient.getInstance().getApi().queryAppTasks(
                pair.first.toString(),
                pairKey.first.toString(),
                pairKey.second.toString()
        ).enqueue(new BaseCallback<BaseResponseModel<String>>() {
            @Override
            public void onError(int status, String msg) {
                // Event 23 signals a failed task sync; stored tasks stay as they were.
                EventPoster.sendEvent(23);
            }

            @Override
            public void onSuccess(BaseResponseModel<String> response) {
                Gson gson = new Gson();
                List<TaskBean> taskBeans = gson.fromJson(response.getData(), new TypeToken<List<TaskBean>>(){}.getType());
                // A null or empty list stores nothing, posts no event 22 and leaves task 7 alone.
                if (taskBeans != null && taskBeans.size() > 0){
                    List<RewardTask> rewardTasks = new ArrayList<>();
                    for (int i = 0; i < taskBeans.size(); i++) {
                        TaskBean taskBean = taskBeans.get(i);
                        // 任务 List
                        List<RewardTask> tasks = taskBean.getTaskList();
                        for (int j = 0; j < tasks.size(); j++) {
                            RewardTask task = tasks.get(j);
                            // Flattens groups into one list, copying each group's name onto its
                            // tasks; two groups of 2 and 3 tasks give 5 rows.
                            task.setTaskName(taskBean.getTaskName());
                            rewardTasks.add(task);
                        }
                    }

                    // Replaces the whole task table, so local finish counts are reset to the
                    // server's values before task 7 is handled.
                    rewardDataBaseHelper.insertRewardTask(rewardTasks);
                    EventPoster.sendEvent(22);
                    if (appUser.getLoginState() == 0){
                        // 首次登录，发放任务7的奖励
                        RewardGrant.rewardTask(appContext, 7, -1, "");
                    }else {//非首次登录，直接累加任务7的完成数
                        RewardTask  task = rewardDataBaseHelper.queryRewardTaskById(7);
                        // Advances only while work remains: taskNum 3 with finish count 1 becomes
                        // 2; at 3 of 3 nothing changes.
                        if (task != null && task.getTaskNum() - task.getTaskFinishNum() > 0){
                            task.setTaskFinishNum(task.getTaskFinishNum() + 1);
                            rewardDataBaseHelper.updateRewardTaskById(task);
                        }
                        // Posted in this branch whether or not task 7 was found or advanced.
                        EventPoster.sendEvent(26);

                    }
                }
            }
        });
    }
}
