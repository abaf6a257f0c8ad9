/*
 * Connects CountdownDayActivity's annotated fields to views found by id in a source view. It also
 * attaches debouncing click listeners that forward the date text and open button clicks to
 * onTargetDateClick and onOpenClick. unbind reverses the work: it clears the fields, removes both
 * listeners and then unbinds the toolbar parent.
 */
package com.calvofen.lockscreenclock.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvofen.lockscreenclock.R;
import com.obtara.android.framework.activity.CustomToolBarActivity_ViewBinding;

public class CountdownDayActivity_ViewBinding extends CustomToolBarActivity_ViewBinding {
  private CountdownDayActivity target;

  /**
   * Keeps the date text view so unbind can remove its click listener after the field is cleared.
   */
  private View view7f0907c7;

  private View view7f0900a4;

  @UiThread
  public CountdownDayActivity_ViewBinding(CountdownDayActivity target) {
    // Uses the window's decor view as the source, so every id is searched for across the
    // activity's whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CountdownDayActivity_ViewBinding(final CountdownDayActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup fails with an exception that names the field when the id is missing,
    // instead of leaving a null field.
    target.rootContainer = Utils.findRequiredView(source, R.id.root_container, "field 'rootContainer'");
    target.edtEventName = Utils.findRequiredViewAsType(source, R.id.edt_event_name, "field 'edtEventName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_target_date, "field 'tvTargetDate' and method 'onTargetDateClick'");
    target.tvTargetDate = Utils.castView(view, R.id.tv_target_date, "field 'tvTargetDate'", TextView.class);
    view7f0907c7 = view;
    // DebouncingOnClickListener drops clicks that come right after another, so a quick double tap
    // does not open two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTargetDateClick();
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_open, "field 'btnOpen' and method 'onOpenClick'");
    target.btnOpen = Utils.castView(view, R.id.btn_open, "field 'btnOpen'", Button.class);
    view7f0900a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOpenClick();
      }
    });
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
  }

  @Override
  public void unbind() {
    CountdownDayActivity target = this.target;
    // unbind may run only once. A second call finds target cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootContainer = null;
    target.edtEventName = null;
    target.tvTargetDate = null;
    target.mRecyclerView = null;
    target.btnOpen = null;
    target.tvTips = null;

    view7f0907c7.setOnClickListener(null);
    view7f0907c7 = null;
    view7f0900a4.setOnClickListener(null);
    view7f0900a4 = null;

    super.unbind();
  }
}
