/*
 * Shows a gift screen inside BaseActivity's layout flow, with the toolbar hidden. Tapping the
 * button grants the task passed to start and then closes the screen.
 */
package com.android.reward.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.android.reward.R;
import com.android.reward.R2;
import com.android.reward.base.BaseActivity;
import com.android.reward.grant.RewardGrant;
import com.android.reward.util.SystemUtils;

public class UserGActivity extends BaseActivity {

    /**
     * Overwritten in initData from the taskId extra, which falls back to 1 when it is missing.
     */
    int taskId = 1;

    @BindView(R2.id.btn_get_gif)
    Button btnGetGif;
    @BindView(R2.id.animation_view)
    LottieAnimationView animationView;

    public static void start(Activity activity, int taskId, int avlCount) {
        Intent intent = new Intent(activity, UserGActivity.class);
        intent.putExtra("taskId", taskId);
        intent.putExtra("avlCount", avlCount);
        activity.startActivity(intent);
    }


    @Override
    public void initView() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Here the layout is set and the views bound in initData, and initView is left empty.
        SystemUtils.fixAndroid26OrientationBug(this);
        setContentView(R.layout.activity_user_g);
        unbinder = ButterKnife.bind(this);
        // toolbar comes from BaseActivity and is hidden, since this screen draws its own content.
        toolbar.setVisibility(View.GONE);
        Intent intent = getIntent();
        taskId = intent.getIntExtra("taskId", 1);
        intent.getIntExtra("avlCount", 1);
        btnGetGif.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes a reward of -1 and an empty action id, and then finishes right after the
                // call returns.
                RewardGrant.rewardTask(UserGActivity.this, taskId, -1, "");
                finish();
            }
        });

    }
}
