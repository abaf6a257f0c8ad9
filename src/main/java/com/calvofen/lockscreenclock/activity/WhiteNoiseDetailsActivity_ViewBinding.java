/*
 * Binds the detail page's views: the constructor looks up each required view under the given root,
 * assigns it to the activity's field, and attaches debounced click listeners to three views that
 * forward to the activity's click handlers. unbind reverses all of this, and it can run only once
 * per binding.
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

public class WhiteNoiseDetailsActivity_ViewBinding extends CustomToolBarActivity_ViewBinding {
  /**
   * Cleared by unbind; a null value is how a second unbind call is detected.
   */
  private WhiteNoiseDetailsActivity target;

  /**
   * The three clickable views are kept here so unbind can remove their listeners.
   */
  private View viewFreeListen;

  private View viewVipContainer;

  private View viewPayContainer;

  @UiThread
  public WhiteNoiseDetailsActivity_ViewBinding(WhiteNoiseDetailsActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WhiteNoiseDetailsActivity_ViewBinding(final WhiteNoiseDetailsActivity target,
      View source) {
    // The base binding runs first and binds the toolbar views.
    super(target, source);

    this.target = target;

    View view;
    // A missing view or one of the wrong type throws an exception at once; the quoted description
    // names the field in the error message.
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.vMark = Utils.findRequiredView(source, R.id.v_mark, "field 'vMark'");
    target.tvNoiseName = Utils.findRequiredViewAsType(source, R.id.tv_noise_name, "field 'tvNoiseName'", TextView.class);
    // Clickable views are fetched as plain Views, so the same reference serves as the cast field
    // and as the listener host.
    view = Utils.findRequiredView(source, R.id.tv_free_listen, "field 'tvFreeListen' and method 'onFreeListenClick'");
    target.tvFreeListen = Utils.castView(view, R.id.tv_free_listen, "field 'tvFreeListen'", TextView.class);
    viewFreeListen = view;
    // DebouncingOnClickListener drops a repeat click that comes too soon after the first, which
    // keeps double taps from running a handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFreeListenClick();
      }
    });
    target.tvNoiseIntro = Utils.findRequiredViewAsType(source, R.id.tv_noise_intro, "field 'tvNoiseIntro'", TextView.class);
    target.tvDiscountedPrice = Utils.findRequiredViewAsType(source, R.id.tv_discounted_price, "field 'tvDiscountedPrice'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.llPriceContainer = Utils.findRequiredViewAsType(source, R.id.ll_price_container, "field 'llPriceContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_vip_container, "field 'llVipContainer' and method 'onVipContainerClick'");
    target.llVipContainer = Utils.castView(view, R.id.ll_vip_container, "field 'llVipContainer'", LinearLayout.class);
    viewVipContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onVipContainerClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pay_container, "field 'llPayContainer' and method 'onPayContainerClick'");
    target.llPayContainer = Utils.castView(view, R.id.ll_pay_container, "field 'llPayContainer'", LinearLayout.class);
    viewPayContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPayContainerClick();
      }
    });
    target.ivBtnIcon = Utils.findRequiredViewAsType(source, R.id.iv_btn_icon, "field 'ivBtnIcon'", ImageView.class);
    target.tvBtnText = Utils.findRequiredViewAsType(source, R.id.tv_btn_text, "field 'tvBtnText'", TextView.class);
  }

  @Override
  public void unbind() {
    WhiteNoiseDetailsActivity target = this.target;
    // A second call fails fast instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the activity no longer refers to its view tree after unbinding.
    target.ivCover = null;
    target.vMark = null;
    target.tvNoiseName = null;
    target.tvFreeListen = null;
    target.tvNoiseIntro = null;
    target.tvDiscountedPrice = null;
    target.tvPrice = null;
    target.llPriceContainer = null;
    target.llVipContainer = null;
    target.llPayContainer = null;
    target.ivBtnIcon = null;
    target.tvBtnText = null;

    // The listeners are anonymous classes that hold the target, so they are detached as well as
    // dropped.
    viewFreeListen.setOnClickListener(null);
    viewFreeListen = null;
    viewVipContainer.setOnClickListener(null);
    viewVipContainer = null;
    viewPayContainer.setOnClickListener(null);
    viewPayContainer = null;

    // The base class's bindings are cleared last, after this class has released its own.
    super.unbind();
  }
}
