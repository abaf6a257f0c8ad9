/*
 * Connects SettingActivity's layout views to its fields and handlers. The constructor looks up
 * each view by id in the source tree and casts it where the field has a specific type. It stores
 * the view on the target and attaches a checked-change or click listener that forwards into the
 * matching SettingActivity method. Each view that got a listener is also kept in a bound*View
 * field here, so unbind can later detach exactly those listeners. Call unbind only once: it clears
 * the target's fields and listeners, then hands off to the parent binding's unbind.
 */
package com.calvofen.lockscreenclock.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvofen.lockscreenclock.R;
import com.obtara.android.framework.activity.CustomToolBarActivity_ViewBinding;

/**
 * Extends the toolbar activity binding, so the parent's views are bound first in the constructor
 * and released last in unbind.
 */
public class SettingActivity_ViewBinding extends CustomToolBarActivity_ViewBinding {
  /**
   * Activity being bound; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private SettingActivity target;

  /**
   * Each bound*View field keeps the view that received a listener apart from the target's own
   * fields, because unbind nulls the target fields before it detaches listeners through these
   * references.
   */
  private View boundSwitch12HourView;

  private View boundSwitchShowSecondView;

  private View boundSwitchShowWeekView;

  private View boundSwitchShowDateView;

  private View boundSwitchShowWeatherView;

  private View boundSwitchLandscapeView;

  private View boundSwitchShowTaskView;

  private View boundSwitchShowToolboxView;

  private View boundSwitchCorrectTimeView;

  private View boundSwitchLockScreenView;

  private View boundSwitchLightView;

  /**
   * The last four bound fields hold click targets rather than switches, so unbind clears them with
   * setOnClickListener instead of setOnCheckedChangeListener.
   */
  private View boundRlCloseAccountView;

  private View boundBtnLogoutView;

  private View boundAgreementView;

