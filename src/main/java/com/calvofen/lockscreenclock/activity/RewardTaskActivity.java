/*
 * Opens the task centre page from any valid context and fills R.id.reward_container with a new
 * RewardFragment under a back-enabled toolbar.
 */
package com.calvofen.lockscreenclock.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.android.reward.ui.RewardFragment;
import com.calvofen.lockscreenclock.R;
import com.obtara.android.framework.activity.CustomToolBarActivity;
import com.obtara.android.framework.util.ActivityStateHelper;

/**
 * 任务中心：承载金币任务页 RewardFragment。
 */
public class RewardTaskActivity extends CustomToolBarActivity {

    public static void startActivity(Context context) {
        if (!ActivityStateHelper.isContextValid(context)) {
            return;
        }
        Intent intent = new Intent(context, RewardTaskActivity.class);
        // NEW_TASK is added only when the context is not an Activity, which has no task of its
        // own.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected boolean canBack() {
        return true;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_reward_task;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(R.string.title_reward_task);
        // replace drops any fragment already in the container; commitAllowingStateLoss avoids an
        // exception if state was already saved.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.reward_container, RewardFragment.newInstance()).commitAllowingStateLoss();
    }
}
