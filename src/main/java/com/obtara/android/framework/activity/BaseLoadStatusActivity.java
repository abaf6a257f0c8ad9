/*
 * Adds loading, no-content and network-error overlays on top of an activity's content. When any
 * status view is available, getContentView wraps the subclass layout in a FrameLayout.
 * onPageLoadingStatus then adds, removes or raises overlays inside that frame, and after each
 * switch at most one of the three view fields is still set. Clicking the network-error view
 * switches back to LOADING and calls loadData again. Subclasses place the loading view through
 * onLoadingViewParamsExtension.
 */
package com.obtara.android.framework.activity;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.obtara.android.framework.LoadCompleteType;
import com.obtara.android.framework.R;

public abstract class BaseLoadStatusActivity extends BaseActivity {

    private View mLoadingView;
    private View mNoContentView;
    private View mNetworkErrorView;
    private boolean isNetworkErrorViewClickable = true;

    /**
     * Root passed to setContentView. In the wrapped case it is the FrameLayout, which is why
     * onPageLoadingStatus can cast it to ViewGroup and add overlays to it.
     */
    public View mContainerView;

    /**
     * Centered WRAP_CONTENT params shared by the no-content and network-error overlays; they are
     * set only in the wrapped branch of getContentView.
     */
    private FrameLayout.LayoutParams layoutParams;

    private FrameLayout.LayoutParams generateDefaultLayoutParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected View getContentView() {
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // These probe views are only null-checked to decide whether wrapping is needed and are
        // then dropped. The chain stops at the first non-null view, so with the default loading
        // view the other two are never inflated here.
        View loadingView = getLoadingView();
        View networkErrorView = null;
        View noContentView = null;
        if (loadingView == null) {
            networkErrorView = getNetworkErrorView();
            if (networkErrorView == null) {
                noContentView = getNoContentView();
            }
        }

        if (loadingView == null && networkErrorView == null && noContentView == null) {
            mContainerView = layoutInflater.inflate(getContentViewId(), null, false);
        } else {
            FrameLayout frameLayout = new FrameLayout(this);
            // With attachToRoot set to true, inflate returns the FrameLayout itself.
            // mContainerView is therefore the frame, with the subclass layout as its first child,
            // and overlays added later draw above that layout.
            mContainerView = layoutInflater.inflate(getContentViewId(), frameLayout, true);
            mContainerView.setLayoutParams(layoutParams);
            mContainerView.setClickable(true);

            this.layoutParams = generateDefaultLayoutParams();
            this.layoutParams.gravity = Gravity.CENTER;
        }

        return mContainerView;
    }

    /**
     * 获取加载中页面
     */
    protected View getLoadingView() {
        return View.inflate(mContext, R.layout.view_loading_layout, null);
    }

