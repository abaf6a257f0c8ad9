/*
 * Connects PlayActivity to its layout with ButterKnife. The constructor assigns seven views to the
 * activity's fields and wires four of them to click handlers, and unbind undoes both. Each click
 * listener is a DebouncingOnClickListener, which drops a click that comes too soon after the last.
 * The views that carry listeners are also kept in fields here, so unbind can detach the listeners
 * after the activity's own fields are cleared.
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

public class PlayActivity_ViewBinding extends CustomToolBarActivity_ViewBinding {
  private PlayActivity target;

  /**
   * Kept so unbind can remove the listener; the same holds for the three view fields below.
   */
  private View playHomeView;

  private View playFlagView;

  private View playSetTimeView;

  private View countDownView;

  @UiThread
  public PlayActivity_ViewBinding(PlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlayActivity_ViewBinding(final PlayActivity target, View source) {
    super(target, source);

    this.target = target;

    // Reused for each clickable view: the view is found once, cast to the field's type, stored,
    // then given its listener.
    View view;
    target.ivProgress = Utils.findRequiredViewAsType(source, R.id.iv_progress, "field 'ivProgress'", ImageView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // The message names both the field and the click method, so a failed lookup reports which
    // binding needs the view.
    view = Utils.findRequiredView(source, R.id.iv_play_home, "field 'ivPlayHome' and method 'onHomeClick'");
    target.ivPlayHome = Utils.castView(view, R.id.iv_play_home, "field 'ivPlayHome'", ImageView.class);
    playHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onHomeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_play_flag, "field 'ivPlayFlag' and method 'onPlayFlagClick'");
    target.ivPlayFlag = Utils.castView(view, R.id.iv_play_flag, "field 'ivPlayFlag'", ImageView.class);
    playFlagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPlayFlagClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_play_set_time, "field 'ivPlaySetTime' and method 'onSetTimeClick'");
    target.ivPlaySetTime = Utils.castView(view, R.id.iv_play_set_time, "field 'ivPlaySetTime'", ImageView.class);
    playSetTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSetTimeClick();
      }
    });
    // The countdown text opens the same time dialog as the timer icon, so the timer can still be
    // reached while the text takes the icon's place.
    view = Utils.findRequiredView(source, R.id.tv_countDown, "field 'tvCountDown' and method 'onSetTimeClick'");
    target.tvCountDown = Utils.castView(view, R.id.tv_countDown, "field 'tvCountDown'", TextView.class);
    countDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSetTimeClick();
      }
    });
  }

  @Override
  public void unbind() {
    PlayActivity target = this.target;
    // Calling unbind twice fails here because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivProgress = null;
    target.ivIcon = null;
    target.tvName = null;
    target.ivPlayHome = null;
    target.ivPlayFlag = null;
    target.ivPlaySetTime = null;
    target.tvCountDown = null;

    // Detaching the listeners drops the references they hold from these views back to the
    // activity.
    playHomeView.setOnClickListener(null);
    playHomeView = null;
    playFlagView.setOnClickListener(null);
    playFlagView = null;
    playSetTimeView.setOnClickListener(null);
    playSetTimeView = null;
    countDownView.setOnClickListener(null);
    countDownView = null;

    super.unbind();
  }
}
