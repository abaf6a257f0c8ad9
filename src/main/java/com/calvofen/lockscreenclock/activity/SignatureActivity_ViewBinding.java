/*
 * Binds SignatureActivity's signature switch and RecyclerView, and forwards every checked change
 * on the switch to onSwitchSignature. The switch is also kept in boundSwitchSignatureView so that
 * unbind can remove its listener after clearing the activity's fields. A second unbind throws
 * because target is already null by then.
 */
package com.calvofen.lockscreenclock.activity;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.calvofen.lockscreenclock.R;
import com.obtara.android.framework.activity.CustomToolBarActivity_ViewBinding;

public class SignatureActivity_ViewBinding extends CustomToolBarActivity_ViewBinding {
  private SignatureActivity target;

  private View boundSwitchSignatureView;

  @UiThread
  public SignatureActivity_ViewBinding(SignatureActivity target) {
    // Looks ids up across the whole window, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignatureActivity_ViewBinding(final SignatureActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A missing switch_signature id, or a view under it that is not a Switch, throws here.
    view = Utils.findRequiredView(source, R.id.switch_signature, "field 'switchSignature' and method 'onSwitchSignature'");
    target.switchSignature = Utils.castView(view, R.id.switch_signature, "field 'switchSignature'", Switch.class);
    boundSwitchSignatureView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onSwitchSignature(p0, p1);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SignatureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchSignature = null;
    target.mRecyclerView = null;

    ((CompoundButton) boundSwitchSignatureView).setOnCheckedChangeListener(null);
    boundSwitchSignatureView = null;

    super.unbind();
  }
}
