/*
 * Base activity that runs a fixed startup order and wraps each subclass layout in a shared toolbar
 * shell. onCreate registers with EventBusRegistry, sets the self reference, registers with
 * EventPoster only when useEventBus is true, then calls initData before initView. The toolbar,
 * button, loading and network-error fields stay null until setContentView runs, and onDestroy
 * undoes the registrations.
 */
package com.android.reward.base;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.android.reward.R;
import com.android.reward.event.EventPoster;
import com.android.reward.event.ValueHolder;
import com.android.reward.util.ContextUtils;
import com.android.reward.view.LoadingView;
import com.android.reward.view.NetworkErrorView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends AppCompatActivity {
    public BaseActivity activity;
    public TextView titleView;
    public ImageButton rightButton;
    public ImageButton leftButton;
    public Toolbar toolbar;
    public Unbinder unbinder;
    public NetworkErrorView networkErrorView;
    public LoadingView loadingView;

    /**
     * M is taken from the caller's assignment, so a wrong type fails there with a
     * ClassCastException.
     */
    public <M extends View> M findView(int id) {
        return (M) findViewById(id);
    }

    /**
     * The activity field is only set in onCreate, so a call made earlier passes null.
     */
    public boolean canUpdateUi() {
        return ContextUtils.checkContext(activity);
    }

    public abstract void initData(Bundle savedInstanceState);

    public abstract void initView();

    @Override
    public void onBackPressed() {
        // Exceptions from the default back handling are printed, not propagated.
        try {
            super.onBackPressed();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EventBusRegistry.register(this);
        activity = this;

        if (useEventBus()) {
            EventPoster.register(this);
        }

        initData(savedInstanceState);
        initView();
    }

    @Override
    protected void onDestroy() {
        EventBusRegistry.unregister(this);

        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }

        // useEventBus must return the same value here as it did in onCreate, or registration and
        // unregistration will not pair up.
        if (useEventBus()) {
            EventPoster.unregister(this);
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMsgMainThread(final ValueHolder msg) {
        if (msg != null) {
            onNotifyMainThread(msg);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Activity.onTouchEvent is reached only for touches no view consumed; when a view has
        // focus, the soft keyboard is hidden and the hide result is returned as whether the touch
        // was handled.
        if (getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            return inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        } else {
            return super.onTouchEvent(event);
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        // layoutResID is not set as the content itself: the shell becomes the content, and
        // layoutResID is inflated into its content_viewStub below.
        super.setContentView(R.layout.base_activity);
        toolbar = (Toolbar) findView(R.id.toolbar);
        titleView = findView(R.id.txt_toolbar_title);
        rightButton = findView(R.id.toolbar_btn_right);
        leftButton = findView(R.id.toolbar_btn_left);

        setSupportActionBar(toolbar);

        // Hide the default action bar title when a custom title view exists, so only that view
        // shows text.
        if (titleView != null && getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        ViewStub viewStub = findViewById(R.id.content_viewStub);
        viewStub.setLayoutResource(layoutResID);
        viewStub.inflate();
        // Looked up after the stub inflates, so each view may sit in the shell or in the subclass
        // layout.
        networkErrorView = findViewById(R.id.network_err);
        loadingView = findViewById(R.id.loading_view);
    }

    protected boolean useEventBus() {
        return false;
    }

    protected void onNotifyMainThread(ValueHolder msg) {
    }

}
