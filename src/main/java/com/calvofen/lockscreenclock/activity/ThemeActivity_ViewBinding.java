/*
 * Finds the TabLayout and ViewPager under a root view and assigns them to ThemeActivity, throwing
 * when either id is missing or has the wrong type. The one-argument constructor uses the window's
 * decor view. unbind nulls both fields and may run only once.
 */
package com.calvofen.lockscreenclock.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.calvofen.lockscreenclock.R;
import com.google.android.material.tabs.TabLayout;
import com.obtara.android.framework.activity.CustomToolBarActivity_ViewBinding;

public class ThemeActivity_ViewBinding extends CustomToolBarActivity_ViewBinding {
  private ThemeActivity target;

  @UiThread
  public ThemeActivity_ViewBinding(ThemeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThemeActivity_ViewBinding(ThemeActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ThemeActivity target = this.target;
    // target is cleared first, so any repeated unbind fails with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;

    super.unbind();
  }
}
