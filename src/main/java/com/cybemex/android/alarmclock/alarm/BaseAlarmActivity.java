/*
 * Sets up alarm screens whose layout and menu are chosen by subclasses. onCreate applies default
 * preferences, inflates the subclass layout, routes volume keys to the alarm stream and binds
 * views. It then installs the toolbar as the action bar when one is present. Subclasses may
 * override the home-as-up and title flags.
 */
package com.cybemex.android.alarmclock.alarm;

import android.media.AudioManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.MenuRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.cybemex.android.alarmclock.R;

/**
 * Base Alarm Activity.
 */

public abstract class BaseAlarmActivity extends AppCompatActivity {
    /**
     * Stays null unless set; without it, no action bar setup happens.
     */
    @Nullable
    Toolbar toolbar;

    @LayoutRes
    protected abstract int getLayoutResId();

    @MenuRes
    protected abstract int getMenuResId();


    @CallSuper
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passing false means defaults are written only the first time and never over stored
        // values.
        PreferenceManager.setDefaultValues(this, R.xml.preferences, false);

        getString(R.string.theme_dark);
        getString(R.string.theme_black);

        setContentView(getLayoutResId());
        // Volume keys then change the alarm volume rather than the default stream.
        setVolumeControlStream(AudioManager.STREAM_ALARM);
        // Binding must follow setContentView so the views exist.
        ButterKnife.bind(this);

        if (toolbar != null) {
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(shouldShowHomeAsUp());
                actionBar.setDisplayShowTitleEnabled(shouldShowTitle());
            }
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // A menu ID of 0 means no menu is inflated.
        if (getMenuResId() != 0) {
            getMenuInflater().inflate(getMenuResId(), menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Defaults are an up arrow shown and the title hidden.
     */
    protected boolean shouldShowHomeAsUp() {
        return true;
    }

    protected boolean shouldShowTitle() {
        return false;
    }

}
