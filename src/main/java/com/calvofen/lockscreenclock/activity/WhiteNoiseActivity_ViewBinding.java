/*
 * Binds and unbinds the list view field of WhiteNoiseActivity for ButterKnife, on top of the
 * toolbar bindings handled by its parent binding. The one-argument constructor looks views up in
 * the window's decor view. unbind clears the field and then the parent's bindings, and a second
 * call throws IllegalStateException.
 */
package com.calvofen.lockscreenclock.activity;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.calvofen.lockscreenclock.R;
import com.obtara.android.framework.activity.CustomToolBarActivity_ViewBinding;

public class WhiteNoiseActivity_ViewBinding extends CustomToolBarActivity_ViewBinding {
  private WhiteNoiseActivity target;

  @UiThread
  public WhiteNoiseActivity_ViewBinding(WhiteNoiseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WhiteNoiseActivity_ViewBinding(WhiteNoiseActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.id_lv_data, "field 'mListView'", ListView.class);
  }

  @Override
  public void unbind() {
    WhiteNoiseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;

    super.unbind();
  }
}
