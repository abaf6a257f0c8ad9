/*
 * Runs one lottery spin per tap. A tap that passes the network, running and remaining-count checks
 * starts the panel animation, locks the button and asks the server for a result for taskId. The
 * response picks the slot the panel stops on. Server slot 6, an unknown error code and a network
 * error re-enable the button directly; other slots wait for event 28 or 29 from the event bus,
 * which grants the reward through RewardGrant using the saved actionId and luckyData. avlCount is
 * read and changed by the click, response and event handlers and is only displayed here.
 */
package com.android.reward.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.reward.R;
import com.android.reward.R2;
import com.android.reward.base.BaseActivity;
import com.android.reward.bean.LuckyDataBean;
import com.android.reward.dao.RewardDbHelp;
import com.android.reward.dao.RewardDbHelperImpl;
import com.android.reward.dao.RewardTask;
import com.android.reward.event.EventPoster;
import com.android.reward.event.ValueHolder;
import com.android.reward.grant.RewardGrant;
import com.android.reward.net.ApiClient;
import com.android.reward.net.BaseCallback;
import com.android.reward.net.BaseResponseModel;
import com.android.reward.net.JsonParams;
import com.android.reward.net.NetworkChecker;
import com.android.reward.ui.luck.LuckyMonkeyPanelView;
import com.android.reward.util.ContextUtils;
import com.android.reward.util.ParamsBuilder;
import com.android.reward.util.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class LuckPanelActivity extends BaseActivity {


    @BindView(R2.id.lucky_panel)
    LuckyMonkeyPanelView luckyPanel;
    @BindView(R2.id.btn_action)
    Button btnAction;
    @BindView(R2.id.tv_avlCount)
    TextView tvAvlCount;


    /**
     * Set from a running-panel lottery response and passed to RewardGrant on event 28 or 29; still
     * null if no such response came first.
     */
    String actionId;
    /**
     * Replaced in initData by the "taskId" extra, whose default is also 5.
     */
    int taskId = 5;
    /**
     * Spins left: starts from the "avlCount" extra (10 if absent), drops by one on event 28 or a
     * landing on slot 6, and is forced to 0 on error code 1004.
     */
    int avlCount = 0;
    LuckyDataBean luckyData;

    @Override
    public void initView() {
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind below, because binding looks the views up
        // in it.
        setContentView(R.layout.activity_luckpanel);
        Intent intent = getIntent();
        taskId = intent.getIntExtra("taskId", 5);
        avlCount = intent.getIntExtra("avlCount", 10);
        unbinder = ButterKnife.bind(this);
        titleView.setText(R.string.luck_panel);
        titleView.setTextColor(getResources().getColor(R.color.white_color));
        titleView.setBackgroundColor(Color.parseColor("#FEC642"));
        tvAvlCount.setText(getString(R.string.avl_count, avlCount));
        btnAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap while a spin runs is ignored silently; the zero-count toast can only show
                // once the panel is idle.
                if (!NetworkChecker.isConnected(LuckPanelActivity.this)) {
                    ToastUtil.showToast("当前无网络");
                    return;
                }
                if (luckyPanel.isRunning()) {
                    return;
                }
                if (avlCount <= 0) {
                    ToastUtil.showToast(R.string.lottery_count_over);
                    return;
                }
                // The button stays unclickable until the response or a later event restores it, so
                // no second request starts mid-spin.
                luckyPanel.start();
                btnAction.setClickable(false);
                requestLottery();
            }
        });
    }


    /**
     * Builds a JSON body with only taskId and passes it to ParamsBuilder, which returns a nested
     * Pair: first is the first call argument, and second is a Pair of header and body. All three
     * are sent as strings to getProbProduct.
     */
    private void requestLottery() {
        Map<String, String> obj = new HashMap<>();
        obj.put("taskId", taskId + "");
        JSONObject jsonUploadCoinParams = JsonParams.buildJsonParams(obj);
        Logger.e("json", jsonUploadCoinParams.toString());
        Pair params = ParamsBuilder.buildParams(jsonUploadCoinParams.toString());
        Pair headerPair = (Pair) params.second;
        Object header = headerPair.first;
        Object body = headerPair.second;
        ApiClient.getInstance().getApi()
                .getProbProduct(params.first.toString(), header.toString(), body.toString()).enqueue(new BaseCallback<BaseResponseModel<String>>() {
            @Override
            public void onSuccess(BaseResponseModel<String> model) {
                // The data field is itself a JSON string, parsed here a second time; a null result
                // falls through to the error-code branches.
                luckyData = (new Gson()).fromJson(model.getData(), new TypeToken<LuckyDataBean>() {
                }.getType());
                if (luckyData != null) {
                    // If the panel already stopped, the result is kept in luckyData but actionId
                    // is not updated and stopAt is not called.
                    if (luckyPanel.isRunning()) {
                        actionId = luckyData.getActionId();
                        Logger.e(luckyData.getRewardNum() + "====stay===" + (luckyData.getSort() - 1));
                        // Example: sort 7 gives slot 6 and takes the branch below; sort 3 gives
                        // slot 2, leaving the count and the button to event 28.
                        int stayAt = luckyData.getSort() - 1;//接口返回的值比实际值大1
                        if (stayAt == 6) {//最后一个默认不能领取
                            --avlCount;
                            tvAvlCount.setText(getString(R.string.avl_count, avlCount));
                            btnAction.setClickable(true);
                        }
                        luckyPanel.stopAt(stayAt);
                    }
                } else {
                    // 1004 zeroes the count, stops on slot 6 and marks the task finished locally;
                    // the button stays locked.
                    if (model.getError_code() == 1004) {
                        ToastUtil.showToast(R.string.lottery_count_over);
                        avlCount = 0;
                        tvAvlCount.setText(getString(R.string.avl_count, avlCount));
                        luckyPanel.stopAt(6);
                        finishRewardTask(taskId);
                    } else if (model.getError_code() == 999) {
                        ToastUtil.showToast(R.string.task_error);
                        luckyPanel.stopAt(6);
                        finish();
                    } else {
                        luckyPanel.stopAt(6);
                        btnAction.setClickable(true);
                    }
                }
            }

            @Override
            public void onError(int httpCode, String message) {
                // UI updates are skipped when checkContext rejects the activity.
                if (!ContextUtils.checkContext(activity)) {
                    return;
                }
                ToastUtil.showToast(R.string.net_error);
                luckyPanel.stopAt(6);
                btnAction.setClickable(true);
            }
        });
    }

    /**
     * The two extras are read back in initData under the same keys.
     */
    public static void start(Activity activity, int taskId, int avlCount) {
        Intent intent = new Intent(activity, LuckPanelActivity.class);
        intent.putExtra("taskId", taskId);
        intent.putExtra("avlCount", avlCount);
        activity.startActivity(intent);
    }


    /**
     * Sets the task's finished count equal to its total count and posts event 26, but only when
     * the task row exists.
     */
    private void finishRewardTask(int taskId) {
        RewardDbHelp dbHelp = new RewardDbHelperImpl();
        RewardTask rewardTask = dbHelp.queryRewardTaskById(taskId);
        if (rewardTask != null) {
            rewardTask.setTaskFinishNum(rewardTask.getTaskNum());
            dbHelp.updateRewardTaskById(rewardTask);
            EventPoster.post(26);
        }
    }


    @Override
    protected void onNotifyMainThread(ValueHolder value) {
        // Type 28 frees the button, spends a spin and grants luckyData's reward number, or -1 if
        // nothing was parsed. Type 29 grants 0 and leaves the count and button unchanged.
        if (value.getType() == 28) {
            btnAction.setClickable(true);
            --avlCount;
            tvAvlCount.setText(getString(R.string.avl_count, avlCount));
            int rewardNum = -1;
            if (luckyData != null) {
                rewardNum = luckyData.getRewardNum();
            }
            RewardGrant.rewardTask(this, taskId, rewardNum, actionId);

        } else if (value.getType() == 29) {
            RewardGrant.rewardTask(this, taskId, 0, actionId);
        }
    }
}
