/*
 * Guide page whose container listens for a horizontal drag. Touches on the container go to a
 * GestureDetector, and a scroll whose horizontal distance exceeds 10 pixels asks the controller
 * for the next step.
 */
package com.calvofen.lockscreenclock.view.guide;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.calvofen.lockscreenclock.R;

public class GuideStepBackgroundSlide extends AbstractStep {

    @BindView(R.id.relative_layout_background_slide_container)
    RelativeLayout backgroundSlideContainer;

    public GuideStepBackgroundSlide(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_new_user_guide_background_slide;
    }

    @Override
    protected void initViews() {
        //给view增加滑动事件
        final GestureDetector gestureDetector = new GestureDetector(mContext, new GestureDetector.SimpleOnGestureListener() {

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceX is the change since the previous scroll callback, not since the touch
                // began. A slow drag made of moves under 10 pixels each therefore never advances.
                if (Math.abs(distanceX) > 10 && Math.abs(distanceX) > 0.5) {
                    if (mStepController != null) {
                        mStepController.nextStep();
                    }
                }
                return false;
            }
        });

        backgroundSlideContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The listener reports whatever the detector returns for the event.
                return gestureDetector.onTouchEvent(event);
            }
        });
    }
}
