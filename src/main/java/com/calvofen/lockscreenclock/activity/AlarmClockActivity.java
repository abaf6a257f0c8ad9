/*
 * Builds the alarm list page. init sets the toolbar title and the right-hand settings text, puts a
 * new AlarmClockFragment into R.id.fragment and routes the floating add button to that fragment,
 * so the fragment field is set before any click can arrive. startActivity opens the page from any
 * valid context.
 */
package com.calvofen.lockscreenclock.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.calvofen.lockscreenclock.R;
import com.cybemex.android.alarmclock.fragment.AlarmClockFragment;
import com.cybemex.android.alarmclock.menu.SettingTipActivity;
import com.cybemex.android.alarmclock.menu.SettingsActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.obtara.android.framework.activity.CustomToolBarActivity;
import com.obtara.android.framework.util.ActivityStateHelper;

/**
 * Hosts AlarmClockFragment under a back-enabled toolbar titled with the title_alarm_clock string.
 * The add button makes a new alarm, the toolbar's right text opens the alarm settings and the tip
 * under the list opens the keep-alive guide.
 */
public class AlarmClockActivity extends CustomToolBarActivity {

    /**
     * The same instance that is placed in the container, so add clicks reach the fragment on
     * screen.
     */
    private AlarmClockFragment fragment;

    public static void startActivity(Context context) {
        if (ActivityStateHelper.isContextValid(context)) {
            Intent intent = new Intent(context, AlarmClockActivity.class);
            // A context that is not an Activity, such as a service or the application, has no
            // task, so NEW_TASK is needed to start from it.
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
        return R.layout.lsc_activity_alarm_clock;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(getString(R.string.title_alarm_clock));
        setTitleBarRightImageAndListener(0, getString(R.string.alarm_clock_settings),
                v -> SettingsActivity.start(this));
        fragment = AlarmClockFragment.newInstance();
        // commitAllowingStateLoss does not throw if state was already saved, but the transaction
        // may then be lost on restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment, fragment).commitAllowingStateLoss();
        FloatingActionButton fabAdd = findViewById(R.id.fab_add);
        // The button itself is passed to the fragment's add handler.
        fabAdd.setOnClickListener(v -> fragment.onAddAlarmClick(fabAdd));
        findViewById(R.id.tv_setting_tip).setOnClickListener(
                v -> startActivity(new Intent(this, SettingTipActivity.class)));
    }
}
