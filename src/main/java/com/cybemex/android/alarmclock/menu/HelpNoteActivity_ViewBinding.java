/*
 * Looks up each view that HelpNoteActivity declares with @BindView by its resource ID inside the
 * given source view, and stores it in the activity's matching field; unbind clears those fields
 * again. findRequiredViewAsType throws if an ID is absent or the view has a different type, so the
 * layout must contain all seven views. The quoted labels appear only in that exception's message.
 */
package com.cybemex.android.alarmclock.menu;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybemex.android.alarmclock.R;

public class HelpNoteActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets this to null to record that the bindings
   * have been cleared.
   */
  private HelpNoteActivity target;

  @UiThread
  public HelpNoteActivity_ViewBinding(HelpNoteActivity target, View source) {
    this.target = target;

    target.helpBack = Utils.findRequiredViewAsType(source, R.id.help_back, "field 'helpBack'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", RelativeLayout.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", FrameLayout.class);
    target.des = Utils.findRequiredViewAsType(source, R.id.des, "field 'des'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recycler_view1, "field 'recyclerView1'", RecyclerView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpNoteActivity target = this.target;
    // A second unbind call fails here because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.helpBack = null;
    target.title = null;
    target.line = null;
    target.des = null;
    target.recyclerView = null;
    target.recyclerView1 = null;
    target.layout = null;
  }
}
