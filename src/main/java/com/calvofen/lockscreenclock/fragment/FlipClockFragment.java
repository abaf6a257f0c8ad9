/*
 * Shows the time on three flip-card views for hours, minutes and seconds, each with a divider
 * image, styled from the current theme skin. initViews resolves the card background and text
 * colour from the theme, loading a remote image asynchronously, then sets divider visibility, runs
 * the base setup and adjusts the top area for the orientation. updateClockHands writes each card's
 * digits and triggers flips on the minute and hour cards near a rollover and on the seconds card
 * every tick, while onObserverWidthChanged resizes the cards and dividers from the show-second
 * setting.
 */
package com.calvofen.lockscreenclock.fragment;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.cybemex.android.host.util.ResourceUtil;
import com.calvofen.lockscreenclock.R;
import com.calvofen.lockscreenclock.manager.GlobalConfigManager;
import com.calvofen.lockscreenclock.manager.ThemeManager;
import com.calvofen.lockscreenclock.model.ThemeModel;
import com.calvofen.lockscreenclock.utils.ColorfulUtil;
import com.calvofen.lockscreenclock.view.FlipClockView;
import com.obtara.android.framework.util.DensityUtils;
import com.obtara.android.framework.util.GlideUtils;
import com.obtara.android.framework.util.StatusBarUtil;
import com.obtara.android.framework.util.StatusBarUtils;

import java.util.Locale;

