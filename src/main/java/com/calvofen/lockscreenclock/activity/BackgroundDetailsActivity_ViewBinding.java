/*
 * Binds the detail screen's views and click handlers onto a BackgroundDetailsActivity after the
 * CustomToolBarActivity binding has done its part. The constructor looks up each required view by
 * id and stores it in the activity's fields. It also wires the two container views to
 * onVipContainerClick and onPayContainerClick through debouncing listeners. unbind reverses all of
 * this, clearing fields and listeners before delegating to the superclass, and it may run only
 * once.
 */
package com.calvofen.lockscreenclock.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvofen.lockscreenclock.R;
import com.obtara.android.framework.activity.CustomToolBarActivity_ViewBinding;

public class BackgroundDetailsActivity_ViewBinding extends CustomToolBarActivity_ViewBinding {
  private BackgroundDetailsActivity target;

  private View vipContainerView;
  private View payContainerView;

  @UiThread
  public BackgroundDetailsActivity_ViewBinding(BackgroundDetailsActivity target) {
    // With no explicit root view, the window's decor view is searched, which covers the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BackgroundDetailsActivity_ViewBinding(final BackgroundDetailsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup fails with the quoted description if the id is missing or the view has
    // the wrong type.
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvSkinName = Utils.findRequiredViewAsType(source, R.id.tv_skin_name, "field 'tvSkinName'", TextView.class);
    target.tvSkinIntro = Utils.findRequiredViewAsType(source, R.id.tv_skin_intro, "field 'tvSkinIntro'", TextView.class);
    target.tvDiscountedPrice = Utils.findRequiredViewAsType(source, R.id.tv_discounted_price, "field 'tvDiscountedPrice'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.v_vip_container, "method 'onVipContainerClick'");
    // The click views are kept so that unbind can detach their listeners.
    vipContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVipContainerClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.v_pay_container, "method 'onPayContainerClick'");
    payContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPayContainerClick();
      }
    });
  }

  @Override
  public void unbind() {
    BackgroundDetailsActivity target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCover = null;
    target.tvSkinName = null;
    target.tvSkinIntro = null;
    target.tvDiscountedPrice = null;
    target.tvPrice = null;

    vipContainerView.setOnClickListener(null);
    vipContainerView = null;
    payContainerView.setOnClickListener(null);
    payContainerView = null;

    super.unbind();
  }
}
