/*
 * Binds WelcomeActivity's pager, indicator and entrance button, and routes entrance clicks to
 * onEntranceClick. Unlike the toolbar activity bindings it implements Unbinder directly, so there
 * is no base class to bind or unbind. The entrance view is kept so unbind can detach its click
 * listener.
 */
package com.calvofen.lockscreenclock.activity;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvofen.lockscreenclock.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class WelcomeActivity_ViewBinding implements Unbinder {
    private WelcomeActivity target;

    private View entranceView;

    @UiThread
    public WelcomeActivity_ViewBinding(WelcomeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WelcomeActivity_ViewBinding(final WelcomeActivity target, View source) {
        this.target = target;
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        target.miIndicator = Utils.findRequiredViewAsType(source, R.id.mi_indicator, "field 'miIndicator'", MagicIndicator.class);
        View view;
        // One lookup serves both the field and the click method; castView then checks that it is a
        // Button.
        view = Utils.findRequiredView(source, R.id.btn_entrance, "field 'btnEntrance' and method 'onEntranceClick'");
        target.btnEntrance = Utils.castView(view, R.id.btn_entrance, "field 'btnEntrance'", Button.class);
        entranceView = view;
        // DebouncingOnClickListener drops clicks that follow in quick succession, so a fast double
        // tap calls onEntranceClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onEntranceClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WelcomeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.miIndicator = null;
        target.btnEntrance = null;

        // Detaching the listener stops it holding the activity after unbind.
        entranceView.setOnClickListener(null);
        entranceView = null;
    }
}
