/*
 * Attaches BackgroundFragment's tab layout and pager fields to their views by id and wires the
 * custom background button to onCustomBackgroundClick through a debouncing click listener. unbind
 * reverses all of this and may be called only once.
 */
package com.calvofen.lockscreenclock.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvofen.lockscreenclock.R;
import com.google.android.material.tabs.TabLayout;

public class BackgroundFragment_ViewBinding implements Unbinder {
  private BackgroundFragment target;

  /**
   * Kept so unbind can detach the click listener from the button.
   */
  private View viewCustomBackground;

  @UiThread
  public BackgroundFragment_ViewBinding(final BackgroundFragment target, View source) {
    this.target = target;

    View view;
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.btn_custom_background, "method 'onCustomBackgroundClick'");
    viewCustomBackground = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCustomBackgroundClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BackgroundFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;

    viewCustomBackground.setOnClickListener(null);
    viewCustomBackground = null;
  }
}
