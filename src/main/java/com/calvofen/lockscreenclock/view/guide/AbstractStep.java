/*
 * Base for one page of the new-user guide. The constructor inflates the subclass layout and binds
 * its annotated views. The owner then sets the controller and view provider and calls initViews,
 * and release drops pending handler work and unbinds. Because getLayoutId runs inside this
 * constructor, a subclass must not read its own fields there.
 */
package com.calvofen.lockscreenclock.view.guide;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class AbstractStep {

    protected Handler mHandler = new Handler();
    protected View mView;
    protected Context mContext;
    protected IStepController mStepController;
    protected IViewProvider mViewProvider;
    private Unbinder mUnBinder;

    public AbstractStep(Context context) {
        mContext = context;
        mView = View.inflate(mContext, getLayoutId(), null);
        mUnBinder = ButterKnife.bind(this, mView);
    }

    /**
     * 获取布局Id
     */
    protected abstract int getLayoutId();

    /**
     * 初始化View
     */
    protected abstract void initViews();

    public boolean canUpdateUi() {
        // Stays true from construction until release clears the binder.
        return mUnBinder != null;
    }

    public View getRootView() {
        return mView;
    }

    public void release() {
        mHandler.removeCallbacksAndMessages(null);
        try {
            if (mUnBinder != null) {
                mUnBinder.unbind();
                mUnBinder = null;
            }
        } catch (Exception e) {
        }
    }

    public void setStepControl(IStepController controller) {
        this.mStepController = controller;

    }

    public void setViewProvider(IViewProvider provider) {
        this.mViewProvider = provider;
    }
}
