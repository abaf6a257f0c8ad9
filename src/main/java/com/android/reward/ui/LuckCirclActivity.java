/*
 * Hosts a local HTML lottery page in a WebView and links it to the reward server through methods
 * exposed to the page as "app". The page calls clickShoot, which asks the server for a prize and
 * passes its amount and position back to the page through setResult. When the page reports the
 * amount through setShoot, the coins are granted for this task and the pending result is cleared.
 * taskId and the remaining draw count avlCount come from the launching intent and are shared
 * between the page and the server callbacks.
 */
package com.android.reward.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.reward.R;
import com.android.reward.R2;
import com.android.reward.base.BaseActivity;
import com.android.reward.bean.LuckyDataBean;
import com.android.reward.event.EventPoster;
import com.android.reward.dao.RewardDbHelp;
import com.android.reward.dao.RewardDbHelperImpl;
import com.android.reward.dao.RewardTask;
import com.android.reward.grant.RewardGrant;
import com.android.reward.net.ApiClient;
import com.android.reward.net.BaseCallback;
import com.android.reward.net.BaseResponseModel;
import com.android.reward.net.JsonParams;
import com.android.reward.net.NetworkChecker;
import com.android.reward.util.ParamsBuilder;
import com.android.reward.util.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import common.logging.core.AppLogger;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class LuckCirclActivity extends BaseActivity {
    @BindView(R2.id.webView)
    WebView webView;
    @BindView(R2.id.back)
    ImageView back;
    /**
     * These defaults are replaced in initData by the intent extras, which fall back to 5 and 10.
     */
    int taskId = 5;
    int avlCount = 0;
    String actionId;
    private static String url = "file:////android_asset/lucky/index.html";

    /**
     * Pending prize from the server. requestLottery sets it and setShoot clears it, so one result
     * is granted at most once.
     */
    LuckyDataBean luckyData;

    /**
     * A parsed result uses up one draw. Error 1004 zeroes the count and marks the task finished
     * locally, and 999 shows a toast and closes the screen. Any other code does nothing.
     */
    private void requestLottery() {
        Map<String, Object> params = new HashMap<>();
        params.put("taskId",""+taskId);

        JSONObject newObject = JsonParams.buildJsonParams(params);
        AppLogger.e("json",newObject.toString());
        Pair<?, ?> pair = ParamsBuilder.buildParams(newObject.toString());
        Pair<?, ?> p = (Pair<?, ?>) pair.second;
        ApiClient.getInstance().getApi().getProbProduct(
                pair.first.toString(), p.first.toString(), p.second.toString()).enqueue(new BaseCallback<BaseResponseModel<String>>() {
            @Override
            public void onError(int code, String message) {
                ToastUtil.showToast(R.string.net_error);
            }

            @Override
            public void onSuccess(BaseResponseModel<String> models) {
                luckyData = new Gson().fromJson(models.getData(), new TypeToken<LuckyDataBean>() {
                }.getType());
                if (luckyData != null) {
                    avlCount--;
                    actionId = luckyData.getActionId();
                    // Calls the page's setResult function with the reward amount and sort value as
                    // quoted string arguments.
                    webView.evaluateJavascript("setResult('"+luckyData.getRewardNum()+"','"+luckyData.getSort()+"')",null);
                } else if (models.getError_code() == 1004) {
                    ToastUtil.showToast(R.string.lottery_count_over);
                    avlCount = 0;
                    markTaskFinished(taskId);
                }else if (models.getError_code() == 999) {
                    ToastUtil.showToast(R.string.task_error);
                    finish();
                }
            }
        });
    }

    public static void start(Activity activity,int taskId,int avlCount){
        Intent it = new Intent(activity,LuckCirclActivity.class);
        it.putExtra("taskId",taskId);
        it.putExtra("avlCount",avlCount);
        activity.startActivity(it);
    }

    /**
     * Sets the finish count to the task's total so the task reads as complete, then posts event
     * 26. If the task id is not in the database, nothing happens.
     */
    private void markTaskFinished(int taskId) {
        RewardDbHelp rewardDbHelp = new RewardDbHelperImpl();
        RewardTask task = rewardDbHelp.queryRewardTaskById(taskId);
        if(task != null){
            task.setTaskFinishNum(task.getTaskNum());
            rewardDbHelp.updateRewardTaskById(task);
            EventPoster.post(26);
        }
    }

    @Override
    public void initView() {
        webView.getSettings().setJavaScriptEnabled(true);
        WebSettings settings = webView.getSettings();
        settings.setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);// 开启缩放
        webView.setWebViewClient(new WebViewClient());
        // Exposes this activity's @JavascriptInterface methods to the page under the name app.
        webView.addJavascriptInterface(this, "app");
        webView.loadUrl(url);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setContentView(R.layout.activity_luckcircl);
        findView(R.id.view_divider).setVisibility(View.GONE);
        Intent it = getIntent();
        taskId = it.getIntExtra("taskId",5);
        avlCount = it.getIntExtra("avlCount",10);
        unbinder = ButterKnife.bind(this);
        toolbar.setVisibility(View.GONE);
        back.setOnClickListener(v -> {
            finish();
        });
    }
    /**
     * Called by the page for a draw. Connectivity is checked first, so with no network no request
     * is sent.
     */
    @JavascriptInterface
    public void clickShoot() {
        if(!NetworkChecker.isNetworkAvailable(LuckCirclActivity.this)){
            ToastUtil.showToast("当前无网络");
        }else{
            requestLottery();
        }
    }

    /**
     * The page reads the remaining draws here. The count drops by one on each parsed result and is
     * set to zero on error 1004.
     */
    @JavascriptInterface
    public int getAvlCount() {
        return avlCount;
    }

    @Override
    public int getTaskId(){
        return taskId;
    }

    @JavascriptInterface
    public void notEnough() {
        ToastUtil.showToast(R.string.lottery_count_over);
    }

    /**
     * Grants only when the page's amount matches the pending reward when both are compared as
     * strings. For example, a pending reward of 20 accepts setShoot(20) and ignores setShoot(50).
     * With no pending result, the call simply returns.
     */
    @JavascriptInterface
    public void setShoot(int coins) {
        LuckyDataBean result = luckyData;
        if (result == null || !String.valueOf(result.getRewardNum()).equals(String.valueOf(coins))) {
            return;
        }
        luckyData = null;
        ToastUtil.showToast(getString(R.string.get_coin_succ,coins));
        RewardGrant.rewardTask(this,taskId,coins,actionId);
    }
}
