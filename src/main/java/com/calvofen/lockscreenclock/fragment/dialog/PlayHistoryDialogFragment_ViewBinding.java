/*
 * Connects PlayHistoryDialogFragment to its inflated layout. The constructor looks up the list and
 * the two buttons by id, stores the list in the fragment's field, and routes the button clicks to
 * onClearClick and onCancelClick. unbind reverses each step and may run only once.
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

public class PlayHistoryDialogFragment_ViewBinding implements Unbinder {
  private PlayHistoryDialogFragment target;

  private View clearView;

  private View cancelView;

  @UiThread
  public PlayHistoryDialogFragment_ViewBinding(final PlayHistoryDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // The required lookups throw when the id is missing from the layout or the view has the wrong
    // class, so a layout mismatch fails at bind time.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_clear, "method 'onClearClick'");
    clearView = view;
    // Debouncing listeners drop a repeat click until the main thread re-enables clicks, so a quick
    // double tap cannot open two confirm dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClearClick();
      }
    });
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
    PlayHistoryDialogFragment target = this.target;
    // Nulling target first makes a second unbind throw instead of detaching the listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    clearView.setOnClickListener(null);
    clearView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
