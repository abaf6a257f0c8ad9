/*
 * Binds the four views of a cash-option row to the fields of GetCashAdapter.ViewHolder and
 * releases them again. The constructor looks each view up by id in the source view and casts it to
 * the expected widget type, failing if a view is missing. unbind drops the target reference and
 * then nulls each bound field.
 */
package com.android.reward.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.reward.R;

public class GetCashAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GetCashAdapter.ViewHolder target;

  @UiThread
  public GetCashAdapter$ViewHolder_ViewBinding(GetCashAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvCheckcash = Utils.findRequiredViewAsType(source, R.id.tv_checkcash, "field 'tvCheckcash'", TextView.class);
    target.tvWantcoin = Utils.findRequiredViewAsType(source, R.id.tv_wantcoin, "field 'tvWantcoin'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    target.imgFirstBg = Utils.findRequiredViewAsType(source, R.id.img_firstbg, "field 'imgFirstBg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetCashAdapter.ViewHolder target = this.target;
    // A second call finds the target already null and throws, so unbind may run only once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCheckcash = null;
    target.tvWantcoin = null;
    target.llItem = null;
    target.imgFirstBg = null;
  }
}