    /**
     * 获取网络错误页面
     */
    protected View getNetworkErrorView() {
        View view = View.inflate(mContext, R.layout.view_no_net_layout, null);
        // After the view is attached, the NETWOEKERROR case replaces or clears this listener
        // according to isNetworkErrorViewClickable.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPageLoadingStatus(LoadCompleteType.LOADING);
                loadData();
            }
        });
        return view;
    }

    /**
     * 获取暂无内容页面
     */
    protected View getNoContentView() {
        return View.inflate(mContext, R.layout.view_no_data_layout, null);
    }

    /**
     * loadmodel页面的加载，加载成功，网络错误，暂无内容状态切换
     *
     * @param status
     */
    public void onPageLoadingStatus(LoadCompleteType status) {
        // Returns without touching any view whenever canUpdateUi is false.
        if (!canUpdateUi()) {
            return;
        }
        // Example: LOADING adds the loading view. A failed request sends NETWOEKERROR, which
        // removes the loading view and adds the error view. Tapping it sends LOADING again, which
        // removes the error view and adds a fresh loading view. OK then removes whatever is
        // attached and leaves the bare content.
        switch (status) {
            case LOADING:
                if (mNetworkErrorView != null) {
                    ViewGroup parent = (ViewGroup) mNetworkErrorView.getParent();
                    if (parent != null) {
                        parent.removeView(mNetworkErrorView);
                    }
                    mNetworkErrorView = null;
                }

                if (mNoContentView != null) {
                    ViewGroup parent = (ViewGroup) mNoContentView.getParent();
                    if (parent != null) {
                        parent.removeView(mNoContentView);
                    }
                    mNoContentView = null;
                }

                // A new overlay is appended as the last child so it draws on top; an existing
                // overlay is raised with bringToFront instead of being added twice.
                if (mLoadingView == null) {
                    mLoadingView = getLoadingView();
                    if (mLoadingView != null && mContainerView != null) {
                        mLoadingView.setVisibility(View.VISIBLE);
                        FrameLayout.LayoutParams loadingLayoutParams = generateDefaultLayoutParams();
                        // By default the loading view sits at the top center;
                        // onLoadingViewParamsExtension may change these params before the view is
                        // added.
                        loadingLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
                        onLoadingViewParamsExtension(loadingLayoutParams);
                        ((ViewGroup) mContainerView).addView(mLoadingView, loadingLayoutParams);
                    }
                } else {
                    mLoadingView.bringToFront();
                }

                break;
            // OK clears all three overlays and leaves only the wrapped content showing.
            case OK:
                if (mNetworkErrorView != null) {
                    ViewGroup parent = (ViewGroup) mNetworkErrorView.getParent();
                    if (parent != null) {
                        parent.removeView(mNetworkErrorView);
                    }
                    mNetworkErrorView = null;
                }

                if (mLoadingView != null) {
                    ViewGroup parent = (ViewGroup) mLoadingView.getParent();
                    if (parent != null) {
                        parent.removeView(mLoadingView);
                    }
                    mLoadingView = null;
                }
                if (mNoContentView != null) {
                    ViewGroup parent = (ViewGroup) mNoContentView.getParent();
                    if (parent != null) {
                        parent.removeView(mNoContentView);
                    }
                    mNoContentView = null;
                }
                break;
            case NOCONTENT:
                if (mNetworkErrorView != null) {
                    ViewGroup parent = (ViewGroup) mNetworkErrorView.getParent();
                    if (parent != null) {
                        parent.removeView(mNetworkErrorView);
                    }
                    mNetworkErrorView = null;
                }

                if (mLoadingView != null) {
                    ViewGroup parent = (ViewGroup) mLoadingView.getParent();
                    if (parent != null) {
                        parent.removeView(mLoadingView);
                    }
                    mLoadingView = null;
                }

                if (mNoContentView == null) {
                    mNoContentView = getNoContentView();
                    // Uses the shared centered params built in getContentView.
                    if (mNoContentView != null && mContainerView != null) {
                        ((ViewGroup) mContainerView).addView(mNoContentView, layoutParams);
                    }
                } else {
                    mNoContentView.bringToFront();
                }


                break;
            case NETWOEKERROR:
                if (mLoadingView != null) {
                    ViewGroup parent = (ViewGroup) mLoadingView.getParent();
                    if (parent != null) {
                        parent.removeView(mLoadingView);
                    }
                    mLoadingView = null;
                }

                if (mNoContentView != null) {
                    ViewGroup parent = (ViewGroup) mNoContentView.getParent();
                    if (parent != null) {
                        parent.removeView(mNoContentView);
                    }
                    mNoContentView = null;
                }
                if (mNetworkErrorView == null) {
                    mNetworkErrorView = getNetworkErrorView();
                    if (mNetworkErrorView != null && mContainerView != null) {
                        ((ViewGroup) mContainerView).addView(mNetworkErrorView, layoutParams);
                    }
                } else {
                    mNetworkErrorView.bringToFront();
                }

                // This runs for both a new and a reused error view, so a change made through
                // setNetworkErrorViewClickable takes effect at the next NETWOEKERROR switch.
                if (mNetworkErrorView != null) {
                    if (isNetworkErrorViewClickable) {
                        mNetworkErrorView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                onPageLoadingStatus(LoadCompleteType.LOADING);
                                loadData();
                            }
                        });
                    } else {
                        mNetworkErrorView.setOnClickListener(null);
                    }
                }
                break;
        }
    }

    /**
     * The flag is read only in the NETWOEKERROR case; an error view already on screen keeps its
     * current listener until that case runs again.
     */
    public void setNetworkErrorViewClickable(boolean isNetworkErrorViewClickable) {
        this.isNetworkErrorViewClickable = isNetworkErrorViewClickable;
    }

    /**
     * Called each time a new loading view is attached, with CENTER_HORIZONTAL WRAP_CONTENT params
     * that the subclass may change in place.
     */
    protected abstract void onLoadingViewParamsExtension(FrameLayout.LayoutParams contentLayoutParams);
}
