/*
 * A composite bar that inflates a swipe layout with an arrow or animated-gradient indicator, a
 * text label and an ad button, and turns a vertical drag into unlock callbacks. Touch input
 * records the start point on down, and each move or release goes through checkSuccessUp, which
 * reports distance, release state and a success flag to OnSwipeRightListener. setSkinColor chooses
 * between a tinted arrow and a gradient animator whose targets are attached on a posted runnable
 * and detached when the view goes GONE. A global layout listener keeps the ad text size in step
 * with the width of the inner layout, tracked in currentWidth.
 */
package com.calvofen.lockscreenclock.view;

import android.content.Context;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.cybemex.android.gradientcolor.AnimatorFactory;
import com.cybemex.android.gradientcolor.GradientController;
import com.cybemex.android.gradientcolor.animator.IGradientAnimator;
import com.cybemex.android.gradientcolor.view.GradientColorImageView;
import com.cybemex.android.gradientcolor.view.GradientColorTextView;
import com.cybemex.android.host.util.ResourceUtil;
import com.calvofen.lockscreenclock.R;
import com.calvofen.lockscreenclock.manager.GlobalConfigManager;
import com.calvofen.lockscreenclock.utils.ColorfulUtil;
import com.obtara.android.framework.util.StatusBarUtils;
import com.obtara.android.framework.util.DensityUtils;

/**
 * 自定义滑动方向组合view
 */

public class SwipeRightView extends RelativeLayout {
    public GradientColorTextView textView;
    private TextView adTextView;
    /**
     * Start coordinates are set on ACTION_DOWN; end coordinates are overwritten on every move and
     * on release, so checkSuccessUp always measures from the latest down.
     */
    private float startX, startY, endX, endY;
    private OnSwipeRightListener onSwipeRightListener;
    /**
     * Stays null until setSkinColor runs in colorful mode; addTargets, removeTargets and
     * onVisibilityChanged all skip work while it is null.
     */
    public IGradientAnimator gradientAnimator;
    public GradientColorImageView animatedGradientImageView;
    public ArrowAnimatedView arrowAnimatedView;
    public OnClickAd onClickAdListener;
    private static final String TAG = SwipeRightView.class.getSimpleName();
    public LinearLayout mObserverView;
    /**
     * Last width seen by the layout listener; starting at 0 means the first non-zero layout always
     * triggers updateFontSize.
     */
    public int currentWidth = 0;

    public SwipeRightView(Context context) {
        super(context);
        init(context);
    }

    public SwipeRightView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SwipeRightView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private View tuiAButton;

