/*
 * Binds LuckCirclActivity's webView and back fields to their layout views when constructed, and
 * nulls them in unbind, which throws IllegalStateException if it is called a second time.
 */
package com.android.reward.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.reward.R;

public class LuckCirclActivity_ViewBinding implements Unbinder {
  private LuckCirclActivity target;

  @UiThread
  public LuckCirclActivity_ViewBinding(LuckCirclActivity target, View source) {
    this.target = target;

    // A missing or wrongly typed view makes these lookups fail at once, with the quoted field name
    // in the error.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LuckCirclActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.back = null;
  }
}
