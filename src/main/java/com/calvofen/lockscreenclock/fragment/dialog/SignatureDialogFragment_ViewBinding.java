/*
 * Connects SignatureDialogFragment to its layout. The constructor looks up the text field, the
 * count label and the color list by id and stores them in the fragment's fields, then sends clicks
 * on the cancel and OK buttons to onCancelClick and onOkClick. unbind clears those fields and
 * click listeners, and throws if the bindings were already cleared.
 */
package com.calvofen.lockscreenclock.fragment.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvofen.lockscreenclock.R;

public class SignatureDialogFragment_ViewBinding implements Unbinder {
  private SignatureDialogFragment target;

  private View cancelView;

  private View okView;

  @UiThread
  public SignatureDialogFragment_ViewBinding(final SignatureDialogFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when its id is missing from the layout or the view is not of the
    // given class.
    target.edtSignature = Utils.findRequiredViewAsType(source, R.id.edt_signature, "field 'edtSignature'", EditText.class);
    target.tvCountTips = Utils.findRequiredViewAsType(source, R.id.tv_count_tips, "field 'tvCountTips'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onCancelClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onOkClick'");
    okView = view;
    // Debounced, so repeat taps that arrive before the main thread re-enables clicks are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOkClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignatureDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw rather than touch the released views.
    this.target = null;

    target.edtSignature = null;
    target.tvCountTips = null;
    target.mRecyclerView = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