  private View boundPrivacyPolicyView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the lookup root, so every id below is searched across the
    // whole activity window; if the content layout is not inflated yet, the first required lookup
    // throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    // Binds the inherited toolbar views before any of this class's own views.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException carrying this description if the id is absent,
    // so a layout missing any bound id fails here instead of leaving a null field; castView
    // likewise fails if the view is not a Switch.
    view = Utils.findRequiredView(source, R.id.switch_12_hour, "field 'switch12Hour' and method 'onSwitch12Hour'");
    target.switch12Hour = Utils.castView(view, R.id.switch_12_hour, "field 'switch12Hour'", Switch.class);
    boundSwitch12HourView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onSwitch12Hour(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_show_second, "field 'switchShowSecond' and method 'onSwitchShowSecond'");
    target.switchShowSecond = Utils.castView(view, R.id.switch_show_second, "field 'switchShowSecond'", Switch.class);
    boundSwitchShowSecondView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onSwitchShowSecond(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_show_week, "field 'switchShowWeek' and method 'onSwitchShowWeek'");
    target.switchShowWeek = Utils.castView(view, R.id.switch_show_week, "field 'switchShowWeek'", Switch.class);
    boundSwitchShowWeekView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onSwitchShowWeek(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_show_date, "field 'switchShowDate' and method 'onSwitchShowDate'");
    target.switchShowDate = Utils.castView(view, R.id.switch_show_date, "field 'switchShowDate'", Switch.class);
    boundSwitchShowDateView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onSwitchShowDate(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_show_weather, "field 'switchShowWeather' and method 'onSwitchShowWeather'");
    target.switchShowWeather = Utils.castView(view, R.id.switch_show_weather, "field 'switchShowWeather'", Switch.class);
    boundSwitchShowWeatherView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onSwitchShowWeather(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_landscape, "field 'switchLandscape' and method 'onSwitchLandscape'");
    target.switchLandscape = Utils.castView(view, R.id.switch_landscape, "field 'switchLandscape'", Switch.class);
    boundSwitchLandscapeView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onSwitchLandscape(p0, p1);
      }
    });
    // rlShowTask is bound as a field only, with no listener, so it has no bound*View entry and
    // unbind just nulls it.
    target.rlShowTask = Utils.findRequiredView(source, R.id.rl_show_task, "field 'rlShowTask'");
    view = Utils.findRequiredView(source, R.id.switch_show_task, "field 'switchShowTask' and method 'onSwitchShowTask'");
    target.switchShowTask = Utils.castView(view, R.id.switch_show_task, "field 'switchShowTask'", Switch.class);
    boundSwitchShowTaskView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onSwitchShowTask(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_show_toolbox, "field 'switchShowToolbox' and method 'onSwitchShowToolbox'");
    target.switchShowToolbox = Utils.castView(view, R.id.switch_show_toolbox, "field 'switchShowToolbox'", Switch.class);
    boundSwitchShowToolboxView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onSwitchShowToolbox(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_correct_time, "field 'switchCorrectTime' and method 'onSwitchCorrectTime'");
    target.switchCorrectTime = Utils.castView(view, R.id.switch_correct_time, "field 'switchCorrectTime'", Switch.class);
    boundSwitchCorrectTimeView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onSwitchCorrectTime(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_lock_screen, "field 'switchLockScreen' and method 'onSwitchLockScreen'");
    target.switchLockScreen = Utils.castView(view, R.id.switch_lock_screen, "field 'switchLockScreen'", Switch.class);
    boundSwitchLockScreenView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onSwitchLockScreen(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_light, "field 'switchLight' and method 'onSwitchLight'");
    target.switchLight = Utils.castView(view, R.id.switch_light, "field 'switchLight'", Switch.class);
    boundSwitchLightView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onSwitchLight(p0, p1);
      }
    });
    // tvVersion is looked up and cast in one call and receives no listener.
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_close_account, "field 'rlCloseAccount' and method 'onCloseAccountClick'");
    // rlCloseAccount is typed as a plain View, so no cast is needed; the same view is also kept in
    // boundRlCloseAccountView for unbind.
    target.rlCloseAccount = view;
    boundRlCloseAccountView = view;
    // DebouncingOnClickListener drops further clicks on any debounced view until its posted
    // re-enable step runs on the main thread, so a fast double tap calls onCloseAccountClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseAccountClick();
      }
    });
    // viewCloseAccountLine is bound without a listener.
    target.viewCloseAccountLine = Utils.findRequiredView(source, R.id.view_close_account_line, "field 'viewCloseAccountLine'");
    view = Utils.findRequiredView(source, R.id.btn_logout, "field 'btnLogout' and method 'onLogoutClick'");
    target.btnLogout = Utils.castView(view, R.id.btn_logout, "field 'btnLogout'", Button.class);
    boundBtnLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogoutClick();
      }
    });
    // The agreement and privacy policy rows have no field on the activity and exist here only to
    // receive clicks, so boundAgreementView and boundPrivacyPolicyView are the only references
    // this binding keeps to them.
    view = Utils.findRequiredView(source, R.id.fl_agreement, "method 'onAgreementClick'");
    boundAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAgreementClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_privacy_policy, "method 'onPrivacyPolicyClick'");
    boundPrivacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrivacyPolicyClick();
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding counts as unbound at once; the rest of the method works through
    // the local copy.
    this.target = null;

    // After this, any use of these view fields inside SettingActivity sees null.
    target.switch12Hour = null;
    target.switchShowSecond = null;
    target.switchShowWeek = null;
    target.switchShowDate = null;
    target.switchShowWeather = null;
    target.switchLandscape = null;
    target.rlShowTask = null;
    target.switchShowTask = null;
    target.switchShowToolbox = null;
    target.switchCorrectTime = null;
    target.switchLockScreen = null;
    target.switchLight = null;
    target.tvVersion = null;
    target.rlCloseAccount = null;
    target.viewCloseAccountLine = null;
    target.btnLogout = null;

    ((CompoundButton) boundSwitch12HourView).setOnCheckedChangeListener(null);
    // Each switch's checked listener is removed before the stored reference is dropped, since
    // every anonymous listener captures the activity and would otherwise stay attached to the
    // view.
    boundSwitch12HourView = null;
    ((CompoundButton) boundSwitchShowSecondView).setOnCheckedChangeListener(null);
    boundSwitchShowSecondView = null;
    ((CompoundButton) boundSwitchShowWeekView).setOnCheckedChangeListener(null);
    boundSwitchShowWeekView = null;
    ((CompoundButton) boundSwitchShowDateView).setOnCheckedChangeListener(null);
    boundSwitchShowDateView = null;
    ((CompoundButton) boundSwitchShowWeatherView).setOnCheckedChangeListener(null);
    boundSwitchShowWeatherView = null;
    ((CompoundButton) boundSwitchLandscapeView).setOnCheckedChangeListener(null);
    boundSwitchLandscapeView = null;
    ((CompoundButton) boundSwitchShowTaskView).setOnCheckedChangeListener(null);
    boundSwitchShowTaskView = null;
    ((CompoundButton) boundSwitchShowToolboxView).setOnCheckedChangeListener(null);
    boundSwitchShowToolboxView = null;
    ((CompoundButton) boundSwitchCorrectTimeView).setOnCheckedChangeListener(null);
    boundSwitchCorrectTimeView = null;
    ((CompoundButton) boundSwitchLockScreenView).setOnCheckedChangeListener(null);
    boundSwitchLockScreenView = null;
    ((CompoundButton) boundSwitchLightView).setOnCheckedChangeListener(null);
    boundSwitchLightView = null;
    // Click targets are detached the same way, with setOnClickListener(null).
    boundRlCloseAccountView.setOnClickListener(null);
    boundRlCloseAccountView = null;
    boundBtnLogoutView.setOnClickListener(null);
    boundBtnLogoutView = null;
    boundAgreementView.setOnClickListener(null);
    boundAgreementView = null;
    boundPrivacyPolicyView.setOnClickListener(null);
    boundPrivacyPolicyView = null;

    // Parent bindings are released last, mirroring the constructor, where they were bound first.
    super.unbind();
  }
}
