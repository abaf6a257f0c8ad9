/*
 * Base fragment that inflates a subclass layout, binds its views with ButterKnife, and can wrap
 * that layout in a FrameLayout so loading, no-network and no-data overlay views can be stacked
 * over it. onCreateView builds the view and then calls initViews. loadData runs once, either from
 * onActivityCreated when the fragment is visible or later from setUserVisibleHint, and
 * hasLoadedData is the guard both share. showLoadStatus swaps the overlays in and out of
 * contentView, and onDestroyView unbinds the views and drops the overlay references so they are
 * rebuilt with the next view.
 */
package com.obtara.android.framework.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obtara.android.framework.LoadCompleteType;

import common.logging.core.AppLogger;

public abstract class BaseFragment extends Fragment {
  /**
   * Root returned from onCreateView. It is the wrapping FrameLayout when any overlay factory
   * returns a view, otherwise the inflated layout itself; showLoadStatus casts it to ViewGroup to
   * add overlays.
   */
  public View contentView;
  protected Context mContext;
  protected Activity mActivity;
  /**
   * Set when loadData is triggered, so that setUserVisibleHint does not load a second time after
   * onActivityCreated or an earlier visibility change has loaded.
   */
  protected boolean hasLoadedData = false;
  private Unbinder mUnbinder;
  private View mLoadingView;
  private View mNoNetView;
  private View mNoDataView;
  /**
   * Centered WRAP_CONTENT FrameLayout params, created only in the wrapping case and used when
   * adding the no-network and no-data views.
   */
  private ViewGroup.LayoutParams mContentLayoutParams;
  /**
   * Decides whether the no-network overlay retries on click; it starts as true.
   */
  private boolean mRetryEnabled = true;

  /**
   * True only after onCreateView has cached the activity, and only while the fragment is attached
   * and not being removed; showLoadStatus returns early otherwise.
   */
  public boolean isReady() {
    return isAdded() && !isRemoving() && !isDetached() &&
      getActivity() != null && mActivity != null &&
      getContext() != null && mContext != null;
  }

  protected abstract int getLayoutId();

  /**
   * The overlay factories return null by default, which means no wrapping FrameLayout and no such
   * overlay.
   */
  protected View createLoadingView() {
    return null;
  }

  protected View createNoNetView() {
    return null;
  }

  protected View createNoDataView() {
    return null;
  }

  protected abstract void initViews(Bundle savedInstanceState);

  protected void loadData() {
  }

