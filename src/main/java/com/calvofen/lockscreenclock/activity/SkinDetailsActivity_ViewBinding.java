/*
 * Connects SkinDetailsActivity's annotated view fields and two click handlers to views under a
 * root view, and undoes that in unbind. The one-argument constructor uses the window's decor view
 * as root. Required lookups throw when an id is missing or has the wrong type. Both listeners are
 * debounced and forward to onPayContainerClick and onVipContainerClick.
 */
package com.calvofen.lockscreenclock.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvofen.lockscreenclock.R;
import com.obtara.android.framework.activity.CustomToolBarActivity_ViewBinding;

public class SkinDetailsActivity_ViewBinding extends CustomToolBarActivity_ViewBinding {
  private SkinDetailsActivity target;

  /**
   * Kept so unbind can detach the click listener.
   */
  private View llPayContainerView;

  /**
   * vip_container has no field in the activity, so this reference is the only handle unbind has
   * for it.
   */
  private View vipContainerView;

  @UiThread
  public SkinDetailsActivity_ViewBinding(SkinDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SkinDetailsActivity_ViewBinding(final SkinDetailsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.ivSkinPreview = Utils.findRequiredViewAsType(source, R.id.iv_skin_preview, "field 'ivSkinPreview'", ImageView.class);
    target.tvSkinName = Utils.findRequiredViewAsType(source, R.id.tv_skin_name, "field 'tvSkinName'", TextView.class);
    target.tvSkinIntro = Utils.findRequiredViewAsType(source, R.id.tv_skin_intro, "field 'tvSkinIntro'", TextView.class);
    target.tvDiscountedPrice = Utils.findRequiredViewAsType(source, R.id.tv_discounted_price, "field 'tvDiscountedPrice'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // This view is both a field and a click target, so it is looked up once and then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.ll_pay_container, "field 'llPayContainer' and method 'onPayContainerClick'");
    target.llPayContainer = Utils.castView(view, R.id.ll_pay_container, "field 'llPayContainer'", LinearLayout.class);
    llPayContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPayContainerClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.vip_container, "method 'onVipContainerClick'");
    vipContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVipContainerClick();
      }
    });
  }

  @Override
  public void unbind() {
    SkinDetailsActivity target = this.target;
    // target is cleared before anything else, so a second unbind call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCover = null;
    target.ivSkinPreview = null;
    target.tvSkinName = null;
    target.tvSkinIntro = null;
    target.tvDiscountedPrice = null;
    target.tvPrice = null;
    target.llPayContainer = null;

    llPayContainerView.setOnClickListener(null);
    llPayContainerView = null;
    vipContainerView.setOnClickListener(null);
    vipContainerView = null;

    super.unbind();
  }
}
