/*
 * Uses ButterKnife to bind FeedbackActivity's two text views and two copy icons after the parent
 * class binds the toolbar. The two required copy icons both forward clicks to the activity's
 * onCopyClick, through a listener that ignores rapid repeat clicks. The icon views are kept in
 * fields so that unbind can detach their listeners. unbind clears everything in reverse and may
 * run only once.
 */
package com.calvofen.lockscreenclock.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvofen.lockscreenclock.R;
import com.obtara.android.framework.activity.CustomToolBarActivity_ViewBinding;

public class FeedbackActivity_ViewBinding extends CustomToolBarActivity_ViewBinding {
  private FeedbackActivity target;

  private View view2131298163;

  private View view2131298164;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvQQ = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'tvQQ'", TextView.class);
    target.tvWechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'tvWechat'", TextView.class);
    // The view stays in a field so that unbind can remove this listener. Both icons call the same
    // onCopyClick, which gets the clicked view to tell them apart.
    view = Utils.findRequiredView(source, R.id.iv_qq_copy, "method 'onCopyClick'");
    view2131298163 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCopyClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wechat_copy, "method 'onCopyClick'");
    view2131298164 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCopyClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    // A second unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQQ = null;
    target.tvWechat = null;

    view2131298163.setOnClickListener(null);
    view2131298163 = null;
    view2131298164.setOnClickListener(null);
    view2131298164 = null;

    super.unbind();
  }
}
