/*
 * Drives a lock-screen or home clock face: it builds a background pager behind the clock layout,
 * fills the date, weather, battery, countdown, signature and tab widgets from global settings, and
 * hands the time and the measured width to a subclass. The base fragment's initViews hook runs the
 * one-time setup and a first full refresh. onStart subscribes to the event bus, builds a fresh
 * gradient animator and attaches every collected gradient view to it; onStop detaches them. Clock
 * events, sticky update events and battery broadcasts later re-run the matching refresh step. The
 * "from" argument switches between the unlock layout and the normal layout.
 */
package com.calvofen.lockscreenclock.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.internal.DebouncingOnClickListener;

import com.airbnb.lottie.LottieAnimationView;
import com.android.reward.ui.WxLoginActivity;
import com.cybemex.android.gradientcolor.animator.IGradientAnimator;
import com.cybemex.android.gradientcolor.animator.ModeSwitchingAnimator;
import com.cybemex.android.gradientcolor.view.GradientColorImageView;
import com.cybemex.android.gradientcolor.view.GradientColorTextView;
import com.cybemex.android.host.analytics.Statistics;
import com.cybemex.android.host.config.AppConfig;
import com.cybemex.android.host.config.GradientKeys;
import com.cybemex.android.host.model.BackgroundModel;
import com.cybemex.android.host.util.ResourceUtil;
import com.cybemex.android.video.activity.VideoCategoryActivity;
import com.cybemex.android.video.activity.VideoPlayActivity;
import com.cybemex.android.video.model.VideoModel;
import com.calvofen.lockscreenclock.R;
import com.calvofen.lockscreenclock.activity.MainActivity;
import com.calvofen.lockscreenclock.activity.MineActivity;
import com.calvofen.lockscreenclock.activity.RewardTaskActivity;
import com.calvofen.lockscreenclock.activity.ThemeActivity;
import com.calvofen.lockscreenclock.activity.WhiteNoiseActivity;
import com.calvofen.lockscreenclock.adapter.BackgroundPagerAdapter;
import com.calvofen.lockscreenclock.clock.data.ClockBase;
import com.calvofen.lockscreenclock.clock.data.ClockDisplay;
import com.calvofen.lockscreenclock.helper.DateHelper;
import com.calvofen.lockscreenclock.event.BackgroundUpdateEvent;
import com.calvofen.lockscreenclock.event.CountdownDayEvent;
import com.calvofen.lockscreenclock.event.ZeroMorningEvent;
import com.calvofen.lockscreenclock.manager.BackgroundManager;
import com.calvofen.lockscreenclock.manager.GlobalConfigManager;
import com.calvofen.lockscreenclock.manager.LoginUserManager;
import com.calvofen.lockscreenclock.manager.NoisePlayerManager;
import com.calvofen.lockscreenclock.manager.ThemeManager;
import com.calvofen.lockscreenclock.model.EventModel;
import com.calvofen.lockscreenclock.model.IconConfigModel;
import com.calvofen.lockscreenclock.model.SignatureModel;
import com.calvofen.lockscreenclock.model.ThemeModel;
import com.calvofen.lockscreenclock.model.WeatherModel;
import com.calvofen.lockscreenclock.receiver.BatteryReceiver;
import com.calvofen.lockscreenclock.ui.transformer.ZoomPageTransformer;
import com.calvofen.lockscreenclock.utils.AppResourceUtil;
import com.calvofen.lockscreenclock.utils.ColorfulUtil;
import com.calvofen.lockscreenclock.view.FrameAnimation;
import com.google.android.material.tabs.TabLayout;
import com.obtara.android.framework.fragment.BaseFragment;
import com.obtara.android.framework.util.CollectionUtils;
import com.obtara.android.framework.util.EventBusUtils;
import com.obtara.android.framework.util.GlideUtils;
import com.obtara.android.framework.util.LoadingAnimator;
import com.obtara.android.framework.util.StatusBarUtils;
import com.obtara.android.framework.util.TimeUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Subclasses draw the actual clock: they get the content width through onObserverWidthChanged and
 * the current hour, minute and second through updateClockHands. The base class owns the shared
 * widgets around the clock.
 */
public abstract class BaseClockFragment extends BaseFragment {

    @BindView(R.id.observer)
    ViewGroup mObserverView;
    /**
     * 日期地方
     */
    @BindView(R.id.currentDateContainer)
    LinearLayout currentDateContainer;
    @BindView(R.id.ivCurrentDate)
    GradientColorImageView ivCurrentDate;
    @BindView(R.id.tvCurrentDate)
    GradientColorTextView tvCurrentDate;
    @BindView(R.id.tvCurrentWeek)
    GradientColorTextView tvCurrentWeek;
    /**
     * 天气
     */
    @BindView(R.id.weatherContainer)
    LinearLayout weatherContainer;
    @BindView(R.id.ivWeather)
    GradientColorImageView ivWeather;
    @BindView(R.id.tvWeatherTemperature)
    GradientColorTextView tvWeatherTemperature;
    /**
     * 电池容器
     */
    @BindView(R.id.powerContainer)
    View powerContainer;
    @BindView(R.id.ivPowerIcon)
    GradientColorImageView ivPowerIcon;
    @BindView(R.id.tvPowerText)
    GradientColorTextView tvPowerText;

