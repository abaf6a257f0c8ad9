package com.calvofen.lockscreenclock.view.guide;

import android.content.Context;

import butterknife.OnClick;

import com.calvofen.lockscreenclock.R;

public class GuideStepToolbox extends AbstractStep {


    public GuideStepToolbox(Context context) {
        super(context);
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_new_user_guide_toolbox;
    }

    @OnClick(R.id.linear_layout_i_know_container)
    public void onIKnowClick() {
        if (mStepController != null) {
            mStepController.nextStep();
        }
    }

}
