/*
 * Butter Knife view binding for WxLoginActivity. The constructor looks up each required view in
 * source by its R.id and assigns it to the matching activity field. unbind nulls those fields and
 * then runs the parent's unbind.
 */
package com.android.reward.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.android.reward.R;
import com.android.reward.weight.CustButton;
import com.obtara.android.framework.activity.CustomToolBarActivity_ViewBinding;

public class WxLoginActivity_ViewBinding extends CustomToolBarActivity_ViewBinding {
  private WxLoginActivity target;

  @UiThread
  public WxLoginActivity_ViewBinding(WxLoginActivity target, View source) {
    super(target, source);
    this.target = target;

    // The "field ..." text names the field in the exception thrown when the view is missing or has
    // another type.
    target.btnWxlogin = Utils.findRequiredViewAsType(source, R.id.btn_wxlogin, "field 'btnWxlogin'", CustButton.class);
    target.tvPrivacy = Utils.findRequiredViewAsType(source, R.id.tv_privacy, "field 'tvPrivacy'", TextView.class);
    target.tvPolicy = Utils.findRequiredViewAsType(source, R.id.tv_policy, "field 'tvPolicy'", TextView.class);
    target.llInviteCode = Utils.findRequiredView(source, R.id.ll_invite_code, "field 'llInviteCode'");
    target.edtInviteCode = Utils.findRequiredViewAsType(source, R.id.edt_invite_code, "field 'edtInviteCode'", EditText.class);
  }

  @Override
  public void unbind() {
    WxLoginActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnWxlogin = null;
    target.tvPrivacy = null;
    target.tvPolicy = null;
    target.llInviteCode = null;
    target.edtInviteCode = null;

    super.unbind();
  }
}
