package com.calvofen.lockscreenclock.view.guide.guideview;

import android.graphics.RectF;
import android.view.View;

/**
 * One highlighted view of a guide: the hole GuideView cuts into its mask, in the shape given and
 * grown by the offsets.
 */
public class HoleBean {

    public static final int TYPE_CIRCLE = 0;
    public static final int TYPE_RECTANGLE = 1;
    public static final int TYPE_OVAL = 2;

    private final View mHole;
    private final int mType;
    private int mOffsetLeft;
    private int mOffsetTop;
    private int mOffsetRight;
    private int mOffsetBottom;

    public HoleBean(View hole, int type) {
        this.mHole = hole;
        this.mType = type;
    }

    public void setOffset(int offsetLeft, int offsetTop, int offsetRight, int offsetBottom) {
        this.mOffsetLeft = offsetLeft;
        this.mOffsetTop = offsetTop;
        this.mOffsetRight = offsetRight;
        this.mOffsetBottom = offsetBottom;
    }

    int getType() {
        return mType;
    }

    /**
     * The hole's bounds in the coordinates of a view whose window position is origin.
     */
    RectF getBounds(int[] origin) {
        int[] location = new int[2];
        mHole.getLocationInWindow(location);
        float left = location[0] - origin[0] - mOffsetLeft;
        float top = location[1] - origin[1] - mOffsetTop;
        return new RectF(left, top, left + mHole.getWidth() + mOffsetLeft + mOffsetRight,
                top + mHole.getHeight() + mOffsetTop + mOffsetBottom);
    }
}
