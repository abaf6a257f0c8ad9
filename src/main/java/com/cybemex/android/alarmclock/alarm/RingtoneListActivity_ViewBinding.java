/*
 * Connects RingtoneListActivity to its layout: the constructor finds each bound view in source by
 * id, stores it in the activity's fields, and attaches debounced click listeners that call
 * clickCustomSoundItem and clickCustomRingtone. The two clickable views are kept here so that
 * unbind can detach their listeners. unbind clears the activity's view fields and these listeners,
 * and it may run only once.
 */
package com.cybemex.android.alarmclock.alarm;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cybemex.android.alarmclock.R;

public class RingtoneListActivity_ViewBinding implements Unbinder {
  private RingtoneListActivity target;

  /**
   * Held only so that unbind can remove the listener from the custom row.
   */
  private View customItemRootView;

  private View addCustomRingtoneView;

  @UiThread
  public RingtoneListActivity_ViewBinding(final RingtoneListActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw when an id is missing from the layout, naming the field or
    // method in the message.
    target.mRvRingtoneList = Utils.findRequiredViewAsType(source, R.id.rv_system_ringtone_list, "field 'mRvRingtoneList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_item_root, "field 'mRlCustomItemRoot' and method 'clickCustomSoundItem'");
    target.mRlCustomItemRoot = Utils.castView(view, R.id.rl_item_root, "field 'mRlCustomItemRoot'", RelativeLayout.class);
    customItemRootView = view;
    // DebouncingOnClickListener drops further clicks that arrive in quick succession, so one tap
    // starts one preview.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickCustomSoundItem(clickedView);
      }
    });
    target.mIvCustomRingtone = Utils.findRequiredViewAsType(source, R.id.iv_ringtone, "field 'mIvCustomRingtone'", ImageView.class);
    target.mTvRingtoneName = Utils.findRequiredViewAsType(source, R.id.tv_ringtone_name, "field 'mTvRingtoneName'", TextView.class);
    target.mIvChecked = Utils.findRequiredViewAsType(source, R.id.iv_checked, "field 'mIvChecked'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_add_custom_ringtone, "method 'clickCustomRingtone'");
    addCustomRingtoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickCustomRingtone(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RingtoneListActivity target = this.target;
    // A second unbind throws instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvRingtoneList = null;
    target.mRlCustomItemRoot = null;
    target.mIvCustomRingtone = null;
    target.mTvRingtoneName = null;
    target.mIvChecked = null;

    // Listeners are removed so the views no longer call back into the activity.
    customItemRootView.setOnClickListener(null);
    customItemRootView = null;
    addCustomRingtoneView.setOnClickListener(null);
    addCustomRingtoneView = null;
  }
}
