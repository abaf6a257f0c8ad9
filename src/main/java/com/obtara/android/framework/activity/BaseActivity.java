/*
 * Base for the app's activities. onCreate registers the activity with BaseApplication, applies the
 * status-bar style, sets the content view and binds views with ButterKnife, then calls the
 * subclass's init and loadData in that order. onResume and onPause keep mVisibleToUser in step
 * with whether the activity is in the foreground. onDestroy runs an optional LifecycleCallback
 * before the rest of teardown and then unbinds the views. Subclasses supply either a layout id
 * through getContentViewId or a ready-made view through getContentView.
 */
package com.obtara.android.framework.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obtara.android.framework.BaseApplication;
import com.obtara.android.framework.util.ActivityStateHelper;
import com.obtara.android.framework.util.StatusBarUtils;

/**
 * 公共Activity父类,处理公共方法
 */

public abstract class BaseActivity extends AppCompatActivity {
    protected final String TAG = BaseActivity.class.getSimpleName();
    public Context mContext;
    protected boolean mVisibleToUser = false;
    protected boolean mDelayRefresh = false;
    /**
     * Set to true only after the first loadData call in onCreate has returned.
     */
    protected boolean hasLoadData = false;
    private LifecycleCallback mLifecycleCallback;

    private Unbinder mUnBinder;

    protected abstract int getContentViewId();

    protected View getContentView() {
        return null;
    }

    protected boolean isDarkStatusBar() {
        return false;
    }


    protected abstract void init(Bundle savedInstanceState);

    protected void loadData() {

    }

    public boolean canUpdateUi() {
        return ActivityStateHelper.isContextValid(mContext);
    }

    /**
     * A non-null getContentView wins over the layout id; BaseLoadStatusActivity relies on this to
     * return its wrapped container.
     */
    protected void handleSetContentView() {
        if (getContentView() != null) {
            setContentView(getContentView());
        } else {
            setContentView(getContentViewId());
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        BaseApplication.getInstance().setOnCreateActivity(this);
        StatusBarUtils.setLightStatusBar(this, isDarkStatusBar());
        // The content must be set before ButterKnife.bind, which looks up views in the inflated
        // layout, so that init already sees bound fields.
        handleSetContentView();
        mUnBinder = ButterKnife.bind(this);
        init(savedInstanceState);
        loadData();
        hasLoadData = true;
    }

    @Override
    protected void onDestroy() {
        if (mLifecycleCallback != null) {
            mLifecycleCallback.onDestroy();
        }
        // Exceptions from the framework's onDestroy are printed and swallowed, so the status bar
        // reset and the unbinding below still run.
        try {
            super.onDestroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
        StatusBarUtils.initStatusBar(this);
        if (mUnBinder != null) {
            mUnBinder.unbind();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        mVisibleToUser = false;


    }

    @Override
    protected void onRestart() {
        super.onRestart();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // mVisibleToUser stays true from onResume until the next onPause.
        mVisibleToUser = true;


    }


    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    /**
     * Holds a single callback; a later call replaces the earlier one.
     */
    public void setLifecycleCallback(LifecycleCallback lifecycleCallback) {
        mLifecycleCallback = lifecycleCallback;
    }

    public interface LifecycleCallback {
        void onDestroy();
    }
}
