/*
 * Draws a translucent mask over its whole area, erases a hole for each HoleBean, then draws its
 * child views on top. setDate replaces the holes and redraws. recycler empties both the holes and
 * the children.
 */
package com.calvofen.lockscreenclock.view.guide.guideview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The guide overlay: a dim mask over the whole parent with a clear hole for each highlighted view;
 * the guide's texts and buttons are its RelativeLayout children, drawn above the mask.
 */
public class GuideView extends RelativeLayout {

    private final Paint mMaskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mHolePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<HoleBean> mHoleList = new ArrayList<>();

    public GuideView(Context context) {
        super(context);
        setWillNotDraw(false);
        // A clickable overlay takes every touch in its bounds, so views under the mask, even those
        // seen through a hole, get no taps.
        setClickable(true);
        mMaskPaint.setColor(Color.parseColor("#B3000000"));
        // CLEAR sets the pixels it covers to transparent, so each shape drawn with this paint
        // becomes a hole in the mask.
        mHolePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    /**
     * The holes are copied into this view's own list, so later changes to the caller's list are
     * not seen; null just clears them.
     */
    public void setDate(List<HoleBean> holeList) {
        mHoleList.clear();
        if (holeList != null) {
            mHoleList.addAll(holeList);
        }
        invalidate();
    }

    /**
     * Drops the holes and the children before the overlay leaves its parent.
     */
    public void recycler() {
        mHoleList.clear();
        removeAllViews();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The offscreen layer confines the CLEAR paint to the mask; without it the holes would
        // also erase whatever the window drew beneath this view.
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        canvas.drawRect(0, 0, getWidth(), getHeight(), mMaskPaint);
        int[] origin = new int[2];
        // Hole views report their window positions, and the canvas uses this view's local
        // coordinates, so each hole is shifted by this view's own window origin.
        getLocationInWindow(origin);
        for (HoleBean hole : mHoleList) {
            RectF bounds = hole.getBounds(origin);
            switch (hole.getType()) {
                case HoleBean.TYPE_CIRCLE:
                    // The diameter is the larger side, so the circle covers the whole rectangle; a
                    // 100 by 40 bounds gives radius 50.
                    canvas.drawCircle(bounds.centerX(), bounds.centerY(), Math.max(bounds.width(), bounds.height()) / 2, mHolePaint);
                    break;
                case HoleBean.TYPE_OVAL:
                    canvas.drawOval(bounds, mHolePaint);
                    break;
                // TYPE_RECTANGLE and any unknown type both cut a rectangle.
                default:
                    canvas.drawRect(bounds, mHolePaint);
                    break;
            }
        }
        canvas.restoreToCount(layer);
        // Children are drawn after the layer is merged back, so the guide's texts and buttons sit
        // over the mask.
        super.dispatchDraw(canvas);
    }
}
