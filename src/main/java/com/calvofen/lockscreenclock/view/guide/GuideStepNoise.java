package com.calvofen.lockscreenclock.view.guide;

import android.content.Context;

import butterknife.OnClick;

import com.calvofen.lockscreenclock.R;
import com.calvofen.lockscreenclock.manager.GlobalConfigManager;

public class GuideStepNoise extends AbstractStep {


    public GuideStepNoise(Context context) {
        super(context);
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected int getLayoutId() {
        // Runs inside the base constructor. The layout follows the global new-user flag, which
        // NewUserGuide.getSteps sets when the guide uses its default step list.
        if (GlobalConfigManager.getInstance().isNewUserForGuide()) {
            return R.layout.layout_new_user_guide_noise;
        } else {
            return R.layout.layout_new_user_guide_noise_old_user;
        }
    }

    @OnClick(R.id.linear_layout_i_know_container)
    public void onIKnowClick() {
        if (mStepController != null) {
            mStepController.nextStep();
        }
    }

}
