/*
 * Builds a full-screen guide overlay and shows it on top of a given parent ViewGroup. Callers
 * chain the builder methods to register highlighted views as HoleBean entries and to place images,
 * text and buttons on the GuideView. Every placed view goes through one routine that turns margins
 * into RelativeLayout rules. show() passes the hole list to the GuideView, attaches it to the
 * parent at match_parent size and notifies the listener. remove() detaches it and notifies again;
 * it runs from the default dismiss button, from any touch when everywhere-touchable is on, or from
 * the caller.
 */
package com.calvofen.lockscreenclock.view.guide.guideview;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obtara.android.framework.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class Guide {

    /**
     * Callbacks fired after the overlay is attached in show() and after it is detached in
     * remove(); onRemoved fires only when the overlay was actually attached.
     */
    public interface OnGuideChangedListener {
        void onShowed();

        void onRemoved();
    }

    private Context mContext;
    private GuideView mGuideView;
    /**
     * Matches the 0 margin value that getLp treats as centering on that axis.
     */
    public final static int CENTER = 0;
    private List<HoleBean> mHoleList;
    /**
     * Defaults to true, so unless it is turned off, the first touch anywhere on the overlay
     * dismisses it.
     */
    private boolean mEveryWhereTouchable = true;
    private OnGuideChangedListener mOnGuideChangedListener;

    /**
     * Container the overlay is added to in show(); its Context is also used to create every
     * generated child view.
     */
    private ViewGroup mParentView;

    public Guide(ViewGroup parentView) {
        this.mParentView = parentView;
        mContext = parentView.getContext();
        // The GuideView is created once here and reused, so every view added through the builder
        // goes to the same overlay instance.
        mGuideView = new GuideView(mContext);
        mHoleList = new ArrayList<>();
    }

    public Guide setEveryWhereTouchable(boolean touchable) {
        this.mEveryWhereTouchable = touchable;
        return this;
    }

    public Guide addHighLightView(View highLightView, int shape) {
        HoleBean holeBean = new HoleBean(highLightView, shape);
        mHoleList.add(holeBean);
        return this;
    }

    /**
     * Same as the two-argument form, but records four offsets on the HoleBean before it is queued.
     */
    public Guide addHighLightView(View highLightView, int shape, int offsetLeft, int offsetTop, int offsetRight, int offsetBottom) {
        HoleBean holeBean = new HoleBean(highLightView, shape);
        holeBean.setOffset(offsetLeft, offsetTop, offsetRight, offsetBottom);
        mHoleList.add(holeBean);
        return this;
    }

    /**
     * Margins follow getLp's rules: 0 centers, a negative value pins to the right or bottom edge,
     * and a positive value is an offset from the left or top. For example, addView(v, -20, 0)
     * right-aligns v 20 px from the right edge and centers it vertically.
     */
    public Guide addView(View view, int leftMargin, int topMargin) {
        mGuideView.addView(view, getLp(leftMargin, topMargin));
        return this;
    }

    public Guide addView(View view, int leftMargin, int topMargin, OnClickListener listener) {
        mGuideView.addView(view, getLp(leftMargin, topMargin));
        view.setOnClickListener(listener);
        return this;
    }

    /**
     * layoutWidth becomes the width of the params, either a pixel size or a LayoutParams constant;
     * the height is always WRAP_CONTENT.
     */
    public Guide addView(View view, int layoutWidth, int leftMargin, int topMargin) {
        mGuideView.addView(view, getLp(layoutWidth, leftMargin, topMargin));
        return this;
    }

    public Guide addView(View view, int layoutWidth, int leftMargin, int topMargin, OnClickListener listener) {
        mGuideView.addView(view, getLp(layoutWidth, leftMargin, topMargin));
        view.setOnClickListener(listener);
        return this;
    }

    /**
     * The caller's params object is modified in place: margins and rules are written into it, so
     * reusing one instance across calls carries earlier rules over.
     */
    public Guide addViewWithSize(View view, RelativeLayout.LayoutParams params, int leftMargin, int topMargin) {
        mGuideView.addView(view, getLp(params, leftMargin, topMargin));
        return this;
    }

    private RelativeLayout.LayoutParams getLp(int layoutWidth, int leftMargin, int topMargin) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(layoutWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
        return getLp(params, leftMargin, topMargin);
    }

    private RelativeLayout.LayoutParams getLp(int leftMargin, int topMargin) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        return getLp(params, leftMargin, topMargin);
    }

    // 0 centers, a negative value aligns to the right/bottom edge with that margin
    private RelativeLayout.LayoutParams getLp(RelativeLayout.LayoutParams params, int leftMargin, int topMargin) {
        // Each axis is handled on its own. For example, (leftMargin 30, topMargin -50) gives a
        // left margin of 30 and ALIGN_PARENT_BOTTOM with a bottom margin of 50.
        if (leftMargin == 0) {
            params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        } else {
            if (leftMargin < 0) {
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
                // Negated back to a positive pixel value, because the sign only selected the edge.
                params.rightMargin = -leftMargin;
            } else {
                params.leftMargin = leftMargin;
            }
        }
        if (topMargin == 0) {
            params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        } else {
            if (topMargin < 0) {
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                params.bottomMargin = -topMargin;
            } else {
                params.topMargin = topMargin;
            }
        }
        return params;
    }

    public Guide addIndicateImg(int resId, int leftMargin, int topMargin) {
        // resId must be a drawable resource; the image is created with the guide's Context and
        // placed by getLp.
        ImageView indicateImg = new ImageView(mContext);
        indicateImg.setImageResource(resId);
        mGuideView.addView(indicateImg, getLp(leftMargin, topMargin));
        return this;
    }

    public Guide addIndicateImg(int resId, int leftMargin, int topMargin, OnClickListener listener) {
        ImageView indicateImg = new ImageView(mContext);
        indicateImg.setImageResource(resId);
        mGuideView.addView(indicateImg, getLp(leftMargin, topMargin));
        indicateImg.setOnClickListener(listener);
        return this;
    }

    public Guide addKnowTv(String text, int leftMargin, int topMargin) {
        // With no listener, the button dismisses the guide through generateKnowTv's default click
        // handler.
        mGuideView.addView(generateKnowTv(text, null), getLp(leftMargin, topMargin));
        return this;

    }

    public Guide addKnowTv(String text, int leftMargin, int topMargin, OnClickListener listener) {
        mGuideView.addView(generateKnowTv(text, listener), getLp(leftMargin, topMargin));
        return this;

    }

    private TextView generateKnowTv(String text, OnClickListener listener) {
        TextView knowTv = new TextView(mContext);
        knowTv.setTextColor(Color.WHITE);
        knowTv.setTextSize(15.0f);
        // Padding is converted from dp so it scales with screen density: 15 dp horizontally and 5
        // dp vertically. The text size of 15 is in sp, TextView's default unit.
        knowTv.setPadding(DensityUtils.dp2px(mContext, 15.0f), DensityUtils.dp2px(mContext, 5.0f), DensityUtils.dp2px(mContext, 15.0f), DensityUtils.dp2px(mContext, 5.0f));
        knowTv.setText(text);
        // A caller-supplied listener replaces the default dismissal entirely, so it must call
        // remove() itself if the tap should close the guide.
        if (listener != null) {
            knowTv.setOnClickListener(listener);
        } else {
            knowTv.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    remove();
                }
            });
        }
        return knowTv;
    }

    /**
     * Returns the created TextView so the caller can adjust it further after it has been added.
     */
    public TextView addMessage(String text, int leftMargin, int topMargin, int gravity) {
        TextView msg = generateMsgTv(text, gravity);
        mGuideView.addView(msg, getLp(leftMargin, topMargin));
        return msg;
    }

    public TextView addMessage(SpannableString text, int leftMargin, int topMargin, int gravity, int textSize) {
        TextView msg = generateMsgTv(text, gravity, textSize);
        mGuideView.addView(msg, getLp(leftMargin, topMargin));
        return msg;
    }

    /**
     * Differs from the String variant only in taking styled text and a caller-chosen size. Line
     * spacing adds 5 dp on top of normal spacing, with a multiplier of 1.0.
     */
    private TextView generateMsgTv(SpannableString text, int gravity, int textSize) {
        TextView msg = new TextView(mContext);
        msg.setText(text);
        msg.setTextColor(Color.WHITE);
        msg.setTextSize(textSize);
        msg.setLineSpacing(DensityUtils.dp2px(mContext, 5.0f), 1.0f);
        msg.setGravity(gravity);
        return msg;
    }

    private TextView generateMsgTv(String text, int gravity) {
        TextView msg = new TextView(mContext);
        msg.setText(text);
        msg.setTextColor(Color.WHITE);
        msg.setTextSize(14.0f);
        msg.setLineSpacing(DensityUtils.dp2px(mContext, 5.0f), 1.0f);
        msg.setGravity(gravity);
        return msg;
    }

    public void setOnGuideChangedListener(OnGuideChangedListener l) {
        this.mOnGuideChangedListener = l;
    }

    public void show() {
        mGuideView.setDate(mHoleList);
        mParentView.addView(mGuideView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // onShowed runs right after attachment, before the touch-to-dismiss listener is installed.
        if (mOnGuideChangedListener != null) {
            mOnGuideChangedListener.onShowed();
        }
        // The listener returns false, so it does not consume the event. Removal therefore happens
        // on the first touch event of a gesture, ACTION_DOWN, rather than on a completed tap.
        if (mEveryWhereTouchable) {
            mGuideView.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    remove();
                    return false;
                }
            });
        }
    }

    public void remove() {
        // The parent check means repeated calls do nothing: after the first removal getParent() is
        // null, so recycler() and onRemoved run at most once per show. recycler() runs before
        // detaching, while the view still has its parent.
        if (mGuideView != null && mGuideView.getParent() != null) {
            mGuideView.recycler();
            ((ViewGroup) mGuideView.getParent()).removeView(mGuideView);
            if (mOnGuideChangedListener != null) {
                mOnGuideChangedListener.onRemoved();
            }
        }
    }
}
