/*
 * Sets LuckPanelActivity's three view fields from views with the matching ids in the given source;
 * findRequiredViewAsType fails if a view is missing or has the wrong type. Unbind nulls those
 * fields again.
 */
package com.android.reward.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.reward.R;
import com.android.reward.ui.luck.LuckyMonkeyPanelView;

public class LuckPanelActivity_ViewBinding implements Unbinder {
  private LuckPanelActivity target;

  @UiThread
  public LuckPanelActivity_ViewBinding(LuckPanelActivity target, View source) {
    this.target = target;

    target.luckyPanel = Utils.findRequiredViewAsType(source, R.id.lucky_panel, "field 'luckyPanel'", LuckyMonkeyPanelView.class);
    target.btnAction = Utils.findRequiredViewAsType(source, R.id.btn_action, "field 'btnAction'", Button.class);
    target.tvAvlCount = Utils.findRequiredViewAsType(source, R.id.tv_avlCount, "field 'tvAvlCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LuckPanelActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws; callers must unbind exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.luckyPanel = null;
    target.btnAction = null;
    target.tvAvlCount = null;
  }
}
