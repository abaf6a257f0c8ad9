/*
 * Binds VipMemberActivity's avatar, name, description, tab layout and pager by id and releases
 * them on unbind. The one-argument constructor searches the window's decor view, so the content
 * view has to be set first. super(target, source) binds the base toolbar activity's views before
 * these fields are looked up.
 */
package com.calvofen.lockscreenclock.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.calvofen.lockscreenclock.R;
import com.google.android.material.tabs.TabLayout;
import com.obtara.android.framework.activity.CustomToolBarActivity_ViewBinding;

public class VipMemberActivity_ViewBinding extends CustomToolBarActivity_ViewBinding {
    private VipMemberActivity target;

    @UiThread
    public VipMemberActivity_ViewBinding(VipMemberActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VipMemberActivity_ViewBinding(VipMemberActivity target, View source) {
        super(target, source);
        this.target = target;
        // Each required lookup throws if the id is absent or the view has a different type.
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        VipMemberActivity target = this.target;
        // Clearing target first makes a repeated unbind throw; the fields here are nulled before
        // super.unbind runs.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivIcon = null;
        target.tvNickname = null;
        target.tvDesc = null;
        target.mTabLayout = null;
        target.mViewPager = null;

        super.unbind();
    }
}
