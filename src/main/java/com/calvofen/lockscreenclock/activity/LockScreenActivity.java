/*
 * Shows a clock over the keyguard and stays up until the user drags the content off the screen.
 * init sets a stored lock-screen flag to true, and finish sets it back to false. The clock
 * fragment is picked from the current ThemeManager theme, both at start and on every configuration
 * change. SwipeRightView drag events move and fade the content, and an unlock runs an exit
 * animation that ends in finish. The back and menu keys are consumed, so the swipe is the way the
 * screen is meant to close.
 */
package com.calvofen.lockscreenclock.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.cybemex.android.host.config.GradientKeys;
import com.calvofen.lockscreenclock.R;
import com.calvofen.lockscreenclock.fragment.DigitalClockFragment;
import com.calvofen.lockscreenclock.fragment.FlipClockFragment;
import com.calvofen.lockscreenclock.fragment.FlipClockMultiFragment;
import com.calvofen.lockscreenclock.fragment.FlipClockNewYearFragment;
import com.calvofen.lockscreenclock.fragment.SimulationClockFragment;
import com.calvofen.lockscreenclock.manager.ThemeManager;
import com.calvofen.lockscreenclock.view.SwipeRightView;
import com.obtara.android.framework.fragment.BaseFragment;
import com.obtara.android.framework.util.ActivityStateHelper;
import com.obtara.android.framework.util.DensityUtils;
import com.obtara.android.framework.util.SpUtils;

/**
 * 锁屏界面
 */
public class LockScreenActivity extends BaseClockActivity {
    private static final String TAG = LockScreenActivity.class.getName();
    @BindView(R.id.lockScreenFrameLayout)
    ViewGroup mContentView;
    @BindView(R.id.swipeRightView)
    SwipeRightView swipeRightView;


    /**
     * This holds the fragment now in fragmentContainer, and each refreshUi replaces it with a new
     * instance.
     */
    private BaseFragment mCurrentFragment;


    private void initView() {
        swipeRightView.setOnSwipeRightListener(new SwipeRightView.OnSwipeRightListener() {
            @Override
            public void onSlideToUnclock(float dis, boolean reset, boolean unclock) {
                // mContentView is null once the binding is unbound, so no animation can run. An
                // unlock still closes the screen.
                if (mContentView == null) {
                    if (unclock) {
                        finish();
                    }
                    return;
                }

                int height = DensityUtils.getScreenHeight();
                // height / 3 is integer division. With height 1920, dis -320 gives tlx 0.5, so the
                // alpha below is 1.2 - 0.5 = 0.7. With dis 0 the alpha is 1.2.
                float tlx = -dis / (height / 3);
                if (unclock) {
                    swipeRightView.arrowAnimatedView.setVisibility(View.GONE);
                    // The content slides from its current drag offset to a full screen height
                    // above. fillAfter keeps it off-screen until the animation listener calls
                    // finish.
                    TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, dis, -height);
                    translateAnimation.setDuration(500);
                    translateAnimation.setFillAfter(true);
                    translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationEnd(Animation arg0) {
                            finish();
                            // The fade transition replaces the default window animation for this
                            // finish.
                            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                        }

                        @Override
                        public void onAnimationRepeat(Animation arg0) {
                        }

                        @Override
                        public void onAnimationStart(Animation arg0) {
                        }
                    });
                    mContentView.startAnimation(translateAnimation);
                } else {
                    // A released drag that did not unlock puts the content and hint text back in
                    // place, fully opaque.
                    if (reset) {
                        mContentView.setTranslationY(0);
                        mContentView.setAlpha(1);
                        swipeRightView.textView.setAlpha(1);
                    } else {
                        // While dragging, the content follows the finger and fades as it moves
                        // further up.
                        mContentView.setTranslationY(dis);
                        mContentView.setAlpha(1.2f - tlx);
                        swipeRightView.textView.setAlpha(1.2f - tlx);
                    }
                }
            }

            @Override
            public void onChangeScreenBrightness(float brightness, boolean isFinish) {
            }
        });
    }

    /**
     * Any theme not listed here falls back to the digital clock. commitAllowingStateLoss lets the
     * replace go through even if the state has already been saved, for example during a
     * configuration change.
     */
    private void refreshUi() {
        ThemeManager.ThemeType themeType = ThemeManager.getInstance().getThemeType();
        switch (themeType) {
            case THEME_FLIP_CLOCK:
                mCurrentFragment = FlipClockFragment.newInstance(true);
                break;
            case THEME_FLIP_CLOCK_MULTI:
                mCurrentFragment = FlipClockMultiFragment.newInstance(true);
                break;
            case THEME_FLIP_CLOCK_MULTI_NEW_YEAR:
                mCurrentFragment = FlipClockNewYearFragment.newInstance(true);
                break;
            case THEME_SIMULATION:
                mCurrentFragment = SimulationClockFragment.newInstance(true);
                break;
            default:
                mCurrentFragment = DigitalClockFragment.newInstance(true);
                break;
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, mCurrentFragment).commitAllowingStateLoss();
    }

    /**
     * Every way of closing, the animated unlock included, clears the stored status that init set
     * to true.
     */
    @Override
    public void finish() {
        SpUtils.putBoolean(GradientKeys.KEY_LOCK_SCREEN_STATUS, false);;
        super.finish();
    }

    /**
     * The activity is not started if ActivityStateHelper.isContextValid rejects the caller.
     */
    public static void startActivity(FragmentActivity activity) {
        if (ActivityStateHelper.isContextValid(activity)) {
            Intent intent = new Intent(activity, LockScreenActivity.class);
            activity.startActivity(intent);
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_lock_screen;
    }

    /**
     * The status flag is set before the views are wired, so it is already true while the first
     * fragment loads.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        SpUtils.putBoolean(GradientKeys.KEY_LOCK_SCREEN_STATUS, true);

        initView();
        refreshUi();
        updateColorSkin();
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
    }

    /**
     * A fresh fragment is built for the current theme on each configuration change, and the old
     * one is replaced.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        refreshUi();
    }

    /**
     * The window flags are added before super.onCreate, so the window can show over the keyguard
     * from its first display. FLAG_DISMISS_KEYGUARD also asks the system to dismiss a keyguard
     * that is not secure.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Returning true consumes these keys, so back or menu cannot close or leave the lock screen.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_HOME:
            case KeyEvent.KEYCODE_BACK:
            case KeyEvent.KEYCODE_MENU:
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * Sensor orientation is requested only when it is not already set, which avoids an extra
     * request on each start.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_SENSOR) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        }
    }


    @Override
    protected void onStop() {
        super.onStop();

    }

    /**
     * The null check skips the skin update when the view is not bound.
     */
    private void updateColorSkin() {
        if (swipeRightView != null) {
            swipeRightView.setSkinColor();
        }
    }



}
