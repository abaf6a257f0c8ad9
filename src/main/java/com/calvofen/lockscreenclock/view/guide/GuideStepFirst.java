package com.calvofen.lockscreenclock.view.guide;

import android.content.Context;

import butterknife.OnClick;

import com.calvofen.lockscreenclock.R;

public class GuideStepFirst extends AbstractStep {

    public GuideStepFirst(Context context) {
        super(context);
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_new_user_guide_skin;
    }

    @OnClick(R.id.linear_layout_i_know_container)
    public void onIKnowClick() {
        if (mStepController != null) {
            mStepController.nextStep();
        }
    }

}
