/*
 * Base screen that subclasses build on. onCreate registers with the event bus when asked and runs
 * preInit. It then sets either the subclass layout alone, or a shared frame with toolbar, back
 * button and right-hand text into which the subclass layout is inflated. After that it binds
 * views, attaches the presenter, creates the alarm scheduler and repository, and calls initData.
 * Back navigation, messages, setup and the event-bus switch each pass through a pair or chain of
 * overridable hooks, so a subclass may override either name. onDestroy undoes the event bus
 * registration, the presenter attachment and the view binding.
 */
package com.cybemex.android.alarmclock.base;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cybemex.android.alarmclock.R;
import com.cybemex.android.alarmclock.alarm.data.AlarmRepository;
import com.cybemex.android.alarmclock.alarm.data.AlarmsTableManager;
import com.cybemex.android.alarmclock.alarm.preference.AlarmScheduler;
import com.cybemex.android.alarmclock.widget.LoadingDialog;
import com.cybemex.android.baseclocktool.base.BasePresenter;
import com.cybemex.android.baseclocktool.base.BaseView;
import com.cybemex.android.baseclocktool.event.EventBusUtils;
import com.cybemex.android.baseclocktool.event.EventMessage;
import com.cybemex.android.baseclocktool.event.MessageEvent;
import com.google.android.material.appbar.AppBarLayout;
import com.umeng.message.PushAgent;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseAppCompatActivity<T extends BasePresenter> extends FragmentActivity implements
        BaseView, LoadingDialog.KeyListener, View.OnClickListener {

    protected Activity activity;


    protected View backButton;
    protected TextView navRightText;
    public AlarmScheduler alarmController;

    public AlarmRepository alarmDataHelper;

    /**
     * 主布局
     */
    protected ViewGroup mainContent;
    protected AppBarLayout appBarLayout;
    protected Toolbar toolbar;
    protected View blankView;
    protected TextView titleView;
    protected T presenter;
    private Unbinder unbinder;

    protected void preInit() {
    }

    private void initPresenter() {
        // Binding runs after setContentView in onCreate, so annotated views resolve against the
        // final layout.
        unbinder = ButterKnife.bind(this);
        this.activity = this;
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
        // Built after the layout so mainContent is set; when isUseBaseLayout returns false,
        // mainContent stays null and both helpers receive null.
        alarmController = new AlarmScheduler(this, mainContent);
        alarmDataHelper = new AlarmRepository(this, mainContent, null, alarmController);
        // The AlarmsTableManager instance is created and not stored.
        new AlarmsTableManager(this);
    }

    protected abstract int getLayoutId();

    /**
     * Reads the hidden framework Window attribute array by reflection and asks the hidden
     * ActivityInfo.isTranslucentOrFloating whether this activity's theme is translucent or
     * floating; any failure, such as a hidden member being unavailable, is logged and reported as
     * false.
     */
    private boolean isTranslucent() {
        try {
            Class<?> styleable = Class.forName("com.android.internal.R$styleable");
            Field Window = styleable.getField("Window");
            int[] mWindow = (int[]) Window.get(null);
            TypedArray mArray = obtainStyledAttributes(mWindow);

            Class<?> k = ActivityInfo.class;
            Method method = k.getMethod("isTranslucentOrFloating", TypedArray.class);
            method.setAccessible(true);
            boolean isTranslucent = (boolean) method.invoke(null, mArray);
            // Restores the accessibility flag once the reflective call has returned.
            method.setAccessible(false);
            return isTranslucent;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The subclass layout is inflated into the container of the base layout before the shared
     * views are looked up; the back button and the toolbar navigation icon both route to
     * navigateBack.
     */
    private void initView() {
        //视图填充
        LayoutInflater.from(this).inflate(getLayoutId(),
                (ViewGroup) findViewById(R.id.container));
        mainContent = findViewById(R.id.main_content);
        appBarLayout = findViewById(R.id.base_abl);
        blankView = findViewById(R.id.base_view_blank);
        toolbar = findViewById(R.id.base_tool_bar);
        backButton = findViewById(R.id.base_iv_back);
        backButton.setOnClickListener(this);
        titleView = findViewById(R.id.base_tv_title);
        navRightText = findViewById(R.id.nav_right_text);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigateBack();
            }
        });
    }

    /**
     * The default chain ends in finish: navigateBack calls onBackClick, which calls onConfirm,
     * which finishes. Overriding one link replaces everything below it.
     */
    protected void navigateBack() {
        onBackClick();
    }

    /**
     * The name some screens override for navigateBack.
     */
    protected void onBackClick() {
        onConfirm();
    }

    /**
     * The name picking screens override for navigateBack: leaving by the back arrow confirms the
     * choice.
     */
    protected void onConfirm() {
        finish();
    }

    @Override
    public void onKey(int keyCode, KeyEvent event) {
        // Key events reported by the loading dialog go to onKeyDown, so Back while the dialog is
        // up finishes the activity.
        onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        // Only the base back button is handled; clicks on other views are ignored here.
        if (v.getId() == R.id.base_iv_back) {
            navigateBack();
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reports the app start to the push service before the rest of setup.
        PushAgent.getInstance(this).onAppStart();
        // 注册EventBus
        if (isEventBusEnabled()) {
            EventBusUtils.register(this);
        }
        // Runs before any content view is set, so views are not available yet.
        preInit();
        if (isUseBaseLayout()) {
            setContentView(R.layout.activity_base_appcompat);
            initView();
        } else {
            setContentView(getLayoutId());
        }
        // Presenter setup follows the layout so the views are bound when the view attaches;
        // initData runs last.
        initPresenter();
        initData(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // EventBus解注册
        if (isEventBusEnabled()) {
            // The answer must match the one given at registration, or registration and
            // unregistration fall out of step.
            EventBusUtils.unregister(this);
        }
        if (presenter != null) {
            presenter.detachView();
        }
        if (null != unbinder) {
            unbinder.unbind();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware Back key finishes directly and skips navigateBack, so overrides of
        // onBackClick or onConfirm do not run for it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * 接收事件（串行），需要实现此方法
     *
     * @param eventMessage 事件消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMsgMainThread(EventMessage eventMessage) {
        if (eventMessage != null) {
            onMessage(eventMessage);
        }
    }

    /**
     * 接收事件（串行），允许要实现此方法
     *
     * @param eventMessage 事件消息
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onReceiveStickyMsgMainThread(EventMessage eventMessage) {
        // As a sticky subscriber this also receives the most recent sticky EventMessage as soon as
        // the activity registers.
        if (eventMessage != null) {
            onStickyMessage(eventMessage);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 是否使用本APP提供的BaseActivity布局
     *
     * @return 是否
     */
    protected boolean isUseBaseLayout() {
        return true;
    }

    /**
     * 此activity是否需要实现eventBus，由子类决定
     *
     * @return 是否需要EventBus
     */
    protected boolean isEventBusEnabled() {
        // Defaults to false through useEventBus, so the bus is off unless a subclass overrides
        // either method.
        return useEventBus();
    }

    /**
     * The name some screens override for isEventBusEnabled.
     */
    protected boolean useEventBus() {
        return false;
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // On API 26 exactly, a translucent or floating activity that requests a fixed orientation
        // makes the platform throw, so the request is dropped there; other versions and opaque
        // activities pass it on.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O
                && isTranslucent()) {
            //Android 8.0 TRANSLUCENT Exception
        } else {
            super.setRequestedOrientation(requestedOrientation);
        }

    }

    protected void onMessage(EventMessage eventMessage) {
        // Forwards to the alternate hook name, which does nothing by default.
        onMessageEvent(eventMessage);
    }

    /**
     * The name some screens override for onMessage.
     */
    protected void onMessageEvent(MessageEvent messageEvent) {
    }

    protected void onStickyMessage(EventMessage eventMessage) {
    }

    protected abstract T createPresenter();

    protected void setTitleBarRightImageAndListener(int picResId, String text, View.OnClickListener onClickListener) {
        navRightText.setVisibility(View.VISIBLE);
        // A picResId of zero or less keeps the current background, while the text and listener are
        // still set and the view is shown. This needs the base layout, because navRightText is
        // looked up only in initView.
        if (picResId > 0) {
            navRightText.setBackgroundResource(picResId);
        }
        navRightText.setText(text);
        navRightText.setOnClickListener(onClickListener);
    }

    protected void initData(Bundle savedInstanceState) {
        // Forwards to onInit; it is the last step of onCreate, after the presenter is attached.
        onInit(savedInstanceState);
    }

    /**
     * The name some screens override for initData.
     */
    protected void onInit(Bundle savedInstanceState) {
    }

    public Context getContext() {
        return this;
    }

    public Activity getActivity() {
        return this;
    }

    /**
     * Slides the screen just started in from the right.
     */
    protected void applyActivityTransition() {
        // Takes effect only when called right after startActivity or finish, for the transition
        // that call starts.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

}
