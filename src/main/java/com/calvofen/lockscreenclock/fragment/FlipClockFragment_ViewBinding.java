/*
 * Binds the three flip cards, their dividers and the seconds wrapper of a FlipClockFragment after
 * the base binding has filled the shared fields, and on unbind clears them before calling the base
 * unbind. All seven lookups are required, so a layout missing any of these ids fails when binding,
 * with the field named in the message.
 */
package com.calvofen.lockscreenclock.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.calvofen.lockscreenclock.R;
import com.calvofen.lockscreenclock.view.FlipClockView;

public class FlipClockFragment_ViewBinding extends BaseClockFragment_ViewBinding {
    /**
     * This class's own reference to the fragment, apart from the base class's private one; it is
     * null after unbind.
     */
    private FlipClockFragment target;

    @UiThread
    public FlipClockFragment_ViewBinding(FlipClockFragment target, View source) {
        super(target, source);
        this.target = target;
        target.fcvHour = Utils.findRequiredViewAsType(source, R.id.fcvHour, "field 'fcvHour'", FlipClockView.class);
        target.fcvMinute = Utils.findRequiredViewAsType(source, R.id.fcvMinute, "field 'fcvMinute'", FlipClockView.class);
        target.secondContainer = Utils.findRequiredView(source, R.id.second_container, "field 'secondContainer'");
        target.fcvSecond = Utils.findRequiredViewAsType(source, R.id.fcvSecond, "field 'fcvSecond'", FlipClockView.class);
        target.ivHourDivider = Utils.findRequiredViewAsType(source, R.id.ivHourDivider, "field 'ivHourDivider'", ImageView.class);
        target.ivMinuteDivider = Utils.findRequiredViewAsType(source, R.id.ivMinuteDivider, "field 'ivMinuteDivider'", ImageView.class);
        target.ivSecondDivider = Utils.findRequiredViewAsType(source, R.id.ivSecondDivider, "field 'ivSecondDivider'", ImageView.class);
    }

    @Override
    public void unbind() {
        FlipClockFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.fcvHour = null;
        target.fcvMinute = null;
        target.secondContainer = null;
        target.fcvSecond = null;
        target.ivHourDivider = null;
        target.ivMinuteDivider = null;
        target.ivSecondDivider = null;
        // Called last, so the base check against a second unbind and the clearing of the shared
        // fields run after this class's fields are cleared.
        super.unbind();
    }
}
