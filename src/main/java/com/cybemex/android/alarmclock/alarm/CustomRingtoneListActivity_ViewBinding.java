/*
 * Binds the ringtone list's RecyclerView field to its view by ID when the screen is created and
 * clears it on unbind, which throws if the binding was already cleared.
 */
package com.cybemex.android.alarmclock.alarm;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybemex.android.alarmclock.R;

public class CustomRingtoneListActivity_ViewBinding implements Unbinder {
  private CustomRingtoneListActivity target;

  @UiThread
  public CustomRingtoneListActivity_ViewBinding(CustomRingtoneListActivity target, View source) {
    this.target = target;

    // Required lookup: it fails with a message naming the field if the layout lacks this ID or the
    // view is not a RecyclerView.
    target.mRvCustomRingtoneList = Utils.findRequiredViewAsType(source, R.id.rv_custom_ringtone_list, "field 'mRvCustomRingtoneList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomRingtoneListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvCustomRingtoneList = null;
  }
}
