/*
 * Connects TimeSettingDialogFragment to its layout by storing the list found by id in the
 * fragment's field and sending debounced cancel-button clicks to onCancelClick. List-row taps are
 * handled by the fragment's adapter listener, not here. unbind clears both and throws if it is
 * called a second time.
 */
package com.calvofen.lockscreenclock.fragment.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvofen.lockscreenclock.R;

public class TimeSettingDialogFragment_ViewBinding implements Unbinder {
  private TimeSettingDialogFragment target;

  private View cancelView;

  @UiThread
  public TimeSettingDialogFragment_ViewBinding(final TimeSettingDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws if the layout has no recycler_view id or that view is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onCancelClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeSettingDialogFragment target = this.target;
    // A second unbind finds target null and throws, so the cancel listener is detached only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
