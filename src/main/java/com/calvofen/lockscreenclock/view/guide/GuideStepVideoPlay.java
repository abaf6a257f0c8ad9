/*
 * Guide page whose whole root view acts as a button that advances the guide. The click listener is
 * registered in initViews after the controller is set.
 */
package com.calvofen.lockscreenclock.view.guide;

import android.content.Context;
import android.view.View;

import com.calvofen.lockscreenclock.R;

public class GuideStepVideoPlay extends AbstractStep {


    public GuideStepVideoPlay(Context context) {
        super(context);
    }

    @Override
    protected void initViews() {
        this.mView.setOnClickListener(v -> {
            if (mStepController != null) {
                mStepController.nextStep();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_new_user_guide_video_play;
    }
}
