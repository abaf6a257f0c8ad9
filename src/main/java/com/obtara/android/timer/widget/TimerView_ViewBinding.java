/*
 * Binds fifteen views of a TimerView into its fields and connects six buttons to TimerView methods
 * through debouncing click listeners: reset, start, and the four preset buttons. The constructor
 * throws as soon as a required view is missing or has the wrong type. unbind must run exactly
 * once. It nulls every target field, then removes the listeners using the view references kept in
 * this object.
 */
package com.obtara.android.timer.widget;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.airbnb.lottie.LottieAnimationView;
import com.obtara.android.timer.R;

public class TimerView_ViewBinding implements Unbinder {
  private TimerView target;

  /**
   * These references to the clickable views are kept separately so that unbind can still reach
   * them after it has nulled the target's fields.
   */
  private View viewBtnReset;

  private View viewBtnStart;

  private View viewLayoutFqf;

  private View viewLayoutZpx;

  private View viewLayoutTxd;

  private View viewLayoutPbc;

  @UiThread
  public TimerView_ViewBinding(TimerView target, View source) {
    this.target = target;

    // This variable is reused for each clickable view. Each view is found as a plain View, cast
    // into the target's field, then stored in its own field here.
    View view;
    target.mLottieAnimationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'mLottieAnimationView'", LottieAnimationView.class);
    target.mLlTimerSelect = Utils.findRequiredViewAsType(source, R.id.ll_timer_select, "field 'mLlTimerSelect'", LinearLayout.class);
    target.mNPHour = Utils.findRequiredViewAsType(source, R.id.np_hour, "field 'mNPHour'", NumberPickerView.class);
    target.mNPMinute = Utils.findRequiredViewAsType(source, R.id.np_minute, "field 'mNPMinute'", NumberPickerView.class);
    target.mNPSecond = Utils.findRequiredViewAsType(source, R.id.np_second, "field 'mNPSecond'", NumberPickerView.class);
    target.mLlTimer = Utils.findRequiredViewAsType(source, R.id.ll_timer, "field 'mLlTimer'", LinearLayout.class);
    target.mTvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'mTvHour'", TextView.class);
    target.mTvMinute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'mTvMinute'", TextView.class);
    target.mTvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'mTvSecond'", TextView.class);
    // findRequiredView throws when btn_reset is absent. The description string appears in that
    // exception and names both the field and the click method that depend on the view.
    view = Utils.findRequiredView(source, R.id.btn_reset, "field 'mBtnReset' and method 'reset'");
    target.mBtnReset = Utils.castView(view, R.id.btn_reset, "field 'mBtnReset'", Button.class);
    viewBtnReset = view;
    // After one click, DebouncingOnClickListener ignores further clicks until the main thread runs
    // its re-enable step, so a quick double tap calls reset only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reset(v);
      }
    });
    // Start uses the same pattern as reset. Its listener calls start(View) on the target.
    view = Utils.findRequiredView(source, R.id.btn_start, "field 'mBtnStart' and method 'start'");
    target.mBtnStart = Utils.castView(view, R.id.btn_start, "field 'mBtnStart'", Button.class);
    viewBtnStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.start(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_fqf, "field 'layoutFqf' and method 'presetFQF'");
    // castView throws if layout_fqf is not a Button. The other three presets have the same
    // requirement.
    target.layoutFqf = Utils.castView(view, R.id.layout_fqf, "field 'layoutFqf'", Button.class);
    viewLayoutFqf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.presetFQF(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_zpx, "field 'layoutZpx' and method 'presetZPX'");
    target.layoutZpx = Utils.castView(view, R.id.layout_zpx, "field 'layoutZpx'", Button.class);
    viewLayoutZpx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.presetZPX(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_txd, "field 'layoutTxd' and method 'presetTXD'");
    target.layoutTxd = Utils.castView(view, R.id.layout_txd, "field 'layoutTxd'", Button.class);
    viewLayoutTxd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.presetTXD(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_pbc, "field 'layoutPbc' and method 'presetPBC'");
    target.layoutPbc = Utils.castView(view, R.id.layout_pbc, "field 'layoutPbc'", Button.class);
    viewLayoutPbc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.presetPBC(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TimerView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before any other step, so a repeated unbind fails at the check above.
    this.target = null;

    target.mLottieAnimationView = null;
    target.mLlTimerSelect = null;
    target.mNPHour = null;
    target.mNPMinute = null;
    target.mNPSecond = null;
    target.mLlTimer = null;
    target.mTvHour = null;
    target.mTvMinute = null;
    target.mTvSecond = null;
    target.mBtnReset = null;
    target.mBtnStart = null;
    target.layoutFqf = null;
    target.layoutZpx = null;
    target.layoutTxd = null;
    target.layoutPbc = null;

    // Each anonymous listener holds the target, so the listeners are detached here. Otherwise the
    // views would keep the TimerView reachable after unbinding.
    viewBtnReset.setOnClickListener(null);
    viewBtnReset = null;
    viewBtnStart.setOnClickListener(null);
    viewBtnStart = null;
    viewLayoutFqf.setOnClickListener(null);
    viewLayoutFqf = null;
    viewLayoutZpx.setOnClickListener(null);
    viewLayoutZpx = null;
    viewLayoutTxd.setOnClickListener(null);
    viewLayoutTxd = null;
    viewLayoutPbc.setOnClickListener(null);
    viewLayoutPbc = null;
  }
}
