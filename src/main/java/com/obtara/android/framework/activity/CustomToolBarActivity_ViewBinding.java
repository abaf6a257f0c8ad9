/*
 * Binds CustomToolBarActivity's three toolbar views and its back-button click after the parent
 * binding has bound the ToolBarActivity fields, and undoes all of this in unbind.
 */
package com.obtara.android.framework.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtara.android.framework.R;

public class CustomToolBarActivity_ViewBinding extends ToolBarActivity_ViewBinding {
  private CustomToolBarActivity target;

  private View navLeftView;

  @UiThread
  public CustomToolBarActivity_ViewBinding(CustomToolBarActivity target) {
    // The window's decor view is the search root, so the ids may sit anywhere in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomToolBarActivity_ViewBinding(final CustomToolBarActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.nav_left_text, "field 'mNavLeftText' and method 'onBackClick'");
    target.mNavLeftText = Utils.castView(view, R.id.nav_left_text, "field 'mNavLeftText'", ImageButton.class);
    navLeftView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession and passes one
    // of them on to onBackClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBackClick();
      }
    });
    target.mCenterTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'mCenterTitle'", TextView.class);
    target.mNavRightText = Utils.findRequiredViewAsType(source, R.id.nav_right_text, "field 'mNavRightText'", TextView.class);
  }

  @Override
  public void unbind() {
    CustomToolBarActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNavLeftText = null;
    target.mCenterTitle = null;
    target.mNavRightText = null;

    // The listener is removed before the parent unbinds, so the view no longer holds a reference
    // to the activity.
    navLeftView.setOnClickListener(null);
    navLeftView = null;

    super.unbind();
  }
}