public class FlipClockFragment extends BaseClockFragment {
    @BindView(R.id.fcvHour)
    FlipClockView fcvHour;
    @BindView(R.id.fcvMinute)
    FlipClockView fcvMinute;
    @BindView(R.id.fcvSecond)
    FlipClockView fcvSecond;
    @BindView(R.id.ivHourDivider)
    ImageView ivHourDivider;
    @BindView(R.id.ivMinuteDivider)
    ImageView ivMinuteDivider;
    @BindView(R.id.ivSecondDivider)
    ImageView ivSecondDivider;
    /**
     * Wraps the seconds card; updateClockHands shows or hides it to follow the show-second
     * setting.
     */
    @BindView(R.id.second_container)
    View secondContainer;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_clock_flip;
    }

    public static FlipClockFragment newInstance(boolean fromKeyGuard) {
        FlipClockFragment fragment = new FlipClockFragment();
        Bundle args = new Bundle();
        args.putBoolean("from", fromKeyGuard);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Gives all three cards one background, one colour and text size 120, and resets their digits
     * to "00" until the next updateClockHands call. A null background falls back to bg_num_dark
     * and a colour of 0 falls back to gray_forteen, so fully transparent black cannot act as a
     * theme colour.
     */
    private void applyClockStyle(Drawable background, int textColor) {
        if (background == null) {
            background = getResources().getDrawable(R.drawable.bg_num_dark);
        }
        if (textColor == 0) {
            textColor = getResources().getColor(R.color.gray_forteen);
        }
        this.fcvHour.setClockBackground(background);
        this.fcvHour.setClockTime("00");
        this.fcvHour.setClockTextColor(textColor);
        this.fcvHour.setClockTextSize(120.0f);
        this.fcvMinute.setClockBackground(background);
        this.fcvMinute.setClockTime("00");
        this.fcvMinute.setClockTextColor(textColor);
        this.fcvMinute.setClockTextSize(120.0f);
        this.fcvSecond.setClockBackground(background);
        this.fcvSecond.setClockTime("00");
        this.fcvSecond.setClockTextColor(textColor);
        this.fcvSecond.setClockTextSize(120.0f);
    }

    /**
     * Dividers are hidden only when a theme skin exists and reports no flip divider; with no
     * current skin they are shown.
     */
    private void updateDividerVisibility() {
        ThemeModel currentSkinModel = ThemeManager.getInstance().getCurrentThemeSkin();
        if (currentSkinModel != null && !currentSkinModel.hasFlipDivider()) {
            this.ivHourDivider.setVisibility(8);
            this.ivMinuteDivider.setVisibility(8);
            this.ivSecondDivider.setVisibility(8);
            return;
        }
        this.ivHourDivider.setVisibility(0);
        this.ivMinuteDivider.setVisibility(0);
        this.ivSecondDivider.setVisibility(0);
    }

    @Override
    protected void initViews() {
        // Defaults used when no theme skin is set or its colour string cannot be parsed.
        Drawable drawable = getResources().getDrawable(R.drawable.bg_num_dark);
        int textColor = getResources().getColor(R.color.gray_forteen);
        ThemeModel currentSkinModel = ThemeManager.getInstance().getCurrentThemeSkin();
        if (currentSkinModel != null) {
            try {
                // Color.parseColor throws on a string it cannot read; the catch keeps the default
                // colour.
                textColor = Color.parseColor(currentSkinModel.getFlipFontColor());
            } catch (Exception e) {
                // an invalid theme color keeps the default one
            }
            // A local skin names a mipmap resource and is applied at once; a remote image is
            // fetched with Glide, and applyClockStyle runs for it only when the bitmap arrives.
            if (currentSkinModel.isLocal()) {
                applyClockStyle(getResources().getDrawable(ResourceUtil.getMipmapResourceId(this.mContext, currentSkinModel.getFlipImage())), textColor);
            } else {
                // Copied into a final local so the anonymous callback can capture it, since
                // textColor is reassigned above.
                final int finalTextColor = textColor;
                GlideUtils.loadUrlIntoTarget(this.mContext, currentSkinModel.getFlipImage(), new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> glideAnimation) {
                        // The download can finish after the fragment's state has changed, so the
                        // style is applied only while isReady() is true.
                        if (FlipClockFragment.this.isReady()) {
                            Drawable drawable2 = new BitmapDrawable(FlipClockFragment.this.getResources(), resource);
                            FlipClockFragment.this.applyClockStyle(drawable2, finalTextColor);
                        }
                    }
                });
            }
        } else {
            applyClockStyle(drawable, textColor);
        }
        updateDividerVisibility();
        super.initViews();
        // In portrait with immersion support, the top container is padded down by the status bar
        // height plus 5 dp; portrait without it changes nothing, and only landscape reaches the
        // alignment below.
        if (StatusBarUtils.isPortrait()) {
            if (StatusBarUtils.isImmersionSupported(getActivity())) {
                this.digitalTopContainer.setPadding(0, StatusBarUtil.getStatusBarHeight(getActivity()) + DensityUtils.dp2px(this.mContext, 5.0f), 0, 0);
                return;
            }
            return;
        }
        // Posted to the view's message queue so positions are read later, once layout has placed
        // the cards; the null checks cover fields that unbind may have cleared before the runnable
        // runs.
        this.fcvHour.post(new Runnable() {
            @Override
            public void run() {
                FlipClockFragment flipClockFragment = FlipClockFragment.this;
                if (flipClockFragment.fcvHour != null && flipClockFragment.tvCurrentWeek != null && FlipClockFragment.this.fcvMinute != null && FlipClockFragment.this.currentDateContainer != null) {
                    int[] location = new int[2];
                    FlipClockFragment.this.fcvHour.getLocationInWindow(location);
                    ViewGroup.MarginLayoutParams weekParams = (ViewGroup.MarginLayoutParams) FlipClockFragment.this.tvCurrentWeek.getLayoutParams();
                    // The week text starts at the hour card's x, and the date margin subtracts
                    // that margin and the week width so the date starts at the minute card's x:
                    // with the hour card at 100, the minute card at 420 and a week text 150 wide,
                    // the margin is 420 - 100 - 150 = 170.
                    weekParams.leftMargin = location[0];
                    FlipClockFragment.this.tvCurrentWeek.setLayoutParams(weekParams);
                    FlipClockFragment.this.fcvMinute.getLocationInWindow(location);
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) FlipClockFragment.this.currentDateContainer.getLayoutParams();
                    layoutParams.leftMargin = (location[0] - weekParams.leftMargin) - FlipClockFragment.this.tvCurrentWeek.getWidth();
                    FlipClockFragment.this.currentDateContainer.setLayoutParams(layoutParams);
                }
            }
        });
    }

    @Override
    protected void onObserverWidthChanged(int width) {
        // Returns early until isReady() is true, since the cards' layout params are read and
        // changed below.
        if (!isReady()) {
            return;
        }
        ViewGroup.LayoutParams hourParams = this.fcvHour.getLayoutParams();
        ViewGroup.LayoutParams minuteParams = this.fcvMinute.getLayoutParams();
        ViewGroup.LayoutParams secondParams = this.fcvSecond.getLayoutParams();
        ViewGroup.LayoutParams hourDividerParams = this.ivHourDivider.getLayoutParams();
        ViewGroup.LayoutParams minuteDividerParams = this.ivMinuteDivider.getLayoutParams();
        ViewGroup.LayoutParams secondDividerParams = this.ivSecondDivider.getLayoutParams();
        int x;
        int y;
        float fontSize;
        int w;
        int h;
        int space;
        // The width argument is not used; the sizes are fixed dp values chosen only by the
        // show-second setting. With seconds, cards are 164×161 dp with text size 120 and dividers
        // 128×6 dp lifted 2 dp; without seconds, cards are 200×196 dp with text size 140 and
        // dividers 156×6 dp lifted 3 dp.
        if (GlobalConfigManager.getInstance().showSecond()) {
            x = DensityUtils.dp2px(this.mContext, 164.0f);
            y = DensityUtils.dp2px(this.mContext, 161.0f);
            fontSize = 120.0f;
            w = DensityUtils.dp2px(this.mContext, 128.0f);
            h = DensityUtils.dp2px(this.mContext, 6.0f);
            space = DensityUtils.dp2px(this.mContext, 2.0f);
        } else {
            x = DensityUtils.dp2px(this.mContext, 200.0f);
            y = DensityUtils.dp2px(this.mContext, 196.0f);
            fontSize = 140.0f;
            w = DensityUtils.dp2px(this.mContext, 156.0f);
            h = DensityUtils.dp2px(this.mContext, 6.0f);
            space = DensityUtils.dp2px(this.mContext, 3.0f);
        }
        hourParams.width = x;
        hourParams.height = y;
        this.fcvHour.setLayoutParams(hourParams);
        this.fcvHour.setClockTextSize(fontSize);
        minuteParams.width = x;
        minuteParams.height = y;
        this.fcvMinute.setLayoutParams(minuteParams);
        this.fcvMinute.setClockTextSize(fontSize);
        secondParams.width = x;
        secondParams.height = y;
        this.fcvSecond.setLayoutParams(secondParams);
        this.fcvSecond.setClockTextSize(fontSize);
        hourDividerParams.width = w;
        hourDividerParams.height = h;
        this.ivHourDivider.setLayoutParams(hourDividerParams);
        // The negative translation lifts each divider by space pixels without changing the layout.
        this.ivHourDivider.setTranslationY(-space);
        minuteDividerParams.width = w;
        minuteDividerParams.height = h;
        this.ivMinuteDivider.setLayoutParams(minuteDividerParams);
        this.ivMinuteDivider.setTranslationY(-space);
        secondDividerParams.width = w;
        secondDividerParams.height = h;
        this.ivSecondDivider.setLayoutParams(secondDividerParams);
        this.ivSecondDivider.setTranslationY(-space);
    }

    @Override
    protected void updateClockHands(int hour, int minute, int second) {
        // The minute card flips at every second 59 and the hour card only at minute 59 and second
        // 59: 10:59:59 flips both, while 10:30:59 flips only the minute card. The seconds card
        // flips on every call.
        int showHour = GlobalConfigManager.getInstance().displayHour(hour);
        this.fcvHour.setClockTime(String.format(Locale.getDefault(), "%02d", Integer.valueOf(showHour)));
        if (second == 59 && minute == 59) {
            this.fcvHour.smoothFlip();
        }
        this.fcvMinute.setClockTime(String.format(Locale.getDefault(), "%02d", Integer.valueOf(minute)));
        if (second == 59) {
            this.fcvMinute.smoothFlip();
        }
        if (GlobalConfigManager.getInstance().showSecond()) {
            // Visibility is set only when it differs, so repeated ticks leave the view alone.
            if (this.secondContainer.getVisibility() == View.GONE) {
                this.secondContainer.setVisibility(View.VISIBLE);
            }
            this.fcvSecond.setClockTime(String.format(Locale.getDefault(), "%02d", Integer.valueOf(second)));
            this.fcvSecond.smoothFlip();
            return;
        }
        if (this.secondContainer.getVisibility() == View.VISIBLE) {
            this.secondContainer.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initViews(Bundle args) {
        super.initViews(args);
    }

    @Override
    protected void configureGradientText() {
        super.configureGradientText();
        // Runs after the base gradient setup so the three cards also get ColorfulUtil's flip-clock
        // colouring.
        ColorfulUtil.flipClockTextViewConfig(this.mContext, this.fcvHour);
        ColorfulUtil.flipClockTextViewConfig(this.mContext, this.fcvMinute);
        ColorfulUtil.flipClockTextViewConfig(this.mContext, this.fcvSecond);
    }
}
