/*
 * Supplies standard loading, no-network and no-data overlay layouts to BaseFragment, so each
 * subclass gets the wrapping FrameLayout and these status views.
 */
package com.obtara.android.framework.fragment;

import android.view.View;

import com.obtara.android.framework.LoadCompleteType;
import com.obtara.android.framework.R;

/**
 * 公共页面状态加载类
 */
public abstract class BaseLoadStatusFragment extends BaseFragment {

  @Override
  protected View createLoadingView() {
    return View.inflate(mContext, R.layout.view_loading_layout, null);
  }

  @Override
  protected View createNoNetView() {
    View view = View.inflate(mContext, R.layout.view_no_net_layout, null);
    // showLoadStatus replaces this retry listener with its own, which performs the same
    // LOADING-then-loadData steps.
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        showLoadStatus(LoadCompleteType.LOADING);
        loadData();
      }
    });
    return view;
  }

  @Override
  protected View createNoDataView() {
    return View.inflate(mContext, R.layout.view_no_data_layout, null);
  }
}
