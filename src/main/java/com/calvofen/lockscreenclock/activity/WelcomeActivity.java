/*
 * Reads the "welcomeFromInternal" extra and starts the app config fetch, then takes one of two
 * paths in init. If the extra is set or the "welcome_guide_shown" preference is already true, the
 * pager, indicator and button are hidden and onEntranceClick runs after SPLASH_DELAY through
 * mHandler. Otherwise the pager is filled from two string arrays and bound to a circle indicator.
 * onEntranceClick stores the preference, so the guide pages show only until the first entrance.
 * onDestroy clears mHandler so that a pending entrance cannot run after the screen is gone.
 */
package com.calvofen.lockscreenclock.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.calvofen.lockscreenclock.R;
import com.calvofen.lockscreenclock.manager.GlobalConfigManager;
import com.obtara.android.framework.activity.BaseActivity;
import com.obtara.android.framework.util.SpUtils;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.circlenavigator.CircleNavigator;

/**
 * 启动页 (launcher). It asks for the remote app config, then: on the first run shows the intro pages
 * with their indicator and the entrance button, which opens MainActivity; on later runs goes to
 * MainActivity by itself after a moment. Opened by a hot-start redirect ("welcomeFromInternal"),
 * it only shows for that moment and returns to the screen the user left.
 */
public class WelcomeActivity extends BaseActivity {

    /**
     * Milliseconds before the automatic entrance, so the splash stays about one second.
     */
    private static final long SPLASH_DELAY = 1000;

    /**
     * init calls setVisibility on all three views in the skip path, so they must be non-null
     * before init runs.
     */
    ViewPager mViewPager;
    MagicIndicator miIndicator;
    Button btnEntrance;

    /**
     * Bound to the main looper so the delayed onEntranceClick runs on the UI thread; onDestroy
     * clears its pending callbacks.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Set once in init and read again in onEntranceClick to decide whether MainActivity is
     * started.
     */
    private boolean mFromInternal;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Defaults to false, so a normal launch goes by the stored preference alone.
        mFromInternal = getIntent().getBooleanExtra("welcomeFromInternal", false);
        GlobalConfigManager.getInstance().fetchAppConfig();
        // An internal redirect skips the guide even on a first run, because the extra is checked
        // before the preference.
        if (mFromInternal || SpUtils.getBoolean("welcome_guide_shown", false)) {
            mViewPager.setVisibility(View.GONE);
            miIndicator.setVisibility(View.GONE);
            btnEntrance.setVisibility(View.GONE);
            mHandler.postDelayed(this::onEntranceClick, SPLASH_DELAY);
            return;
        }
        // The page count comes from titles.length, and descriptions is read at the same index, so
        // it needs at least as many entries or instantiateItem throws
        // ArrayIndexOutOfBoundsException.
        final String[] titles = getResources().getStringArray(R.array.welcome_titles);
        final String[] descriptions = getResources().getStringArray(R.array.welcome_descriptions);
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the page view itself as the key, so identity comparison
                // is enough.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Inflated without attaching, so the page view rather than the container is
                // returned; it is added to the container by hand on the next lines.
                View page = LayoutInflater.from(container.getContext()).inflate(R.layout.item_welcome_page, container, false);
                ((TextView) page.findViewById(R.id.tv_welcome_title)).setText(titles[position]);
                ((TextView) page.findViewById(R.id.tv_welcome_desc)).setText(descriptions[position]);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Undoes the addView from instantiateItem for pages the pager drops.
                container.removeView((View) object);
            }
        });
        CircleNavigator navigator = new CircleNavigator(mContext);
        // One circle per title, the same count getCount reports.
        navigator.setCircleCount(titles.length);
        navigator.setCircleColor(getResources().getColor(R.color.welcome_indicator));
        miIndicator.setNavigator(navigator);
        // Keeps the selected circle in step with the pager's scrolling.
        ViewPagerHelper.bind(miIndicator, mViewPager);
    }

    public void onEntranceClick() {
        // The delayed callback and a button click can both arrive; once finish() has run, a second
        // call returns here and starts nothing twice.
        if (isFinishing()) {
            return;
        }
        // Stored on the internal path too, so any entrance ends the guide for later launches.
        SpUtils.putBoolean("welcome_guide_shown", true);
        // On an internal redirect this screen only finishes, which uncovers the screen the user
        // left.
        if (!mFromInternal) {
            MainActivity.startActivity(this);
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending callback, including the delayed entrance.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
