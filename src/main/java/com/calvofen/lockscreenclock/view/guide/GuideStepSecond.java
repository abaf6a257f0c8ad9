package com.calvofen.lockscreenclock.view.guide;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.calvofen.lockscreenclock.R;
import com.calvofen.lockscreenclock.view.guide.guideview.Guide;
import com.obtara.android.framework.util.DensityUtils;

public class GuideStepSecond extends AbstractStep implements View.OnClickListener {

    private Guide mGuide;

    public GuideStepSecond(Context context) {
        super(context);
    }

    @Override
    protected void initViews() {
        IViewProvider viewProvider = this.mViewProvider;
        if (viewProvider != null) {
            final View taskView = viewProvider.getRewardTaskView();
            if (taskView != null) {
                // Posting to the task view's queue lets its pending layout finish before its
                // window position is read.
                taskView.post(new Runnable() {
                    @Override
                    public void run() {
                        showGuideView((ViewGroup) mView, taskView, GuideStepSecond.this);
                    }
                });
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_new_user_guide_task;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.linear_layout_i_know_container) {
            if (mStepController != null) {
                mStepController.nextStep();
            }
        }
    }

    private void showGuideView(ViewGroup parent, View targetView, View.OnClickListener listener) {
        // Removes any earlier overlay so that repeated calls do not stack hints.
        if (mGuide != null) {
            mGuide.remove();
        }

        mGuide = new Guide(parent);
        int[] location = new int[2];
        targetView.getLocationInWindow(location);
        View layout = View.inflate(mContext, R.layout.view_guide_step_wode_red_point, null);
        // The hint sits 3dp left of the root's edge and 30dp above the task view's top. For
        // example, if the task view's top is at y=600px and 30dp converts to 90px, the hint's top
        // lands at y=510px.
        mGuide.addView(layout,
                -DensityUtils.dp2px(mContext, 3.0F),
                location[1] - DensityUtils.dp2px(mContext, 30.0F));

        layout.findViewById(R.id.linear_layout_i_know_container).setOnClickListener(listener);
        mGuide.setEveryWhereTouchable(false);
        mGuide.show();
    }

}
