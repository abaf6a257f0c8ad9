package com.calvofen.lockscreenclock.view;

import android.content.Context;

import com.calvofen.lockscreenclock.R;
import com.calvofen.lockscreenclock.view.guide.AbstractStep;

/**
 * New-user step: tells that the clock looks best in landscape (the setting 横屏显示); "我知道了" goes
 * on to the next step.
 */
public class GuideStepLandscape extends AbstractStep {

    public GuideStepLandscape(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_new_user_guide_landscape;
    }

    @Override
    protected void initViews() {
        mView.findViewById(R.id.linear_layout_i_know_container).setOnClickListener(v -> {
            if (mStepController != null) {
                mStepController.nextStep();
            }
        });
    }
}
