/*
 * Base fragment whose lifecycle fixes the setup order. onCreate keeps the host activity and
 * registers with EventPoster only when useEventBus is true. onCreateView takes the view from
 * createView, binds ButterKnife to it and looks up the loading and network-error views.
 * onActivityCreated then calls initData, so the views exist by that point. onDestroy unbinds, then
 * unregisters, before calling super.
 */
package com.android.reward.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.reward.R;
import com.android.reward.event.EventPoster;
import com.android.reward.event.ValueHolder;
import com.android.reward.view.LoadingView;
import com.android.reward.view.NetworkErrorView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment extends Fragment {
    protected Activity activity;
    protected boolean eventBusEnabled;
    protected Unbinder unbinder;
    public View rootView;
    public NetworkErrorView networkErrorView;
    public LoadingView loadingView;

    public abstract void initData(Bundle savedInstanceState);

    public abstract View createView(LayoutInflater inflater, ViewGroup container);

    /**
     * Needs onCreateView to have run and the layout to contain network_err; otherwise the field is
     * null.
     */
    public void showNetworkError() {

        networkErrorView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
        if (useEventBus()) {
            EventPoster.register(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View decorView = createView(inflater, container);
        rootView = decorView;
        unbinder = ButterKnife.bind(this, rootView);
        networkErrorView = rootView.findViewById(R.id.network_err);
        loadingView = rootView.findViewById(R.id.loading_view);
        return rootView;
    }

    @Override
    public void onDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        // useEventBus must answer as it did in onCreate, so registration and unregistration pair
        // up.
        if (useEventBus()) {
            EventPoster.unregister(this);
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMsgMainThread(ValueHolder msg) {
        // Null events are dropped; the rest reach onNotifyMainThread, which does nothing unless
        // overridden.
        if (msg != null) {
            onNotifyMainThread(msg);
        }
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        // Before the view exists, only the menu flag changes; afterwards the root view is shown,
        // or set to GONE, along with it.
        if (getView() != null) {
            getView().setVisibility(menuVisible ? View.VISIBLE : View.GONE);
        }
    }

    protected boolean useEventBus() {
        return false;
    }

    protected void onNotifyMainThread(ValueHolder msg) {
    }
}
