/*
 * Looks up CustomBackgroundActivity's container and skin preview views by id in a source view and
 * assigns them to its annotated fields. unbind clears both fields before handing off to the
 * toolbar parent's unbind.
 */
package com.calvofen.lockscreenclock.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.calvofen.lockscreenclock.R;
import com.obtara.android.framework.activity.CustomToolBarActivity_ViewBinding;

public class CustomBackgroundActivity_ViewBinding extends CustomToolBarActivity_ViewBinding {
  private CustomBackgroundActivity target;

  @UiThread
  public CustomBackgroundActivity_ViewBinding(CustomBackgroundActivity target) {
    // Without an explicit source, lookups search the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomBackgroundActivity_ViewBinding(CustomBackgroundActivity target, View source) {
    super(target, source);

    this.target = target;

    target.flContentContainer = Utils.findRequiredView(source, R.id.fl_content_container, "field 'flContentContainer'");
    target.ivSkinPreview = Utils.findRequiredViewAsType(source, R.id.iv_skin_preview, "field 'ivSkinPreview'", ImageView.class);
  }

  @Override
  public void unbind() {
    CustomBackgroundActivity target = this.target;
    // Calling unbind a second time throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flContentContainer = null;
    target.ivSkinPreview = null;

    super.unbind();
  }
}
