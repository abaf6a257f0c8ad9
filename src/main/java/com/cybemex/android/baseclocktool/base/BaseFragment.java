/*
 * Base for fragments that inflate the layout from getLayoutId, bind ButterKnife views, create and
 * attach a presenter, and can join the event bus. onCreateView inflates the layout. onViewCreated
 * runs initBinding and then initData, and onDestroyView undoes the binding in reverse. Three
 * flags, shared by onCreateView, setUserVisibleHint and logLoadState, track whether the view
 * exists, whether the page is visible and whether the first load has happened. Bus events arrive
 * on the main thread and are passed to the overridable handleMessage and handleStickyMessage.
 */
package com.cybemex.android.baseclocktool.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cybemex.android.baseclocktool.event.EventBusUtils;
import com.cybemex.android.baseclocktool.event.EventMessage;
import com.cybemex.android.baseclocktool.util.Logger;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment<T extends BasePresenter> extends Fragment implements BaseView {

    /**
     * Comes from createPresenter in onViewCreated and may be null, so each use checks for null.
     */
    protected T presenter;
    protected View rootView;

    private Unbinder unbinder;

    //记录view是否初始化
    private boolean viewInited = false;
    //记录这个页面是否是第一次加载
    private boolean firstLoad = true;
    //记录页面是否可见
    private boolean visibleToUser = false;

    /**
     * Views are bound before attachView, so the fragment's fields are filled by the time the
     * presenter is attached.
     */
    private void initBinding(View view) {
        if (needsEventBus()) {
            EventBusUtils.register(this);
        }

        presenter = createPresenter();
        unbinder = ButterKnife.bind(this, view);

        if (null != presenter) {
            presenter.attachView(this);
        }
    }

    /**
     * Clears firstLoad once the view exists and the page is visible, whichever happens last.
     * Example: a true hint arrives before inflation, so viewInited is false and nothing changes;
     * onCreateView then sets viewInited, and this call clears firstLoad.
     */
    private void logLoadState() {

        if (firstLoad) {
            Logger.log("第一次加载  isInitView  " + viewInited + "  isVisible  " + visibleToUser + "   " + this.getClass().getSimpleName());
        } else {
            Logger.log("不是第一次加载 isInitView  " + viewInited + "  isVisible  " + visibleToUser + "   " + this.getClass().getSimpleName());
        }

        //如果不是第一次加载  view没有初始化  或者viewpager的当前页面不可见  都不加载
        if (!firstLoad || !visibleToUser || !viewInited) {
            Logger.log("不加载   " + this.getClass().getSimpleName());
            return;
        }
        //置位标记，保证只执行一次
        Logger.log("完成数据第一次加载   " + this.getClass().getSimpleName());
        firstLoad = false;
    }

    @Nullable
    @Override
    public Context getContext() {
        // Returns the host activity instead, which is null while the fragment is not attached.
        return super.getActivity();
    }

    protected abstract T createPresenter();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        rootView = inflater.inflate(getLayoutId(), container, false);
        // Set before logLoadState so that a page that is already visible can pass the check.
        viewInited = true;
        logLoadState();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // needsEventBus must return the same value here as in initBinding, or registering and
        // unregistering no longer pair up.
        if (needsEventBus()) {
            EventBusUtils.unregister(this);
        }
        if (null != presenter) {
            presenter.detachView();
        }
        if (null != unbinder) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMsgMainThread(EventMessage msg) {
        handleMessage(msg);
    }

    /**
     * A sticky subscription also receives the latest sticky EventMessage at the moment of
     * registration.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onReceiveStickyMsgMainThread(EventMessage msg) {
        handleStickyMessage(msg);
    }

    /**
     * 对事件进行处理
     */
    protected void handleMessage(EventMessage msg) {
    }

    /**
     * 对粘性事件进行处理
     */
    protected void handleStickyMessage(EventMessage msg) {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Logger.log(" onViewCreated  " + this.getClass().getSimpleName());
        initBinding(view);
        initData(view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        Logger.log("isVisibleToUser " + isVisibleToUser + "   " + this.getClass().getSimpleName());
        // Only a true hint can end the first load; a false hint just clears the flag.
        if (isVisibleToUser) {
            visibleToUser = true;
            logLoadState();
        } else {
            visibleToUser = false;
        }
        super.setUserVisibleHint(isVisibleToUser);
    }


    /**
     * 获取布局文件
     *
     * @return 布局id
     */
    protected abstract int getLayoutId();

    /**
     * 初始化数据
     *
     * @param savedInstanceState savedInstanceState 是否有缓存数据
     */
    protected abstract void initData(View view, Bundle savedInstanceState);

    /**
     * 是否启用EventBus
     *
     * @return 启用返回true  否则返回false
     */
    protected boolean needsEventBus() {
        return false;
    }
}
