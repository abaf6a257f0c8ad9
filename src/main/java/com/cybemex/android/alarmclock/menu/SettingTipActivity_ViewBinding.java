/*
 * Fills twenty-one view fields of SettingTipActivity by looking each one up by resource ID in the
 * source view, and nulls the same fields on unbind. Apart from textView, the fields form six rows:
 * self-start, white list, doze, notification, lock screen and third soft. Each row has a Button,
 * at least one TextView and a RelativeLayout container; the self-start and white-list rows have an
 * extra TextView. The resource ID passed to each lookup, not the field name, decides which view a
 * field gets. Any missing ID or wrong view type makes the constructor throw.
 */
package com.cybemex.android.alarmclock.menu;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybemex.android.alarmclock.R;

public class SettingTipActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets this to null to record that the bindings
   * have been cleared.
   */
  private SettingTipActivity target;

  @UiThread
  public SettingTipActivity_ViewBinding(SettingTipActivity target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.btnSelfStart = Utils.findRequiredViewAsType(source, R.id.btn_selfStart, "field 'btnSelfStart'", Button.class);
    // The quoted label only appears in the exception text for a missing view.
    target.mainTipText = Utils.findRequiredViewAsType(source, R.id.mustSetting_selfStart, "field 'mainTipText'", TextView.class);
    target.btnSelfStartExplain = Utils.findRequiredViewAsType(source, R.id.btn_selfStart_explain, "field 'btnSelfStartExplain'", TextView.class);
    target.autoStartLayout = Utils.findRequiredViewAsType(source, R.id.auto_start, "field 'autoStartLayout'", RelativeLayout.class);
    target.btnWhiteList = Utils.findRequiredViewAsType(source, R.id.btn_whiteList, "field 'btnWhiteList'", Button.class);
    // backgroundTipText gets the mustSetting_whiteList view; the white-list explain text is bound
    // separately on the next line.
    target.backgroundTipText = Utils.findRequiredViewAsType(source, R.id.mustSetting_whiteList, "field 'backgroundTipText'", TextView.class);
    target.btnWhiteListExplain = Utils.findRequiredViewAsType(source, R.id.btn_whiteList_explain, "field 'btnWhiteListExplain'", TextView.class);
    target.backgroundLayout = Utils.findRequiredViewAsType(source, R.id.system_white, "field 'backgroundLayout'", RelativeLayout.class);
    target.btnCloseDoze = Utils.findRequiredViewAsType(source, R.id.btn_closeDoze, "field 'btnCloseDoze'", Button.class);
    // In the doze row, the view with the explain ID goes into batteryTipText; this row has no
    // separate explain field.
    target.batteryTipText = Utils.findRequiredViewAsType(source, R.id.btn_closeDoze_explain, "field 'batteryTipText'", TextView.class);
    target.batteryLayout = Utils.findRequiredViewAsType(source, R.id.battery_optimiza, "field 'batteryLayout'", RelativeLayout.class);
    target.btnNotification = Utils.findRequiredViewAsType(source, R.id.btn_notification, "field 'btnNotification'", Button.class);
    target.btnNotificationExplain = Utils.findRequiredViewAsType(source, R.id.btn_notification_explain, "field 'btnNotificationExplain'", TextView.class);
    target.notificationLayout = Utils.findRequiredViewAsType(source, R.id.notify_use, "field 'notificationLayout'", RelativeLayout.class);
    target.btnLockScreen = Utils.findRequiredViewAsType(source, R.id.btn_lock_screen, "field 'btnLockScreen'", Button.class);
    // Likewise, the lock-screen explain view is reachable only through lockScreenTipText.
    target.lockScreenTipText = Utils.findRequiredViewAsType(source, R.id.btn_lock_screen_explain, "field 'lockScreenTipText'", TextView.class);
    target.lockScreenLayout = Utils.findRequiredViewAsType(source, R.id.screen_locked, "field 'lockScreenLayout'", RelativeLayout.class);
    target.btnThirdSoft = Utils.findRequiredViewAsType(source, R.id.btn_third_soft, "field 'btnThirdSoft'", Button.class);
    target.btnThirdSoftExplain = Utils.findRequiredViewAsType(source, R.id.btn_third_soft_explain, "field 'btnThirdSoftExplain'", TextView.class);
    target.thirdSoft = Utils.findRequiredViewAsType(source, R.id.third_soft, "field 'thirdSoft'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingTipActivity target = this.target;
    // A second unbind call fails here because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // No listeners were attached in this class, so nulling the fields is all that unbind has to
    // undo.
    target.textView = null;
    target.btnSelfStart = null;
    target.mainTipText = null;
    target.btnSelfStartExplain = null;
    target.autoStartLayout = null;
    target.btnWhiteList = null;
    target.backgroundTipText = null;
    target.btnWhiteListExplain = null;
    target.backgroundLayout = null;
    target.btnCloseDoze = null;
    target.batteryTipText = null;
    target.batteryLayout = null;
    target.btnNotification = null;
    target.btnNotificationExplain = null;
    target.notificationLayout = null;
    target.btnLockScreen = null;
    target.lockScreenTipText = null;
    target.lockScreenLayout = null;
    target.btnThirdSoft = null;
    target.btnThirdSoftExplain = null;
    target.thirdSoft = null;
  }
}
