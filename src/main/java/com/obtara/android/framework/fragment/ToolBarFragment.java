/*
 * Base fragment whose layout must contain an AppBarLayout and a Toolbar, which ButterKnife binds
 * in BaseFragment.onCreateView. Once the view exists, onViewCreated sizes a status bar spacer
 * inside the app bar and then installs the toolbar as the host AppCompatActivity's action bar;
 * onDestroy removes it again. Subclasses adjust the behaviour through shouldShowBackButton,
 * isStatusBarEnabled and onToolbarClick.
 */
package com.obtara.android.framework.fragment;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;
import com.obtara.android.framework.R;
import com.obtara.android.framework.util.StatusBarUtil;

/**
 * 包含标题栏的基础Fragment,继承自{@link BaseFragment}.
 */
public abstract class ToolBarFragment extends BaseFragment {
  @BindView(R.id.toolBar)
  protected Toolbar mToolbar;
  protected View mStatusBarView;
  @BindView(R.id.app_bar_layout)
  protected AppBarLayout mAppBarLayout;

  public ToolBarFragment() {
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Runs after onCreateView, so the ButterKnife fields are already bound here.
    initStatusBar();
    initToolbar();
  }

  /**
   * Initialize fake status bar.
   */
  protected void initStatusBar() {
    if (!isStatusBarEnabled()) {
      return;
    }
    // A layout may supply its own status_bar view. Otherwise one is inflated and inserted at index
    // 0 so it sits above the toolbar.
    mStatusBarView = findViewInContent(R.id.status_bar);
    if (mStatusBarView == null) {
      View statusBarContainer = View.inflate(mContext, R.layout.view_status_bar, null);
      mAppBarLayout.addView(statusBarContainer, 0);
      mStatusBarView = statusBarContainer.findViewById(R.id.status_bar);
    }

    // From API 19 on, the spacer takes the system status bar height; below that it is hidden.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      mStatusBarView.setVisibility(View.VISIBLE);
      mStatusBarView.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(getActivity());
      mStatusBarView.setLayoutParams(mStatusBarView.getLayoutParams());
    } else {
      mStatusBarView.setVisibility(View.GONE);
    }
  }

  /**
   * Initialize Toolbar.
   */
  protected void initToolbar() {

    if (mAppBarLayout == null || mToolbar == null) {
      throw new IllegalStateException("The subclass of ToolbarActivity must contain a toolbar.");
    }
    mToolbar.setOnClickListener(v -> {
      onToolbarClick();
    });
    ((AppCompatActivity) getActivity()).setSupportActionBar(mToolbar);
    ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(shouldShowBackButton());
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      // Elevation is given in pixels, so this is a one-pixel shadow.
      mAppBarLayout.setElevation(1);
    }
  }

  protected boolean shouldShowBackButton() {
    return true;
  }

  protected boolean isStatusBarEnabled() {
    return true;
  }

  protected void onToolbarClick() {
  }

  @Override
  public void onDestroy() {
    if (mToolbar != null) {
      ((AppCompatActivity) getActivity()).setSupportActionBar(null);
      mToolbar.setOnClickListener(null);
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        mToolbar.releasePointerCapture();
      } else {
        mToolbar.setFocusable(false);
      }
      mToolbar = null;
    }
    super.onDestroy();
  }
}