    /**
     * Both ad_button and ad_rect_dot forward clicks to the same OnClickAd listener; the label
     * starts hidden and is only shown while a drag is in progress.
     */
    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.lock_view_swipe_vertical_bar, this, true);
        arrowAnimatedView = findViewById(R.id.arrow_view);
        animatedGradientImageView = findViewById(R.id.animated_color_iv);
        textView = findViewById(R.id.gradient_tv);
        arrowAnimatedView.setRotation(90);
        arrowAnimatedView.setVisibility(VISIBLE);
        textView.setVisibility(GONE);
        tuiAButton = findViewById(R.id.ad_button);
        tuiAButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                if (onClickAdListener != null) {
                    onClickAdListener.onClickAdButton();
                }
            }
        });
        View rectDot = findViewById(R.id.ad_rect_dot);
        rectDot.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                if (onClickAdListener != null) {
                    onClickAdListener.onClickAdButton();
                }
            }
        });
        mObserverView = findViewById(R.id.layout_swipe_level);
        mObserverView.getViewTreeObserver().addOnGlobalLayoutListener(onMiddleLayoutListener);
        adTextView = findViewById(R.id.ad_text_view);
        String slideText = ResourceUtil.getString(R.string.swipe_to_unlock);
        textView.setText(slideText);
        // Before the first layout getWidth returns 0, so this call usually uses 0 and the layout
        // listener applies the real width later.
        updateFontSize(currentWidth < mObserverView.getWidth() ? mObserverView.getWidth() : currentWidth);
    }

    /**
     * Runs after every layout pass but resizes only when the width actually changed, then records
     * the new width.
     */
    private ViewTreeObserver.OnGlobalLayoutListener onMiddleLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {

        @Override
        public void onGlobalLayout() {
            int width = mObserverView.getWidth();
            if (currentWidth != width) {
                updateFontSize(width);
            }
            currentWidth = width;
        }
    };

    /**
     * Converts the width from px to dp and uses the quotient directly as an sp size: a 311 dp
     * width gives 100 sp with the default divisor, or about 104 sp with the italic portrait
     * divisor 2.99. The ad button is lifted 50 px in landscape and reset to 0 in portrait.
     */
    public void updateFontSize(int width) {
        if (getContext() == null) {
            return;
        }
        float textSize = DensityUtils.px2dp(getContext(), width);
        float div = 3.11f;
        if (GlobalConfigManager.getInstance().isItalicTypeface()) {
            if (StatusBarUtils.isPortrait()) {
                div = 2.99F;
            } else {
                div = 2.97F;
            }
        }
        adTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize / div);
        if (StatusBarUtils.isPortrait()) {
            tuiAButton.setTranslationY(0);
        } else {
            tuiAButton.setTranslationY(-50);
        }
    }

    public void setOnClickAdListener(OnClickAd onClickAd) {
        this.onClickAdListener = onClickAd;
    }

    /**
     * Colorful mode builds a 90-degree linear, mirrored, animated gradient and shows it in place
     * of the arrow; otherwise the arrow is tinted with the skin color and the label takes the
     * first gradient color. addTargets runs in both branches and acts only if an animator exists
     * from this or an earlier call.
     */
    public void setSkinColor() {
        if (GlobalConfigManager.getInstance().isColorful()) {
            arrowAnimatedView.setVisibility(GONE);
            animatedGradientImageView.setVisibility(VISIBLE);
            GradientController gradientController = new GradientController();
            gradientController.setAngle(90);
            gradientController.setColors(ColorfulUtil.getChangeableGradientColors());
            gradientController.setAnimated(true);
            gradientController.setGradientMode(IGradientAnimator.GradientMode.LINEAR);
            gradientController.setSpeed(30);
            gradientController.setRepeatCount(7);
            gradientController.setDuration(600);
            gradientController.setTileMode(Shader.TileMode.MIRROR);
            gradientAnimator = AnimatorFactory.createAnimator(gradientController);
            gradientAnimator.refresh();
        } else {
            arrowAnimatedView.setVisibility(VISIBLE);
            arrowAnimatedView.updateColor(GlobalConfigManager.getInstance().getSkinColor());
            animatedGradientImageView.setVisibility(GONE);
            textView.setTextColor(ColorfulUtil.getChangeableGradientColors()[0]);
        }
        addTargets();
    }


    /**
     * Only GONE detaches the targets and stops the animator; INVISIBLE leaves the animation
     * running.
     */
    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);

        if (visibility == View.GONE) {
            removeTargets();
            if (gradientAnimator != null) {
                gradientAnimator.stop();
            }
        }
    }

    private void addTargets() {
        if (gradientAnimator != null) {
            // Posting defers attaching the targets to a later main-thread pass, after the current
            // call has returned.
            textView.post(new Runnable() {
                @Override
                public void run() {
                    gradientAnimator.addTarget(textView);
                    gradientAnimator.addTarget(animatedGradientImageView);
                }
            });
        }
    }

    private void removeTargets() {
        if (gradientAnimator != null) {
            gradientAnimator.removeTarget(textView);
            gradientAnimator.removeTarget(animatedGradientImageView);
        }
    }


    public void setOnSwipeRightListener(OnSwipeRightListener onSwipeRightListener) {
        this.onSwipeRightListener = onSwipeRightListener;
    }

    /**
     * Always returns true so the whole gesture stays here; on down the parent is told not to
     * intercept, so an enclosing scroller cannot take the drag. Down and cancel both report
     * distance 0 as a released, unsuccessful state.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                startX = event.getX();
                startY = event.getY();
                if (onSwipeRightListener != null) {
                    onSwipeRightListener.onSlideToUnclock(0, true, false);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                endX = event.getX();
                endY = event.getY();
                checkSuccessUp(false);
                break;
            case MotionEvent.ACTION_UP:
                endX = event.getX();
                endY = event.getY();
                checkSuccessUp(true);
                break;
            case MotionEvent.ACTION_CANCEL:
                if (onSwipeRightListener != null) {
                    onSwipeRightListener.onSlideToUnclock(0, true, false);
                }
                break;
            default:
                break;
        }
        return true;
    }

    private void checkSuccessUp(boolean isUp) {
        int h = getHeight();
        double dy = endY - startY;
        // Integer division sets the threshold: a height of 1200 gives 400 > 300, so 300; 900 gives
        // exactly 300, not greater, so 225; 600 gives 150.
        double maxHeight = h / 3 > 300 ? 300 : (h / 4);
        if (isUp) {
            // On release the indicator matching the current skin mode comes back and the drag
            // label is hidden.
            arrowAnimatedView.setVisibility(GlobalConfigManager.getInstance().isColorful() ? GONE : VISIBLE);
            animatedGradientImageView.setVisibility(GlobalConfigManager.getInstance().isColorful() ? VISIBLE : GONE);
            textView.setVisibility(GONE);
            // Despite the class name, a successful gesture is an upward swipe, since dy is
            // negative when the finger moves up. A release with dy exactly -maxHeight, or with dy
            // >= 0, reports distance 0 as a non-successful release.
            if (dy < -maxHeight) {
                float deltaX = Math.abs(endX - startX);
                // Angle of the swipe from vertical: deltaX 100 with dy -400 gives about 14
                // degrees, a success; deltaX 200 gives about 26.6 degrees, which is reported as
                // unsuccessful with the same distance.
                double tga = Math.toDegrees(Math.atan(deltaX / Math.abs(dy)));
                if (tga <= 20) {
                    if (onSwipeRightListener != null) {
                        onSwipeRightListener.onSlideToUnclock((float) dy, isUp, true);
                    }
                } else if (onSwipeRightListener != null) {
                    onSwipeRightListener.onSlideToUnclock((float) dy, isUp, false);
                }
            } else if (dy < 0 && dy > -maxHeight) {
                if (onSwipeRightListener != null) {
                    onSwipeRightListener.onSlideToUnclock((float) dy, isUp, false);
                }
            } else if (onSwipeRightListener != null) {
                onSwipeRightListener.onSlideToUnclock(0, isUp, false);
            }
        } else {
            // The indicators are swapped for the label only when a listener is set, and only
            // upward movement, with negative dy, is reported during the drag.
            if (onSwipeRightListener != null) {
                arrowAnimatedView.setVisibility(GONE);
                animatedGradientImageView.setVisibility(GONE);
                textView.setVisibility(VISIBLE);
                if (dy < 0) {//不要向下滑
                    onSwipeRightListener.onSlideToUnclock((float) dy, isUp, false);
                }
            }
        }
    }

    /**
     * distance is negative for upward movement or 0 for a reset; isUp marks a release, and the
     * third argument is true only for a long enough, near-vertical release.
     */
    public interface OnSwipeRightListener {
        void onSlideToUnclock(float distance, boolean isUp, boolean b);

        void onChangeScreenBrightness(float progress, boolean isAdjust);
    }

    /**
     * Fired by either the ad button or the rect dot view.
     */
    public interface OnClickAd {
        void onClickAdButton();
    }
}
