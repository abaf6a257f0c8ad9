/*
 * Wires a StopwatchView to its inflated layout. The constructor looks up each required view by id,
 * casts it into the matching field, and fails if one is missing. It gives the reset, start and
 * record buttons debouncing click listeners that call reset, start and record. It keeps the three
 * buttons so that unbind can detach their listeners after clearing every field. unbind is allowed
 * once and throws if called again.
 */
package com.obtara.android.stopwatch.widget;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.obtara.android.stopwatch.R;

public class StopwatchView_ViewBinding implements Unbinder {
    private StopwatchView target;
    
    private View resetView;
    private View startView;
    private View recordView;

    @UiThread
    public StopwatchView_ViewBinding(StopwatchView target, View source) {
        this.target = target;
        
        target.mLottieAnimationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'mLottieAnimationView'", LottieAnimationView.class);
        target.mTvMs = Utils.findRequiredViewAsType(source, R.id.tv_ms, "field 'mTvMs'", TextView.class);
        target.mTvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'mTvSecond'", TextView.class);
        target.mRlBtn = Utils.findRequiredViewAsType(source, R.id.rl_button, "field 'mRlBtn'", RelativeLayout.class);
        // view is reused for each button: it is found, cast into the field, kept for unbind, and
        // then given its listener.
        View view;
        view = Utils.findRequiredView(source, R.id.btn_reset, "field 'mBtnReset' and method 'reset'");
        target.mBtnReset = Utils.castView(view, R.id.btn_reset, "field 'mBtnReset'", Button.class);
        resetView = view;
        // DebouncingOnClickListener drops a click that follows too quickly after one still being
        // handled. performStart and performReset use callOnClick, so they pass through this same
        // listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view4) {
                target.reset(view4);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_start, "field 'mBtnStart' and method 'start'");
        target.mBtnStart = Utils.castView(view, R.id.btn_start, "field 'mBtnStart'", Button.class);
        startView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view4) {
                target.start(view4);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_record, "field 'mBtnRecord' and method 'record'");
        target.mBtnRecord = Utils.castView(view, R.id.btn_record, "field 'mBtnRecord'", Button.class);
        recordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view4) {
                target.record(view4);
            }
        });
        // The remaining views have no click handling and are only assigned.
        target.mRvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'mRvData'", RecyclerView.class);
        target.mLlTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'mLlTime'", LinearLayout.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mTvMilliSecond = Utils.findRequiredViewAsType(source, R.id.tv_millisecond, "field 'mTvMilliSecond'", TextView.class);
        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.abl, "field 'mAppBarLayout'", AppBarLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StopwatchView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropping the target before clearing the fields makes a repeated unbind fail at the check
        // above instead of clearing twice.
        this.target = null;
        
        target.mLottieAnimationView = null;
        target.mTvMs = null;
        target.mTvSecond = null;
        target.mRlBtn = null;
        target.mBtnReset = null;
        target.mBtnStart = null;
        target.mBtnRecord = null;
        target.mRvData = null;
        target.mLlTime = null;
        target.mTvTime = null;
        target.mTvMilliSecond = null;
        target.mAppBarLayout = null;

        // Removing the listeners stops the buttons from holding a reference back to the stopwatch
        // through their anonymous handlers.
        resetView.setOnClickListener(null);
        resetView = null;
        startView.setOnClickListener(null);
        startView = null;
        recordView.setOnClickListener(null);
        recordView = null;
    }
}
