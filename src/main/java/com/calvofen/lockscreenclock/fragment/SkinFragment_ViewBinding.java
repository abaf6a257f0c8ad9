/*
 * Looks up the tab layout and the view pager by ID in the fragment's view and assigns them to its
 * fields. unbind nulls those fields. Because unbind also clears the stored target, a second call
 * throws IllegalStateException.
 */
package com.calvofen.lockscreenclock.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvofen.lockscreenclock.R;
import com.google.android.material.tabs.TabLayout;

public class SkinFragment_ViewBinding implements Unbinder {
  private SkinFragment target;

  @UiThread
  public SkinFragment_ViewBinding(SkinFragment target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SkinFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
