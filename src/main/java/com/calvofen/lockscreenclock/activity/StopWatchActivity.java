/*
 * Hosts a StopWatchFragment under a toolbar with back navigation and a stop_watch title. init sets
 * the title and then calls refreshUi, which calls changeFragment to place a new fragment in
 * R.id.fragment.
 */
package com.calvofen.lockscreenclock.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.calvofen.lockscreenclock.R;
import com.obtara.android.framework.activity.CustomToolBarActivity;
import com.obtara.android.framework.util.ActivityStateHelper;
import com.obtara.android.stopwatch.fragment.StopWatchFragment;

public class StopWatchActivity extends CustomToolBarActivity {

    /**
     * Applies the same context check and NEW_TASK rule as the other screens' launchers.
     */
    public static void startActivity(Context context) {
        if (ActivityStateHelper.isContextValid(context)) {
            Intent intent = new Intent(context, StopWatchActivity.class);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    @Override
    protected boolean canBack() {
        return true;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.lsc_activity_stop_watch;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(getString(R.string.stop_watch));
        initView();
        refreshUi();
    }

    private void initView() {

    }

    private void changeFragment() {
        // Each init call replaces the container's contents with a fresh fragment. Any exception
        // from creating or committing it is printed and swallowed, which can leave the container
        // empty.
        try {
            StopWatchFragment fragment = StopWatchFragment.newInstance();
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment, fragment).commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void refreshUi() {
        changeFragment();
    }
}