  public View findViewInContent(int resId) {
    // Falls back to the activity's view hierarchy when no content view exists yet.
    return contentView != null ? contentView.findViewById(resId) : getActivity().findViewById(resId);
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // The visible hint defaults to true, so a plain fragment loads here; one whose hint was set
    // false waits for setUserVisibleHint.
    if (getUserVisibleHint()) {
      hasLoadedData = true;
      loadData();
      AppLogger.log(this + "__onActivityCreated_loadData");
    }
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    mContext = getActivity();
    mActivity = getActivity();
    ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
      ViewGroup.LayoutParams.MATCH_PARENT,
      ViewGroup.LayoutParams.MATCH_PARENT);
    // The factories are probed in order and probing stops at the first non-null view. These
    // instances only decide whether to wrap and are not stored, so showLoadStatus creates fresh
    // overlays later.
    View noNetView = null,
      noDataView = null,
      loadingView = createLoadingView();
    if (loadingView == null) {
      noNetView = createNoNetView();
      if (noNetView == null) {
        noDataView = createNoDataView();
      }
    }
    if ((loadingView != null) || (noNetView != null) || (noDataView != null)) {
      FrameLayout layout = new FrameLayout(getActivity());
      // With attachToRoot true, inflate returns the FrameLayout root, so contentView is the
      // wrapper and the subclass layout is its first child, below any overlays added later.
      contentView = inflater.inflate(getLayoutId(), layout, true);
      contentView.setLayoutParams(params);
      // Consume clicks so they do not pass through to the views below.
      contentView.setClickable(true);
      mContentLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
      ((FrameLayout.LayoutParams) mContentLayoutParams).gravity = Gravity.CENTER;
    } else {
      // Without overlays the layout is inflated unattached and returned directly; container only
      // supplies layout params.
      contentView = inflater.inflate(getLayoutId(), container, false);
    }
    // Binding runs before initViews, so fields bound by ButterKnife are already set when
    // subclasses initialize their views.
    mUnbinder = ButterKnife.bind(this, contentView);
    initViews(savedInstanceState);
    return contentView;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // mUnbinder is assigned in onCreateView, so this relies on a view having been created.
    mUnbinder.unbind();
    // The overlays belonged to the destroyed view; clearing them makes showLoadStatus create new
    // ones for the next contentView.
    mLoadingView = null;
    mNoNetView = null;
    mNoDataView = null;
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
  }

  @Override
  public void onPause() {
    super.onPause();
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  /**
   * Shows one overlay state at a time. Each case first detaches the other overlays from their
   * parents and clears their fields, then adds its own overlay or brings an existing one to the
   * front. OK only removes all three, and values not listed fall to default and change nothing.
   */
  public void showLoadStatus(LoadCompleteType loadCompleteFlag) {
    if (isReady() == false) {
      return;
    }
    switch (loadCompleteFlag) {
      case OK:
        if (mNoNetView != null) {
          ViewGroup parent = (ViewGroup) mNoNetView.getParent();
          if (parent != null) {
            parent.removeView(mNoNetView);
          }
          mNoNetView = null;
        }
        if (mLoadingView != null) {
          ViewGroup parent = (ViewGroup) mLoadingView.getParent();
          if (parent != null) {
            parent.removeView(mLoadingView);
          }
          mLoadingView = null;
        }
        if (mNoDataView != null) {
          ViewGroup parent = (ViewGroup) mNoDataView.getParent();
          if (parent != null) {
            parent.removeView(mNoDataView);
          }
          mNoDataView = null;
        }
        break;
      // The loading and no-data overlays are removed, then the no-network view is created on first
      // use and added centered.
      case NETWOEKERROR:
        if (mLoadingView != null) {
          ViewGroup parent = (ViewGroup) mLoadingView.getParent();
          if (parent != null) {
            parent.removeView(mLoadingView);
          }
          mLoadingView = null;
        }
        if (mNoDataView != null) {
          ViewGroup parent = (ViewGroup) mNoDataView.getParent();
          if (parent != null) {
            parent.removeView(mNoDataView);
          }
          mNoDataView = null;
        }
        if (mNoNetView == null) {
          mNoNetView = createNoNetView();
          if (mNoNetView != null) {
            if (contentView != null) {
              ((ViewGroup) contentView).addView(mNoNetView, mContentLayoutParams);
            }
          }
        } else {
          mNoNetView.bringToFront();
        }
        // This listener replaces any listener set by createNoNetView. A click switches to LOADING,
        // which removes this view and shows the loading view, and then calls loadData again.
        if (mNoNetView != null) {
          if (mRetryEnabled) {
            mNoNetView.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                showLoadStatus(LoadCompleteType.LOADING);
                loadData();
              }
            });
          } else {
            mNoNetView.setOnClickListener(null);
          }
        }
        break;
      case LOADING:
        if (mNoNetView != null) {
          ViewGroup parent = (ViewGroup) mNoNetView.getParent();
          if (parent != null) {
            parent.removeView(mNoNetView);
          }
          mNoNetView = null;
        }
        if (mNoDataView != null) {
          ViewGroup parent = (ViewGroup) mNoDataView.getParent();
          if (parent != null) {
            parent.removeView(mNoDataView);
          }
          mNoDataView = null;
        }
        // The loading view is added with the FrameLayout's default params instead of the centered
        // ones.
        if (mLoadingView == null) {
          mLoadingView = createLoadingView();
          if (mLoadingView != null) {
            if (contentView != null) {
              mLoadingView.setVisibility(View.VISIBLE);
              ((ViewGroup) contentView).addView(mLoadingView);
            }
          }
        } else {
          mLoadingView.bringToFront();
        }
        break;
      case NOCONTENT:
        if (mNoNetView != null) {
          ViewGroup parent = (ViewGroup) mNoNetView.getParent();
          if (parent != null) {
            parent.removeView(mNoNetView);
          }
          mNoNetView = null;
        }
        if (mLoadingView != null) {
          ViewGroup parent = (ViewGroup) mLoadingView.getParent();
          if (parent != null) {
            parent.removeView(mLoadingView);
          }
          mLoadingView = null;
        }
        if (mNoDataView == null) {
          mNoDataView = createNoDataView();
          if (mNoDataView != null) {
            if (contentView != null) {
              ((ViewGroup) contentView).addView(mNoDataView, mContentLayoutParams);
            }
          }
        } else {
          mNoDataView.bringToFront();
        }
        break;
      default:
        break;
    }
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    // Before the fragment is added, the hint is only stored by super; onActivityCreated reads it
    // later and performs the load.
    if (!isAdded()) {
      return;
    }
    // Loads the first time the fragment becomes visible; later visibility changes do nothing while
    // hasLoadedData stays true.
    if (isVisibleToUser
      && !hasLoadedData) {
      hasLoadedData = true;
      loadData();
      AppLogger.log(this + "__setUserVisibleHint_loadData");
    }
  }
}