    @BindView(R.id.ivReminder)
    @Nullable
    GradientColorImageView ivReminder;

    @BindView(R.id.digitalBottomContainer)
    ViewGroup digitalBottomContainer;
    /**
     * 背景容器
     */
    ViewPager backgroundPager;

    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    /**
     * 前置主题布局容器
     */
    @BindView(R.id.clockFragmentContainer)
    View clockFragmentContainer;

    /**
     * Views whose colours the gradient animator drives. They are filled during setup and by
     * createTabView. They are attached in onStart, detached in onStop and emptied in
     * onDestroyView.
     */
    protected List<GradientColorImageView> gradientImageViews = new ArrayList<>();
    protected List<GradientColorTextView> gradientTextViews = new ArrayList<>();

    /**
     * Replaced by a new instance on every onStart, so any reference taken before that goes stale.
     */
    public IGradientAnimator gradientAnimator;

    protected boolean isPreview;
    /**
     * 是否来自解锁界面
     */
    protected boolean isFromLaunch;
    @BindView(R.id.digitalTopContainer)
    View digitalTopContainer;

    @BindView(R.id.tvDay)
    @Nullable
    TextView tvDay;
    @BindView(R.id.tvCountdownDays)
    @Nullable
    TextView tvCountdownDays;
    @BindView(R.id.tvCountdownDayPrefix)
    @Nullable
    TextView tvCountdownDayPrefix;
    @BindView(R.id.llCountdownDayContainer)
    @Nullable
    LinearLayout llCountdownDayContainer;
    @BindView(R.id.signatureContainer)
    @Nullable
    ViewGroup signatureContainer;
    @BindView(R.id.tvSignature)
    @Nullable
    TextView tvSignature;
    @BindView(R.id.tvTimeUnit)
    @Nullable
    GradientColorTextView tvTimeUnit;
    //底部视频推荐容器
    @BindView(R.id.recommendVideoContainer)
    @Nullable
    View recommendVideoContainer;
    /**
     * 关闭按钮
     */
    @BindView(R.id.ivClose)
    @Nullable
    ImageView ivClose;
    /**
     * 视频标题
     */
    @BindView(R.id.tvRecommendVideoName)
    @Nullable
    TextView tvRecommendVideoName;
    /**
     * 白噪音指示图标
     */
    @BindView(R.id.ivNoiseCd)
    ImageView ivNoiseCd;
    /**
     * 任务指示图标
     */
    @BindView(R.id.lavTask)
    LottieAnimationView lavTask;

