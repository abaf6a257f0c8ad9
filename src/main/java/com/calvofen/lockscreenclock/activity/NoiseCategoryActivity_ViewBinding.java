/*
 * Connects NoiseCategoryActivity to its layout with ButterKnife. The constructor looks up the tab
 * layout and the pager by id and assigns them to the activity's fields. unbind clears those fields
 * and then hands on to the parent binding. The one-argument constructor binds against the
 * activity's window decor view.
 */
package com.calvofen.lockscreenclock.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.calvofen.lockscreenclock.R;
import com.google.android.material.tabs.TabLayout;
import com.obtara.android.framework.activity.CustomToolBarActivity_ViewBinding;

public class NoiseCategoryActivity_ViewBinding extends CustomToolBarActivity_ViewBinding {
  private NoiseCategoryActivity target;

  @UiThread
  public NoiseCategoryActivity_ViewBinding(NoiseCategoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoiseCategoryActivity_ViewBinding(NoiseCategoryActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the view is absent or of another type, naming the field in the message.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    NoiseCategoryActivity target = this.target;
    // A second unbind fails here, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;

    super.unbind();
  }
}
