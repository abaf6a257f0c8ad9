/*
 * Binds HelpNoteDetailActivity's single RecyclerView field from the source view by ID and clears
 * it again on unbind. The lookup throws if the layout has no RecyclerView with that ID, and
 * calling unbind a second time throws IllegalStateException.
 */
package com.cybemex.android.alarmclock.menu;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybemex.android.alarmclock.R;

public class HelpNoteDetailActivity_ViewBinding implements Unbinder {
  private HelpNoteDetailActivity target;

  @UiThread
  public HelpNoteDetailActivity_ViewBinding(HelpNoteDetailActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpNoteDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
