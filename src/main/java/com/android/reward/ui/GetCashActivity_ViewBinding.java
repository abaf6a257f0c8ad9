/*
 * Binds GetCashActivity's seven view fields to their layout views by id when constructed, and
 * clears them again in unbind. Each lookup goes through findRequiredViewAsType, whose description
 * string names the field in the error raised when a view is missing or has the wrong type.
 */
package com.android.reward.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.reward.R;

public class GetCashActivity_ViewBinding implements Unbinder {
  private GetCashActivity target;

  @UiThread
  public GetCashActivity_ViewBinding(GetCashActivity target, View source) {
    this.target = target;

    target.tvTotalcoin = Utils.findRequiredViewAsType(source, R.id.tv_totalcoin, "field 'tvTotalcoin'", TextView.class);
    target.btnGetRecord = Utils.findRequiredViewAsType(source, R.id.btn_get_record, "field 'btnGetRecord'", TextView.class);
    target.imgWxicon = Utils.findRequiredViewAsType(source, R.id.img_wxicon, "field 'imgWxicon'", ImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.tvWantCoin = Utils.findRequiredViewAsType(source, R.id.tv_wantCoin, "field 'tvWantCoin'", TextView.class);
    target.btnGetCash = Utils.findRequiredViewAsType(source, R.id.btn_getCash, "field 'btnGetCash'", Button.class);
  }

  /**
   * Works once. A second call finds target already null and throws IllegalStateException. Nulling
   * target first means this binding no longer refers to the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    GetCashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTotalcoin = null;
    target.btnGetRecord = null;
    target.imgWxicon = null;
    target.tvNickname = null;
    target.recycler = null;
    target.tvWantCoin = null;
    target.btnGetCash = null;
  }
}
