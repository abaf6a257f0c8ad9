/*
 * Wires PlayBarFragment's views and click handlers from an inflated layout and removes them again.
 * The constructor looks up the icon, name, intro and play-flag views, failing if any is missing or
 * has the wrong type. It then attaches debounced click listeners that call onPlayFlagClick,
 * onPlayBarClick and onPlayHistoryClick. unbind may run only once: it nulls the fragment's view
 * fields, detaches the three listeners and drops the views it kept.
 */
package com.calvofen.lockscreenclock.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvofen.lockscreenclock.R;

public class PlayBarFragment_ViewBinding implements Unbinder {
    private PlayBarFragment target;

    /**
     * Kept only so that unbind can detach the listeners from the same views they were set on.
     */
    private View playFlagView;
    private View playBarView;
    private View playHistoryView;

    @UiThread
    public PlayBarFragment_ViewBinding(final PlayBarFragment target, View source) {
        this.target = target;

        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.tvVoiceName = Utils.findRequiredViewAsType(source, R.id.tv_play_history_name, "field 'tvVoiceName'", TextView.class);
        target.tvVoiceIntro = Utils.findRequiredViewAsType(source, R.id.tv_play_history_intro, "field 'tvVoiceIntro'", TextView.class);
        View view;
        // The play flag is both a bound field and a click target, so it is looked up once and then
        // cast for the field.
        view = Utils.findRequiredView(source, R.id.iv_play_history_flag, "field 'ivPlayFlag' and method 'onPlayFlagClick'");
        target.ivPlayFlag = Utils.castView(view, R.id.iv_play_history_flag, "field 'ivPlayFlag'", ImageView.class);
        playFlagView = view;
        // The debouncing listener keeps a rapid second tap from calling the handler again.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPlayFlagClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_play_bar, "method 'onPlayBarClick'");
        playBarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPlayBarClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_play_history_more, "method 'onPlayHistoryClick'");
        playHistoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPlayHistoryClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PlayBarFragment target = this.target;
        // A second unbind throws instead of reaching the already-null view references below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivIcon = null;
        target.tvVoiceName = null;
        target.tvVoiceIntro = null;
        target.ivPlayFlag = null;

        playFlagView.setOnClickListener(null);
        playFlagView = null;
        playBarView.setOnClickListener(null);
        playBarView = null;
        playHistoryView.setOnClickListener(null);
        playHistoryView = null;
    }
}