    /**
     * Stays null unless the fragment was opened with the "from" flag, because only then is a
     * receiver registered.
     */
    private BatteryReceiver batteryReceiver = null;
    private FrameAnimation batteryFrameAnimation;
    private AlphaAnimation powerBlinkAnimation;
    /**
     * Runs on every layout pass of the observer view, but reports to the subclass only when the
     * width inside the padding changes. For example, a width of 1080 with 40 px padding on each
     * side gives 1000; later passes at 1000 are ignored.
     */
    protected ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            if (mObserverView == null) {
                Log.e("BaseClockFragment", "onGlobalLayout == null");
                return;
            }
            Log.e("BaseClockFragment", "onGlobalLayout != null");
            int observerWidth = mObserverView.getWidth() - mObserverView.getPaddingLeft() - mObserverView.getPaddingRight();
            if (observedWidth != observerWidth) {
                onObserverWidthChanged(observerWidth);
            }
            // The width is stored even when unchanged, so onResume can reuse the last measured
            // value.
            observedWidth = observerWidth;
        }
    };

    /**
     * Zero means no layout pass has been seen yet; onResume then measures the view directly.
     */
    public int observedWidth = 0;
    private BackgroundPagerAdapter backgroundAdapter;
    private boolean needsRefresh;

    /**
     * The order matters. isFromLaunch must be read before onRefresh and the battery registration,
     * which both branch on it. initViews must run before onRefresh, because refreshBackgrounds
     * does nothing until the pager adapter exists.
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {
        readArguments();
        initViews();
        onRefresh();
        registerBatteryReceiver();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(ClockBase clockBase) {
        if (clockBase != null && clockBase instanceof ClockDisplay) {
            ClockDisplay cd = ClockDisplay.loadFromSettings();
            updateTimeDisplay(cd);
        }
    }

    /**
     * Returns false when the fragment is detached or hosted by any activity other than
     * MainActivity.
     */
    public boolean isImmersiveScreen() {
        if (getActivity() != null && getActivity() instanceof MainActivity) {
            return ((MainActivity) getActivity()).mImmersiveScreen;
        }
        return false;
    }

    /**
     * 打开皮肤设置界面
     */
    public void openThemePage() {
        ThemeActivity.startActivity(mContext);
    }

    /**
     * 打开视频的壁纸设置界面
     */
    public void openVideoPage() {
        Statistics.safeOnEvent(mContext, "click_shouye_sp");
        VideoCategoryActivity.startActivity(mContext);
    }

    /**
     * 打开白噪音设置界面
     */
    public void openWhiteNoisePage() {
        WhiteNoiseActivity.startActivity(getActivity());
    }

    /**
     * 点击我的图标的处理
     */
    public void openMinePage() {
        Statistics.safeOnEvent(mContext, "click_zmsz_shouye_sz");
        MineActivity.startActivity(getActivity());
    }

    /**
     * 创建底部Tab的View
     *
     * @param iconConfigModel 底部tab的配置对象
     * @return 一个View
     */
    public View createTabView(Context context, IconConfigModel iconConfigModel) {
        // A null return tells refreshTabs to skip this config entirely.
        if (iconConfigModel == null) {
            return null;
        }
        // The video tab (type 2) is built only when the global toolbox flag is on and the fragment
        // was not opened with the "from" flag.
        if (iconConfigModel.getType() == 2 && !isToolboxAllowed(!isFromLaunch)) {
            return null;
        }
        View tabView = LayoutInflater.from(context).inflate(R.layout.item_top_tab_icon, null);
        GradientColorImageView item_tab_iv = tabView.findViewById(R.id.item_tab_iv);
        ThemeModel currentThemeSkin = ThemeManager.getInstance().getCurrentThemeSkin();
        // Under a paid theme skin, the tab icon is not added to the gradient list, so the animator
        // never recolours it.
        if (currentThemeSkin == null || !currentThemeSkin.isPaid()) {
            gradientImageViews.add(item_tab_iv);
        }
        // A non-zero local resource id takes priority; otherwise the icon is loaded from the
        // config's image URL.
        if (iconConfigModel.getResId() != 0) {
            GlideUtils.loadResource(mContext, iconConfigModel.getResId(), item_tab_iv);
        } else {
            GlideUtils.loadUrl(mContext, iconConfigModel.getImageUrl(), item_tab_iv);
        }

        return tabView;
    }

    /**
     * The IconConfigModel is read from the view's tag, which refreshTabs sets. Type 1 opens
     * themes, 3 white noise, 2 video and 4 the mine page; any other type does nothing.
     */
    private View.OnClickListener tabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            IconConfigModel iconConfig = (IconConfigModel) v.getTag();
            if (iconConfig == null) {
                return;
            }
            switch (iconConfig.getType()) {
                case 1:
                    openThemePage();
                    break;
                case 3:
                    openWhiteNoisePage();
                    break;
                case 2:
                    openVideoPage();
                    break;
                case 4:
                    openMinePage();
                    break;
            }
        }
    };

    private void setupBackgroundPager() {
        // Created with no data; refreshBackgrounds supplies the list later. Looping is turned on,
        // so pager positions are mapped back through getInnerPosition.
        backgroundAdapter = new BackgroundPagerAdapter(mContext, null);
        backgroundAdapter.setEnableLoop(true);
        backgroundPager.setAdapter(backgroundAdapter);
        backgroundPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Swiping stores the selected background as the current one in BackgroundManager.
                // It then re-tints the container, since a background with or without an image
                // changes the overlay colour.
                BackgroundManager.getInstance().updateBackground(backgroundAdapter.getItem(backgroundAdapter.getInnerPosition(position)));
                updateBackgroundColor();
            }
        });
        // The true flag makes the pager draw its pages in reverse order while the transformer
        // runs.
        backgroundPager.setPageTransformer(true, new ZoomPageTransformer(0.85f, 1f));
        // The pager takes every touch that reaches it, so the host activity also reads those touches
        // as its own gestures: a tap toggles immersive mode, a vertical drag sets the brightness.
        backgroundPager.setOnTouchListener((v, event) -> {
            if (getActivity() != null) {
                getActivity().onTouchEvent(event);
            }
            // Returning false leaves the touch unconsumed, so the pager still swipes normally
            // after the activity has seen the event.
            return false;
        });
    }

    private void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            // getBoolean returns false when "from" is absent, which selects the normal, non-unlock
            // layout.
            isFromLaunch = args.getBoolean("from");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBusUtils.register(this);

        // A new animator is built before the targets are attached, because updateGradientColors
        // only adds views when gradientAnimator is non-null.
        createGradientAnimator();
        // Posted to the observer view, so the targets are attached and the speed is set after the
        // current main-thread work finishes.
        mObserverView.post(new Runnable() {
            @Override
            public void run() {
                updateGradientColors();
                // The speed adjustment runs only in colourful mode, and only when the gradient
                // mode is not the lock-screen mode.
                if (GlobalConfigManager.getInstance().isColorful() && GlobalConfigManager.getInstance().getGradientMode() != GradientKeys.MSG_LOCK_SCREEN) {
                    // The speed is read before any change and captured for the delayed restore
                    // below.
                    int speed = gradientAnimator.getController().getSpeed();//记录旧速度
                    // With animation disabled, the controller is told to finish quickly at a very
                    // slow speed with the skin colours, so the views settle on those colours.
                    // After 1000 ms the quick-finish flag is cleared and the saved speed is
                    // applied again.
                    if (!GlobalConfigManager.getInstance().isEnableanimation()) {
                        gradientAnimator.getController().setQuickFinish(true);//快速结束
                        gradientAnimator.getController().setColors(GlobalConfigManager.getInstance().getSkinColors());//记录当前颜色
                        gradientAnimator.getController().setSpeed(60000);//设置慢速
                        gradientAnimator.getController().apply();
                        mObserverView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                gradientAnimator.getController().setQuickFinish(false);
                                gradientAnimator.getController().setSpeed(speed);//回复旧的速度
                                gradientAnimator.getController().apply();
                            }
                        }, 1000);
                    } else {
                        // With animation enabled, the unchanged speed is re-applied so the new
                        // animator starts running with it.
                        gradientAnimator.getController().setSpeed(speed);//回复旧的速度
                        gradientAnimator.getController().apply();
                    }
                }
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBusUtils.unregister(this);
        // Detaching here pairs with the attach posted in onStart, so targets are not added twice
        // across stop and start.
        removeGradientViews();
    }

    @Override
    protected void loadData() {

    }

    /**
     * Called from the layout listener and from every onResume, with the observer view's width
     * minus its horizontal padding.
     */
    protected abstract void onObserverWidthChanged(int observerWidth);

    /**
     * Receives a 24-hour style value built from the display digits by updateTimeDisplay.
     */
    protected abstract void updateClockHands(int h, int m, int s);

    private void registerBatteryReceiver() {
        if (getActivity() != null) {
            // Battery state is shown only on the unlock screen, so the receiver is registered only
            // in that case; setPowerVisible uses the same flag.
            if (isFromLaunch) {
                IntentFilter mIntentFilter = new IntentFilter();
                mIntentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);

                batteryReceiver = new BatteryReceiver();
                getActivity().registerReceiver(batteryReceiver, mIntentFilter);
                // The listener is set right after registration, on the main thread, before any
                // battery broadcast can be delivered there.
                batteryReceiver.setListener(new BatteryReceiver.BatteryListener() {
                    @Override
                    public void onBatteryChanged(boolean plugged, boolean isFull, int percent) {
                        updateBatteryState(plugged, isFull, percent);
                    }
                });
            }
        }
    }

    /**
     * The clock face's own setup: subclasses style their views, then call super, which sets up the
     * shared views.
     */
    protected void initViews() {
        initClockViews();
    }

    /**
     * Sets up the pager first, because refreshBackgrounds in the first onRefresh needs its
     * adapter. It then adds the layout listener and registers the shared widgets with the gradient
     * lists.
     */
    protected void initClockViews() {
        setupBackgroundPager();
        mObserverView.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);

        gradientImageViews.add(ivCurrentDate);
        gradientImageViews.add(ivWeather);
        gradientImageViews.add(ivPowerIcon);
        // ivReminder and tvTimeUnit are optional bindings and may be null in some layouts.
        gradientImageViews.add(ivReminder);

        gradientTextViews.add(tvCurrentDate);
        gradientTextViews.add(tvWeatherTemperature);
        gradientTextViews.add(tvPowerText);

        gradientTextViews.add(tvCurrentWeek);
        gradientTextViews.add(tvTimeUnit);
        configureGradientText();
    }

    /**
     * Applies the gradient text settings to the four shared text views. Subclasses can override it
     * to cover their own text.
     */
    protected void configureGradientText() {
        ColorfulUtil.gradientAnimatorTextViewConfig(tvCurrentDate, mContext);
        ColorfulUtil.gradientAnimatorTextViewConfig(tvWeatherTemperature, mContext);
        ColorfulUtil.gradientAnimatorTextViewConfig(tvPowerText, mContext);
        ColorfulUtil.gradientAnimatorTextViewConfig(tvCurrentWeek, mContext);
    }

    /**
     * Does nothing when no animator exists yet. The lists are left intact, so the next onStart can
     * attach the same views again.
     */
    private void removeGradientViews() {
        if (gradientAnimator != null) {
            for (GradientColorTextView gradientColorTextView : gradientTextViews) {
                gradientAnimator.removeTarget(gradientColorTextView);
            }
            for (GradientColorImageView imageView : gradientImageViews) {
                gradientAnimator.removeTarget(imageView);
            }
        }
    }

    public void updateGradientColors() {
        if (gradientAnimator != null) {
            for (GradientColorTextView gradientColorTextView : gradientTextViews) {
                gradientAnimator.addTarget(gradientColorTextView);
            }
            for (GradientColorImageView imageView : gradientImageViews) {
                gradientAnimator.addTarget(imageView);
            }
        }
    }

    /**
     * Each call discards the previous animator reference. refresh runs right away so the new
     * instance picks up the current gradient config.
     */
    public IGradientAnimator createGradientAnimator() {
        gradientAnimator = new ModeSwitchingAnimator(ColorfulUtil.getChangeableModeGradientConfig());
        gradientAnimator.refresh();
        return gradientAnimator;
    }

    @OnClick(R.id.lavTask)
    public void onLavTaskClick() {
        Statistics.safeOnEvent(mContext, "click_zmsz_shouye_rw");
        // Users who are not logged in get a login prompt instead of the reward task page.
        if (!LoginUserManager.getInstance().hasLogin()) {
            showLoginDialog();
        } else {
            RewardTaskActivity.startActivity(getActivity());
        }
    }

    private void showLoginDialog() {
        // The dialog can be dismissed by cancelling and has only a positive button, which opens
        // the WeChat login with 0.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setMessage("登录即可做新年任务\n新人1元即可提现");
        builder.setCancelable(true);
        builder.setPositiveButton("立即登录", (dialog, which) -> WxLoginActivity.launchFrom(mContext, 0));
        builder.show();
    }

    /**
     * Both conditions must hold: the global toolbox switch and the caller's flag.
     */
    private boolean isToolboxAllowed(boolean isFromUnlock) {
        return GlobalConfigManager.getInstance().showToolbox() && isFromUnlock;
    }

    /**
     * Re-reads every widget from global settings. The power row appears only on the unlock screen;
     * the bottom container and the task icon appear only off it. The noise indicator is always
     * hidden here, because refreshNoiseIcon receives false.
     */
    protected void onRefresh() {
        refreshBackgroundAndTabs();
        refreshDate();
        refreshWeather();
        setPowerVisible(isFromLaunch);
        refreshTime();
        refreshReminder();
        setDigitalBottomVisible(!isFromLaunch);
        refreshNoiseIcon(false);
        refreshTaskIcon(!isFromLaunch);
        refreshCountdownDay();
        refreshSignature(isImmersiveScreen());
    }

    /**
     * Loads the current list from BackgroundManager and jumps to the current background.
     */
    private void refreshBackgrounds() {
        if (backgroundAdapter != null && backgroundPager != null) {
            backgroundAdapter.setData(BackgroundManager.getInstance().getBackgroundList());
            // The start position is 20 full cycles into the looping pager plus the current index.
            // For example, 5 backgrounds with current index 2 give item 102. With an empty list it
            // is just the current index.
            final int position = backgroundAdapter.getDataSize() * 20 + BackgroundManager.getInstance().getCurrentBackgroundPosition();
            backgroundPager.setCurrentItem(position);
        }
    }

    private void updateBackgroundColor() {
        if (clockFragmentContainer == null) {
            return;
        }
        BackgroundModel currentBackground = BackgroundManager.getInstance().getCurrentBackground();
        // With no current background or an empty image URL, the container takes the skin's
        // background colour. Otherwise it gets a fixed translucent black (alpha 0x66) over the
        // image.
        if (currentBackground == null || TextUtils.isEmpty(currentBackground.getBackgroundUrl())) {
            clockFragmentContainer.setBackgroundColor(GlobalConfigManager.getInstance().getSkinBackgroundColor());
        } else {
            clockFragmentContainer.setBackgroundColor(Color.parseColor("#66000000"));
        }
    }

    private void refreshTabs() {
        if (mTabLayout == null) {
            return;
        }
        // All tabs are removed first, so repeated refreshes rebuild the bar instead of appending
        // duplicates.
        mTabLayout.removeAllTabs();
        List<IconConfigModel> iconConfigModelList = loadIconConfigs();
        for (IconConfigModel iconConfigModel : iconConfigModelList) {
            // 添加tab
            View tabView = createTabView(mContext, iconConfigModel);
            if (tabView == null) {
                continue;
            }
            TabLayout.Tab tab = mTabLayout.newTab();
            tab.setCustomView(tabView);
            tab.setTag(iconConfigModel);
            // The tag goes on the custom view as well as the tab, because tabClickListener reads
            // it from the clicked view.
            tabView.setTag(iconConfigModel);
            tabView.setOnClickListener(tabClickListener);
            mTabLayout.addTab(tab);
        }
    }

    /**
     * The whole block is skipped for layouts without a countdown container. The other countdown
     * views are used without null checks once the container exists.
     */
    private void refreshCountdownDay() {
        if (llCountdownDayContainer != null) {
            boolean showCountdownDay = GlobalConfigManager.getInstance().showCountdownDay();
            llCountdownDayContainer.setVisibility(showCountdownDay ? View.VISIBLE : View.GONE);
            if (showCountdownDay) {
                EventModel currentEvent = GlobalConfigManager.getInstance().getCurrentEvent();
                if (currentEvent != null) {
                    long targetTime = currentEvent.getTargetTime();
                    tvCountdownDayPrefix.setText(DateHelper.describeDate(mContext, currentEvent.getTargetTime(), currentEvent.getEventTitle()));
                    // A colour string that does not parse is ignored, and the three views keep
                    // their previous colours.
                    try {
                        tvCountdownDayPrefix.setTextColor(Color.parseColor(currentEvent.getColor()));
                        tvCountdownDays.setTextColor(Color.parseColor(currentEvent.getColor()));
                        tvDay.setTextColor(Color.parseColor(currentEvent.getColor()));
                    } catch (Exception e) {
                    }
                    // On the target day, only the descriptive prefix stays; the day count and its
                    // unit label are hidden.
                    if (DateHelper.isToday(targetTime)) {
                        tvCountdownDays.setVisibility(View.GONE);
                        tvDay.setVisibility(View.GONE);
                    } else {
                        tvCountdownDays.setVisibility(View.VISIBLE);
                        tvDay.setVisibility(View.VISIBLE);
                        ColorfulUtil.setTypeface(mContext, tvCountdownDays, "fonts/Helvetica-LT-Bold.ttf");
                        tvCountdownDays.setText(String.valueOf(DateHelper.daysFromToday(currentEvent.getTargetTime())));
                    }
                }
            }
        }
    }

    /**
     * 刷新日期星期数据
     */
    private void refreshDate() {
        // The date and the weekday are toggled separately. The weekday uses the full day name in
        // the default locale's language.
        if (GlobalConfigManager.getInstance().showDate()) {
            currentDateContainer.setVisibility(View.VISIBLE);
            //显示日期
            tvCurrentDate.setText(TimeUtils.formatCalendar(Calendar.getInstance(), "yyyy-MM-dd"));
        } else {
            currentDateContainer.setVisibility(View.GONE);
        }
        if (GlobalConfigManager.getInstance().showWeek()) {
            tvCurrentWeek.setVisibility(View.VISIBLE);
            //显示星期
            tvCurrentWeek.setText(TimeUtils.formatCalendar(Calendar.getInstance(), "EEEE"));
        } else {
            tvCurrentWeek.setVisibility(View.GONE);
        }
    }

    /**
     * 设置状态栏是否可见
     */
    private void setStatusBarVisible(boolean hide) {
        // When hide is true, dark status bar icons are turned off.
        StatusBarUtils.setDarkStatusBarIcons(mActivity, !hide);
    }

    /**
     * 刷新白噪音的loading
     *
     * @param fromNextSong 是否从下一首过来
     */
    private void refreshNoiseIcon(boolean fromNextSong) {
        // The indicator shows and spins only when noise is playing and the call comes from a track
        // change. In every other case it is made invisible and any running animation is cancelled.
        boolean isPlaying = NoisePlayerManager.getInstance().isPlaying();
        ivNoiseCd.setVisibility(isPlaying && fromNextSong ? View.VISIBLE : View.INVISIBLE);
        if (isPlaying && fromNextSong) {
            LoadingAnimator.loadingWhiteAnimation(mContext, ivNoiseCd);
        } else {
            LoadingAnimator.cancelLoadingAnimation(ivNoiseCd);
        }
    }


    private void setPowerVisible(boolean visible) {
        powerContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * 刷新提醒
     */
    protected void refreshReminder() {
        if (ivReminder == null) {
            return;
        }
        // Uses GONE rather than INVISIBLE, so the layout closes the gap left by a disabled
        // reminder.
        ivReminder.setVisibility(GlobalConfigManager.getInstance().isReminderOpen() ? View.VISIBLE : View.GONE);
    }

    /**
     * 刷新任务
     */
    private void refreshTaskIcon(boolean isFromUnlock) {
        // Both the global task flag and the caller's flag must be true to show the icon.
        boolean showTask = GlobalConfigManager.getInstance().showTask();
        if (lavTask != null) {
            lavTask.setVisibility(showTask && isFromUnlock ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Reads the time from settings rather than from an event, so it can run during setup before
     * any clock event arrives.
     */
    protected void refreshTime() {
        updateTimeDisplay(ClockDisplay.loadFromSettings());
    }

    protected void refreshBackgroundAndTabs() {
        refreshBackgrounds();
        updateBackgroundColor();
        refreshTabs();
    }

    protected void updateTimeDisplay(ClockDisplay cd) {
        // Each value is rebuilt from its two digits. For example, hour tens 1 and ones 4 give 14.
        int h = cd.getHourTens() * 10 + cd.getHourOnes();
        int m = cd.getMinuteTens() * 10 + cd.getMinuteOnes();
        int s = cd.getSecondTens() * 10 + cd.getSecondOnes();
        // While the display reads 00:00, every update also refreshes the date and weekday, so they
        // roll over at midnight.
        if (h == 0 && m == 0 && s <= 60) {
            refreshDate();
        }
        updateClockHands(h, m, s);
        refreshTimeUnit(cd);
    }

    /**
     * Skipped for layouts without the AM/PM view.
     */
    protected void refreshTimeUnit(ClockDisplay cd) {
        if (tvTimeUnit == null) {
            return;
        }
        if (GlobalConfigManager.getInstance().show12Hour()) {
            tvTimeUnit.setVisibility(View.VISIBLE);
            String amOrPm = cd.getAmPm();
            // With an empty AM/PM string the view is already visible but keeps its previous text.
            if (TextUtils.isEmpty(amOrPm)) {
                return;
            }
            tvTimeUnit.setText(amOrPm);
            if (GlobalConfigManager.getInstance().show12Hour()) {
                tvTimeUnit.setAlpha(1f);
            } else {
                tvTimeUnit.setAlpha(GlobalConfigManager.getInstance().hasShadow() ? 0.2f : 0);
            }
        } else {
            tvTimeUnit.setVisibility(View.GONE);
        }
    }

    /**
     * A theme skin's own icon list takes priority. Without one, four defaults are used in the
     * order theme, white noise, video and mine, with type codes matching tabClickListener.
     */
    private List<IconConfigModel> loadIconConfigs() {
        ThemeModel currentThemeSkin = ThemeManager.getInstance().getCurrentThemeSkin();
        List<IconConfigModel> iconConfigModelList = currentThemeSkin != null ? currentThemeSkin.getIconConfig() : null;
        if (CollectionUtils.isEmpty(iconConfigModelList)) {
            iconConfigModelList = new ArrayList<>(4);
            iconConfigModelList.add(new IconConfigModel(1, R.mipmap.icon_home_topbar_theme));
            iconConfigModelList.add(new IconConfigModel(3, R.mipmap.icon_home_topbar_white_noise));
            iconConfigModelList.add(new IconConfigModel(2, R.mipmap.icon_home_topbar_video));
            iconConfigModelList.add(new IconConfigModel(4, R.mipmap.icon_home_topbar_mine));
        }
        return iconConfigModelList;
    }

    /**
     * 刷新天气
     */
    public void refreshWeather() {
        boolean showWeather = GlobalConfigManager.getInstance().showWeather();
        WeatherModel weatherModel = GlobalConfigManager.getInstance().getWeatherModel();
        // The weather row shows only when it is enabled and the realtime data has both a weather
        // id and a temperature; otherwise it is hidden.
        if (showWeather && weatherModel != null
                && weatherModel.getRealtime() != null
                && !TextUtils.isEmpty(weatherModel.getRealtime().getWid())
                && !TextUtils.isEmpty(weatherModel.getRealtime().getTemperature())
        ) {
            weatherContainer.setVisibility(View.VISIBLE);
            String wid = weatherModel.getRealtime().getWid();
            // The icon is looked up as a mipmap named from the weather id; for example, id "01"
            // gives "ic_01". Both request-option images are the default weather banner.
            String idName = "ic_" + wid;
            //显示天气数据
            com.bumptech.glide.request.RequestOptions requestOptions = GlideUtils.options(R.mipmap.weather_icon_default_banner, R.mipmap.weather_icon_default_banner);
            GlideUtils.loadResourceWithOptions(mContext, ResourceUtil.getMipmapResourceId(mContext, idName), ivWeather, requestOptions);
            tvWeatherTemperature.setText(getString(R.string.weather_temperature, weatherModel.getRealtime().getTemperature()));
        } else {
            weatherContainer.setVisibility(View.GONE);
        }
    }

    /**
     * The container is visible only when signatures are enabled and the screen is immersive. The
     * text and font are still set whenever signatures are enabled, so they are ready when
     * immersive mode turns on.
     */
    private void refreshSignature(boolean immersiveScreen) {
        if (signatureContainer != null) {
            boolean showSignature = GlobalConfigManager.getInstance().showSignature();
            signatureContainer.setVisibility(showSignature && immersiveScreen ? View.VISIBLE : View.GONE);
            if (showSignature) {
                SignatureModel signatureModel = GlobalConfigManager.getInstance().getCurrentSignature();
                if (signatureModel != null) {
                    ColorfulUtil.setTypeface(mContext, tvSignature, "fonts/XinDiXiaoWanZiXiaoXueBan-1.ttf");
                    tvSignature.setText(signatureModel.getName());
                    try {
                        // An unparseable colour is ignored, and the text keeps its previous
                        // colour.
                        tvSignature.setTextColor(Color.parseColor(signatureModel.getColor()));
                    } catch (Exception e) {
                    }
                }
            }
        }
    }

    public void setDigitalBottomVisible(boolean visible) {
        if (digitalBottomContainer != null) {
            digitalBottomContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 显示或隐藏除了背景和时间外的其他组件
     */
    public void setImmersiveMode(boolean immersiveMode) {
        //设置底部tab的显示与隐藏
        setDigitalBottomVisible(!immersiveMode);
        refreshTaskIcon(!immersiveMode);
        setStatusBarVisible(immersiveMode);
        refreshSignature(immersiveMode);
    }

    public void updateBatteryState(boolean isPlugIn, boolean isFull, int lastPercent) {
        // The text is set only when the percentage string changes, which avoids re-setting the
        // same text on every battery broadcast.
        if (!tvPowerText.getText().equals(lastPercent + "%")) {
            tvPowerText.setText(lastPercent + "%");
        }
        // While plugged in, the low-battery blink is stopped. A full battery shows the static icon
        // for its level; otherwise the charging frame animation is restarted or created.
        if (isPlugIn) {
            if (powerBlinkAnimation != null) {
                powerBlinkAnimation.cancel();
                powerBlinkAnimation = null;
            }
            if (isFull || (lastPercent == 100)) {
                if (batteryFrameAnimation != null) {
                    batteryFrameAnimation.release();
                    batteryFrameAnimation = null;
                }
                ivPowerIcon.setImageDrawable(AppResourceUtil.getPowerIcon(lastPercent));
            } else {
                if (batteryFrameAnimation != null) {
                    batteryFrameAnimation.restartAnimation();
                } else {
                    batteryFrameAnimation = new FrameAnimation(ivPowerIcon, GlobalConfigManager.getInstance().getBatteryPowerBgRes(),
                            (int) AppConfig.Limits.CACHE_DURATION, true);
                }
            }
        } else {
            // Unplugged shows the static level icon and releases any charging animation. At 20
            // percent or less, the icon fades between opaque and transparent every 500 ms,
            // reversing with no end.
            ivPowerIcon.setImageDrawable(AppResourceUtil.getPowerIcon(lastPercent));
            if (batteryFrameAnimation != null) {
                batteryFrameAnimation.release();
                batteryFrameAnimation = null;
            }
            if (lastPercent <= 20) {
                powerBlinkAnimation = new AlphaAnimation(1, 0);
                powerBlinkAnimation.setDuration(500);
                powerBlinkAnimation.setRepeatCount(Animation.INFINITE);
                powerBlinkAnimation.setRepeatMode(Animation.REVERSE);
                ivPowerIcon.startAnimation(powerBlinkAnimation);
            } else {
                if (powerBlinkAnimation != null) {
                    powerBlinkAnimation.cancel();
                    powerBlinkAnimation = null;
                }
            }
        }
    }

    /**
     * A null video leaves the container as it is. Layouts without the recommend container ignore
     * the call.
     */
    public void showRecommendVideo(VideoModel videoModel) {
        if (videoModel == null) {
            return;
        }
        if (recommendVideoContainer != null) {
            recommendVideoContainer.setVisibility(View.VISIBLE);
            tvRecommendVideoName.setText(videoModel.getTitle());
            // Selecting the title after layout lets a marquee-style TextView start scrolling.
            tvRecommendVideoName.post(() -> tvRecommendVideoName.setSelected(true));
            recommendVideoContainer.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    ArrayList<VideoModel> videoList = new ArrayList<>();
                    videoList.add(videoModel);
                    // The single recommended video is wrapped in a one-item list starting at index
                    // 0 for the player.
                    VideoPlayActivity.launchWithSingle(mContext, 1, 1, videoList, 0, true);
                }
            });
            ivClose.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    // Closing hides the card and clears the host's stored video when the host is
                    // MainActivity.
                    recommendVideoContainer.setVisibility(View.GONE);
                    if (mActivity instanceof MainActivity) {
                        ((MainActivity) mActivity).mVideoModel = null;
                    }
                }
            });
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onBackgroundUpdate(BackgroundUpdateEvent backgroundModel) {
        // The sticky event is removed first, so registering again in a later onStart does not
        // replay it. If the fragment is not ready and visible, the update is consumed without a
        // refresh.
        EventBusUtils.removeStickyEvent(backgroundModel);
        if (backgroundModel != null) {
            if (isReady() && isVisible()) {
                refreshBackgrounds();
                updateBackgroundColor();
            }
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onCountdownDayUpdate(CountdownDayEvent backgroundModel) {
        // Same pattern as onBackgroundUpdate: the event is consumed, and the countdown is
        // refreshed only when the fragment is ready and visible.
        EventBusUtils.removeStickyEvent(backgroundModel);
        if (backgroundModel != null) {
            if (isReady() && isVisible()) {
                refreshCountdownDay();
            }
        }
    }


    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onZeroMorningEvent(ZeroMorningEvent event) {
        // The zero-morning event refreshes the countdown, so the day count changes when a new day
        // starts.
        EventBusUtils.removeStickyEvent(event);
        if (event != null) {
            if (isReady() && isVisible()) {
                refreshCountdownDay();
            }
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The background layer and the clock layout above it make up this fragment's own view, so
        // both leave the host container together when the fragment is replaced.
        // backgroundPager has no BindView and is looked up here instead.
        FrameLayout view = new FrameLayout(inflater.getContext());
        // Inflating with the frame as the root attaches the background layout directly to it.
        inflater.inflate(R.layout.fragment_clock_background, view);
        backgroundPager = view.findViewById(R.id.background_pager);
        // The base fragment's layout is added second, so it draws above the background pager.
        view.addView(super.onCreateView(inflater, view, savedInstanceState));
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Teardown runs before super, while the bound views and the host activity are still
        // reachable.
        mObserverView.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
        // The receiver exists only when it was registered in the unlock case.
        if (batteryReceiver != null && getActivity() != null) {
            getActivity().unregisterReceiver(batteryReceiver);
        }
        if (batteryFrameAnimation != null) {
            batteryFrameAnimation.release();
            batteryFrameAnimation = null;
        }
        if (powerBlinkAnimation != null) {
            powerBlinkAnimation.cancel();
            powerBlinkAnimation = null;
        }
        // Clearing the lists drops references to views of the destroyed hierarchy; the next
        // initClockViews fills them again.
        gradientImageViews.clear();
        gradientTextViews.clear();
        super.onDestroyView();
    }

    /**
     * 获得右上角任务的位置
     *
     * @return 右上角任务的View
     */

    public View getLavTask() {
        return lavTask;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Before any layout pass, the width is measured directly and may still be 0. The layout
        // listener reports the real width later if it differs.
        int observerWidth = observedWidth == 0 ? mObserverView.getWidth() - mObserverView.getPaddingLeft() - mObserverView.getPaddingRight() : observedWidth;
        onObserverWidthChanged(observerWidth);

        // A pending refresh runs once and the flag is reset, so later resumes do not repeat it.
        if (needsRefresh) {
            onRefresh();
            needsRefresh = false;
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The controller's settings are re-applied after a configuration change, such as rotation
        // or a theme switch.
        if (gradientAnimator != null) {
            gradientAnimator.getController().apply();
        }
    }
}
