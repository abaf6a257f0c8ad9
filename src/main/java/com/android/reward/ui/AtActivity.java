/*
 * Shows the reward result screen after a task: the coin amount above a spinning gold ring, a
 * button that opens a reward video ad, and a close button locked for five seconds. start() passes
 * the task id and coin amount as extras, and initView reads them and wires the buttons. A type 32
 * event later stores a payload and enables the video button. The close button and back press both
 * open TipLoginActivity, post event 37 and finish, but back press does nothing while the countdown
 * runs.
 */
package com.android.reward.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.reward.R;
import com.android.reward.R2;
import com.android.reward.base.BaseActivity;
import com.android.reward.dao.RewardDbHelperImpl;
import com.android.reward.event.EventPoster;
import com.android.reward.event.ValueHolder;
import com.android.reward.util.SystemUtils;
import com.android.reward.weight.CountDownTextView;
import com.android.reward.weight.CountdownListener;
import com.android.ttlib.TTAdProvider;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.common.adlib.base.BaseAdLoader;
import com.common.adlib.bean.AdConfig;

public class AtActivity extends BaseActivity {
    @BindView(R2.id.feed_container)
    LinearLayout feedContainer;
    @BindView(R2.id.btn_close)
    CountDownTextView btnClose;
    @BindView(R2.id.btn_getdouble)
    Button btnGetdouble;
    @BindView(R2.id.tv_ringring)
    TextView tvRingring;
    @BindView(R2.id.img_gold_circl)
    ImageView imgGoldCircl;
    private int taskId;
    String payload;
    private int rewardCoin;
    /**
     * True from the countdown's start until its finish; onBackPressed ignores every press while it
     * is set.
     */
    boolean countingDown;
    private Animation rotateAnimation;

    /**
     * Locks the close button for 5000 ms with visible countdown text. Only when the countdown
     * finishes does the button become clickable, get its exit handler and switch its label to the
     * jump string.
     */
    private void setupCloseButton() {
        btnClose.setDuration(5 * 1000);
        btnClose.setCountdownText(true);
        btnClose.setCountdownListener(new CountdownListener() {
            @Override
            public void onFinish() {
                // If this returns early, countingDown stays true, so back press stays blocked and
                // the close button never gets its handler.
                if (!canUpdateUi()) {
                    return;
                }
                btnClose.setClickable(true);
                btnClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        TipLoginActivity.start(AtActivity.this, "");
                        // Event 37 is posted on every way out of this screen: here, the video
                        // button and back press.
                        EventPoster.post(37);
                        finish();
                    }
                });
                countingDown = false;
                btnClose.setText(R.string.jump);
            }

            @Override
            public void start() {
                if (!canUpdateUi()) {
                    return;
                }
                countingDown = true;
                btnClose.setClickable(false);
            }
        });
        btnClose.startCountdown();
    }

    /**
     * Starting an activity from a non-Activity context, such as the application, needs
     * FLAG_ACTIVITY_NEW_TASK, or Android throws.
     */
    public static void start(Context context, int taskId, int coinNum) {
        Intent intent = new Intent(context, AtActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("taskId", taskId);
        intent.putExtra("rewardCoin", coinNum);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        // Missing extras fall back to task 1 and 100 coins, so a bare launch still shows a
        // 100-coin result.
        Intent intent = getIntent();
        taskId = intent.getIntExtra("taskId", 1);
        rewardCoin = intent.getIntExtra("rewardCoin", 100);
        // For start(ctx, 3, 50) this shows get_coin_count formatted with 50.
        tvRingring.setText(getString(R.string.get_coin_count, rewardCoin));
        // Set before the clickable state below, which setOnClickListener would undo. A guest's
        // payload stays null (event 32 comes only for a signed-in user's grant).
        btnGetdouble.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RewardVideoAdHelper.showRewardVideoAd(AtActivity.this, taskId, rewardCoin, payload);
                EventPoster.post(37);
                finish();
            }
        });
        RewardDbHelperImpl dbHelper = new RewardDbHelperImpl();
        // With no stored app user the video button is enabled at once. A signed-in user sees it
        // disabled, with the unable background, until onNotifyMainThread handles type 32.
        if (dbHelper.queryAppUser() == null) {
            btnGetdouble.setClickable(true);
            btnGetdouble.setBackground(getResources().getDrawable(R.drawable.shap_rewardtask_btn_big_bg));
        } else {
            btnGetdouble.setClickable(false);
            btnGetdouble.setBackground(getResources().getDrawable(R.drawable.shap_rewardtask_btn_big_bg_unable));
        }
        // A zero-coin result hides the video button and replaces the coin text set above with the
        // thank-you text, using dark ring and bell images.
        if (rewardCoin == 0) {
            btnGetdouble.setVisibility(View.GONE);
            tvRingring.setText(getText(R.string.tv_thank));
            imgGoldCircl.setImageResource(R.mipmap.gold_circl_dark);
            tvRingring.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.icon_ringring_dark), null, null);
        }
        // setInterpolator overrides whatever the animation resource defines, so the ring turns at
        // a constant speed.
        rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.rotaterepeat);
        LinearInterpolator interpolator = new LinearInterpolator();
        rotateAnimation.setInterpolator(interpolator);
        imgGoldCircl.startAnimation(rotateAnimation);
        setupCloseButton();

        // Sets up an express feed ad of type 1 on the toutiao platform and loads it into
        // feedContainer, with this activity as host.
        AdConfig adConfig = new AdConfig();
        adConfig.setAdType(1);
        adConfig.setPlatform("toutiao");
        adConfig.setAppId("YOUR_APP_ID");
        adConfig.setSlotId("YOUR_AD_SLOT_ID");

        BaseAdLoader absAdProvider = new TTAdProvider(adConfig);
        absAdProvider.setActivity(this);
        absAdProvider.setContainer(feedContainer);
        absAdProvider.loadExpressAd(new BaseAdLoader.ExpressAdCallback<TTNativeExpressAd>() {
            @Override
            public void onAdError(int code, String msg) {

            }

            @Override
            public void onAdLoaded(TTNativeExpressAd expressAd) {

            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        SystemUtils.fixAndroid26OrientationBug(this);
        setContentView(R.layout.activity_at);
        unbinder = ButterKnife.bind(this);
        toolbar.setVisibility(View.GONE);
    }

    @Override
    protected boolean useEventBus() {
        // Opts in to the base class's event bus; onNotifyMainThread below reacts to type 32
        // values.
        return true;
    }

    @Override
    public void onBackPressed() {
        // While the close countdown runs, back is swallowed entirely. Afterwards it leaves the
        // same way the close button does.
        if (!countingDown) {
            TipLoginActivity.start(AtActivity.this, "");
            EventPoster.post(37);
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (imgGoldCircl != null && rotateAnimation != null) {
            rotateAnimation.cancel();
        }
    }

    @Override
    protected void onNotifyMainThread(ValueHolder holder) {
        // Type 32 carries the payload that the video button later passes to showRewardVideoAd, and
        // receiving it enables that button. The coin text is refreshed only for a positive amount,
        // so a zero-coin screen keeps its thank-you text.
        if (holder.getType() == 32) {
            payload = (String) holder.getPayload();
            if (rewardCoin > 0) {
                tvRingring.setText(getString(R.string.get_coin_count, rewardCoin));
            }
            btnGetdouble.setClickable(true);
            btnGetdouble.setBackground(getResources().getDrawable(R.drawable.shap_rewardtask_btn_big_bg));
        }
    }
}
