/*
 * Butter Knife binding for CashRecordAdapter.ViewHolder: the constructor looks up five views by id
 * and assigns them to the holder, and unbind nulls them again.
 */
package com.android.reward.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.reward.R;

public class CashRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CashRecordAdapter.ViewHolder target;

  /**
   * findRequiredViewAsType throws if an id is absent from source or the view has another type, so
   * the item layout must contain all five.
   */
  @UiThread
  public CashRecordAdapter$ViewHolder_ViewBinding(CashRecordAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvCoin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tvCoin'", TextView.class);
    target.tvCash = Utils.findRequiredViewAsType(source, R.id.tv_cash, "field 'tvCash'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashRecordAdapter.ViewHolder target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.tvCoin = null;
    target.tvCash = null;
    target.tvStatus = null;
    target.llItem = null;
  }
}
