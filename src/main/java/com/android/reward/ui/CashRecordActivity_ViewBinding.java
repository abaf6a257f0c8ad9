/*
 * Binds CashRecordActivity's recycler field to the view with id recycler, throwing if it is absent
 * or not a RecyclerView. It clears the field on unbind, and a second unbind throws
 * IllegalStateException.
 */
package com.android.reward.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.reward.R;

public class CashRecordActivity_ViewBinding implements Unbinder {
  private CashRecordActivity target;

  @UiThread
  public CashRecordActivity_ViewBinding(CashRecordActivity target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
  }
}
