/*
 * Binds the two time text views of a DigitalClockFragment on top of the shared fields filled by
 * the base binding, and on unbind clears them before handing over to the base unbind.
 */
package com.calvofen.lockscreenclock.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.cybemex.android.gradientcolor.view.GradientColorTextView;
import com.calvofen.lockscreenclock.R;

public class DigitalClockFragment_ViewBinding extends BaseClockFragment_ViewBinding {
    /**
     * Kept apart from the base class's private target so this class can run its own check against
     * a second unbind.
     */
    private DigitalClockFragment target;

    @UiThread
    public DigitalClockFragment_ViewBinding(DigitalClockFragment target, View source) {
        super(target, source);
        this.target = target;
        target.tvHourAndMinuteBg = Utils.findRequiredViewAsType(source, R.id.tvHourAndMinuteBg, "field 'tvHourAndMinuteBg'", GradientColorTextView.class);
        target.tvHourAndMinuteTime = Utils.findRequiredViewAsType(source, R.id.tvHourAndMinuteTime, "field 'tvHourAndMinuteTime'", GradientColorTextView.class);
    }

    @Override
    public void unbind() {
        DigitalClockFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tvHourAndMinuteBg = null;
        target.tvHourAndMinuteTime = null;
        super.unbind();
    }
}
