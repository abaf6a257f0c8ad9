/*
 * Binds the one background image of a scratch detail row to ScratchDetailAdapter.ViewHolder.imgBg,
 * failing if img_bg is absent or not an ImageView, and clears that field again in unbind.
 */
package com.android.reward.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.reward.R;

public class ScratchDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ScratchDetailAdapter.ViewHolder target;

  @UiThread
  public ScratchDetailAdapter$ViewHolder_ViewBinding(ScratchDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'imgBg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScratchDetailAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, because the target reference is dropped before the field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBg = null;
  }
}
