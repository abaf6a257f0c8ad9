/*
 * A FrameLayout that decides from the touch direction whether it takes a gesture away from its
 * children. It records the down position and always intercepts the down event itself. On each move
 * it intercepts unless the horizontal distance from that position exceeds the vertical one, while
 * up and other actions use FrameLayout's default.
 */
package com.calvofen.lockscreenclock.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

public class ClockRootContainer extends FrameLayout {
    private float mDownPosX = 0;
    private float mDownPosY = 0;

    public ClockRootContainer(Context context) {
        super(context);
    }

    public ClockRootContainer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ClockRootContainer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ClockRootContainer(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        float x = ev.getX();
        float y = ev.getY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownPosX = x;
                mDownPosY = y;

                return true;
            case MotionEvent.ACTION_UP:
                return super.onInterceptTouchEvent(ev);
            case MotionEvent.ACTION_MOVE:
                // Ties go to the container: moving 30 right and 10 down is mostly horizontal and
                // returns false, while 10 right and 10 down returns true.
                return Math.abs(x - mDownPosX) > Math.abs(y - mDownPosY) ? false : true;
            default:
                return super.onInterceptTouchEvent(ev);
        }
    }
}
