/*
 * Shows the time on six flip-digit views, two each for hours, minutes and seconds, and hides or
 * shows the seconds pair according to the global config. initViews gets a background and text
 * color from the current theme skin. That can be a local mipmap, a remote bitmap loaded by Glide,
 * or the defaults, and the result goes to applyClockStyle. The base class then finishes setup, and
 * the top padding or the date row is adjusted for the orientation. onObserverWidthChanged resizes
 * every digit cell for the orientation. updateClockHands splits each time field into digits and
 * starts flip animations at the ticks where a digit rolls over.
 */
package com.calvofen.lockscreenclock.fragment;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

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

/**
 * description: 包含秒的翻页表
 */
public class FlipClockMultiFragment extends BaseClockFragment {


    /**
     * Builds the fragment and stores the alarm-clock flag in its arguments under the key "from";
     * nothing in this class reads it back.
     */
    public static FlipClockMultiFragment newInstance(boolean fromAlarmClock) {
        FlipClockMultiFragment fragment = new FlipClockMultiFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("from", fromAlarmClock);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Tens and ones digit views for hours and minutes. The binding class assigns them from the
     * layout ids and sets them back to null on unbind, which is why the posted runnable in
     * initViews checks them before use.
     */
    @BindView(R.id.fcv_hour_first)
    FlipClockView fcvHourFirst;
    @BindView(R.id.fcv_hour_second)
    FlipClockView fcvHourSecond;
    @BindView(R.id.fcv_minute_first)
    FlipClockView fcvMinuteFirst;
    @BindView(R.id.fcv_minute_second)
    FlipClockView fcvMinuteSecond;

    /**
     * 秒
     */
    @BindView(R.id.second_container)
    View secondContainer;
    /**
     * Seconds digit views; they sit inside secondContainer, whose visibility updateClockHands
     * switches on every call.
     */
    @BindView(R.id.fcv_second_first)
    FlipClockView fcvSecondFirst;
    @BindView(R.id.fcv_second_second)
    FlipClockView fcvSecondSecond;

    /**
     * Highest value each digit view may show, passed to setMaxDigit. For example, 23 and 59 give
     * tens limits of 2 and 5. Only the three ones-digit limits are also compared in
     * updateClockHands, where reaching 9 makes the matching tens view flip as well.
     */
    private int maxDigitHourFirst = 2;
    private int maxDigitHourSecond = 9;
    private int maxDigitMinuteFirst = 5;
    private int maxDigitMinuteSecond = 9;
    private int maxDigitSecondFirst = 5;
    private int maxDigitSecondSecond = 9;

    /**
     * Gives all six digit views one background and text color, resets each to "0" at text size 100
     * and sets its max digit. A null background falls back to clock_bg and a color of 0 falls back
     * to clock_day_text. Because 0 is fully transparent black, a theme color of #00000000 is also
     * replaced by the default. Text size 100 is replaced whenever onObserverWidthChanged runs.
     */
    private void applyClockStyle(Drawable background, int fcvTextColor) {
        if (background == null) {
            background = getResources().getDrawable(R.drawable.clock_bg);
        }
        if (fcvTextColor == 0) {
            fcvTextColor = getResources().getColor(R.color.clock_day_text);
        }
        fcvHourFirst.setClockBackground(background);
        fcvHourFirst.setClockTime("0");
        fcvHourFirst.setClockTextColor(fcvTextColor);
        fcvHourFirst.setClockTextSize(100);
        fcvHourFirst.setMaxDigit(maxDigitHourFirst);

        fcvHourSecond.setClockBackground(background);
        fcvHourSecond.setClockTime("0");
        fcvHourSecond.setClockTextColor(fcvTextColor);
        fcvHourSecond.setClockTextSize(100);
        fcvHourSecond.setMaxDigit(maxDigitHourSecond);

        fcvMinuteFirst.setClockBackground(background);
        fcvMinuteFirst.setClockTime("0");
        fcvMinuteFirst.setClockTextColor(fcvTextColor);
        fcvMinuteFirst.setClockTextSize(100);
        fcvMinuteFirst.setMaxDigit(maxDigitMinuteFirst);

        fcvMinuteSecond.setClockBackground(background);
        fcvMinuteSecond.setClockTime("0");
        fcvMinuteSecond.setClockTextColor(fcvTextColor);
        fcvMinuteSecond.setClockTextSize(100);
        fcvMinuteSecond.setMaxDigit(maxDigitMinuteSecond);

        fcvSecondFirst.setClockBackground(background);
        fcvSecondFirst.setClockTime("0");
        fcvSecondFirst.setClockTextColor(fcvTextColor);
        fcvSecondFirst.setClockTextSize(100);
        fcvSecondFirst.setMaxDigit(maxDigitSecondFirst);

        fcvSecondSecond.setClockBackground(background);
        fcvSecondSecond.setClockTime("0");
        fcvSecondSecond.setClockTextColor(fcvTextColor);
        fcvSecondSecond.setClockTextSize(100);
        fcvSecondSecond.setMaxDigit(maxDigitSecondSecond);
    }

    @Override
    protected void initViews() {
        // Defaults for the case with no theme skin; the text color can still be replaced by the
        // theme's flip font color below.
        Drawable defaultBackground = getResources().getDrawable(R.drawable.clock_bg);
        int defaultTextColor = getResources().getColor(R.color.clock_day_text);

        ThemeModel model = ThemeManager.getInstance().getCurrentThemeSkin();
        if (model != null) {
            try {
                // Any exception from parsing the theme's color string is swallowed, so the
                // clock_day_text default stays in place.
                defaultTextColor = Color.parseColor(model.getFlipFontColor());
            } catch (Exception e) {
            }

            // A local theme names a mipmap resource, which ResourceUtil resolves to an id; styling
            // then happens at once, before super.initViews.
            if (model.isLocal()) {
                applyClockStyle(getResources().getDrawable(ResourceUtil.getMipmapResourceId(mContext, model.getFlipImage())), defaultTextColor);
            } else {
                // Copied into a local that is never reassigned, because the anonymous target
                // captures it and defaultTextColor itself is reassigned above.
                int finalDefaultTextColor = defaultTextColor;
                // For a remote theme, styling waits until the bitmap arrives; if it fails to
                // load, the default background is used instead.
                GlideUtils.loadUrlIntoTarget(mContext, model.getFlipImage(), new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // Styling is skipped when isReady() is false at delivery time; this
                        // callback can run long after initViews has returned.
                        if (isReady()) {
                            Drawable background = new BitmapDrawable(getResources(), resource);
                            applyClockStyle(background, finalDefaultTextColor);
                        }
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        if (isReady()) {
                            applyClockStyle(null, finalDefaultTextColor);
                        }
                    }
                });
            }
        }
        else {
            // No theme skin, so the plain defaults are applied before base setup.
            applyClockStyle(defaultBackground, defaultTextColor);
        }

        // Base setup runs after local or default styling, but it can run before a remote theme's
        // bitmap arrives, so remote styling may land later.
        super.initViews();
        
        // In portrait with immersion support, the top container is padded below the status bar
        // plus 5 dp. For example, a 24 px bar at density 2 gives 24 + 10 = 34 px.
        if (StatusBarUtils.isPortrait()) {
            if (StatusBarUtils.isImmersionSupported(getActivity())) {
                digitalTopContainer.setPadding(0, StatusBarUtil.getStatusBarHeight(getActivity()) + DensityUtils.dp2px(mContext, 5), 0, 0);
            }
        } else {
            // In landscape, view positions are only valid after layout, so the work is posted to
            // the hour view; the null checks cover views unbound before the runnable runs.
            fcvHourFirst.post(new Runnable() {
                @Override
                public void run() {
                    if (fcvHourFirst == null
                            || tvCurrentWeek == null
                            || fcvMinuteFirst == null
                            || currentDateContainer == null) {
                        return;
                    }

                    // The week text is moved to start at the hour tens view's x. The date
                    // container's margin is the gap from the week text's right edge to the minute
                    // tens view's x. For example, hour at 120, week text 80 wide and minute at 500
                    // give 500 - 120 - 80 = 300.
                    int[] pos = new int[2];
                    fcvHourFirst.getLocationInWindow(pos);
                    ViewGroup.MarginLayoutParams dateWeekParams = (ViewGroup.MarginLayoutParams) tvCurrentWeek.getLayoutParams();
                    dateWeekParams.leftMargin = pos[0];
                    tvCurrentWeek.setLayoutParams(dateWeekParams);
                    fcvMinuteFirst.getLocationInWindow(pos);
                    ViewGroup.MarginLayoutParams currentDateParams = (ViewGroup.MarginLayoutParams) currentDateContainer.getLayoutParams();
                    currentDateParams.leftMargin = pos[0] - dateWeekParams.leftMargin - tvCurrentWeek.getWidth();
                    currentDateContainer.setLayoutParams(currentDateParams);
                }
            });
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_flip_clock_multi;
    }

    /**
     * 显示尺寸发生变化
     */
    @Override
    protected void onObserverWidthChanged(int width) {
        // Does nothing until isReady() is true; the width argument is never used after this point.
        if (!isReady()) {
            return;
        }

        ViewGroup.LayoutParams hourFirstLayoutParams = fcvHourFirst.getLayoutParams();
        ViewGroup.LayoutParams hourSecondLayoutParams = fcvHourSecond.getLayoutParams();
        ViewGroup.LayoutParams minuteFirstLayoutParams = fcvMinuteFirst.getLayoutParams();
        ViewGroup.LayoutParams minuteSecondLayoutParams = fcvMinuteSecond.getLayoutParams();
        ViewGroup.LayoutParams secondFirstLayoutParams = fcvSecondFirst.getLayoutParams();
        ViewGroup.LayoutParams secondSecondLayoutParams = fcvSecondSecond.getLayoutParams();

        // 默认使用竖屏尺寸
        float textSize = 100;
        // Size depends only on orientation and the show-seconds setting. Portrait uses 100 x 149
        // dp at text 100. Landscape uses 89 x 130 dp at text 100 when seconds show, and 105 x 153
        // dp at text 130 when they don't.
        int fcvWidth = DensityUtils.dp2px(mContext, 100);
        int fcvHeight = DensityUtils.dp2px(mContext, 149);
        if (!StatusBarUtils.isPortrait()) {
            // 横屏时修改尺寸
            if (GlobalConfigManager.getInstance().showSecond()) {
                fcvWidth = DensityUtils.dp2px(mContext, 89);
                fcvHeight = DensityUtils.dp2px(mContext, 130);
                textSize = 100;
            } else {
                fcvWidth = DensityUtils.dp2px(mContext, 105);
                fcvHeight = DensityUtils.dp2px(mContext, 153);
                textSize = 130;
            }
        }

        // All six cells get the same size and text size, including the seconds pair while it is
        // hidden.
        hourFirstLayoutParams.width = fcvWidth;
        hourFirstLayoutParams.height = fcvHeight;
        fcvHourFirst.setLayoutParams(hourFirstLayoutParams);
        fcvHourFirst.setClockTextSize(textSize);

        hourSecondLayoutParams.width = fcvWidth;
        hourSecondLayoutParams.height = fcvHeight;
        fcvHourSecond.setLayoutParams(hourSecondLayoutParams);
        fcvHourSecond.setClockTextSize(textSize);

        minuteFirstLayoutParams.width = fcvWidth;
        minuteFirstLayoutParams.height = fcvHeight;
        fcvMinuteFirst.setLayoutParams(minuteFirstLayoutParams);
        fcvMinuteFirst.setClockTextSize(textSize);

        minuteSecondLayoutParams.width = fcvWidth;
        minuteSecondLayoutParams.height = fcvHeight;
        fcvMinuteSecond.setLayoutParams(minuteSecondLayoutParams);
        fcvMinuteSecond.setClockTextSize(textSize);

        secondFirstLayoutParams.width = fcvWidth;
        secondFirstLayoutParams.height = fcvHeight;
        fcvSecondFirst.setLayoutParams(secondFirstLayoutParams);
        fcvSecondFirst.setClockTextSize(textSize);

        secondSecondLayoutParams.width = fcvWidth;
        secondSecondLayoutParams.height = fcvHeight;
        fcvSecondSecond.setLayoutParams(secondSecondLayoutParams);
        fcvSecondSecond.setClockTextSize(textSize);
    }

    /**
     * The hour first passes through displayHour, and the digits shown follow its result. A value
     * under 10 gets a leading "0". Otherwise its two characters become digits through charAt(i) -
     * '0', so 14 yields "1" and "4". These else branches read exactly two characters, so values
     * there must be 10 to 99.
     */
    @Override
    protected void updateClockHands(int hour, int minute, int second) {
        hour = GlobalConfigManager.getInstance().displayHour(hour);

        // 小时
        if (hour < 10) {
            fcvHourFirst.setClockTime(String.valueOf(0));
            fcvHourSecond.setClockTime(String.valueOf(hour));

            // Hour views flip only at minute 59, second 59, and the tens view joins only when the
            // ones digit is 9. So 09:59:59 flips both views, while 08:59:59 flips only the ones
            // view.
            if (minute == 59 && second == 59) {
                if (hour == maxDigitHourSecond) {
                    fcvHourFirst.smoothFlip();
                }
                fcvHourSecond.smoothFlip();
            }
        } else {
            String hourStr = String.valueOf(hour);
            fcvHourFirst.setClockTime(String.valueOf(hourStr.charAt(0) - '0'));
            fcvHourSecond.setClockTime(String.valueOf(hourStr.charAt(1) - '0'));

            if (minute == 59 && second == 59) {
                if (hourStr.charAt(1) - '0' == maxDigitHourSecond) {
                    fcvHourFirst.smoothFlip();
                }
                fcvHourSecond.smoothFlip();
            }
        }

        // 分钟
        if (minute < 10) {
            fcvMinuteFirst.setClockTime(String.valueOf(0));
            fcvMinuteSecond.setClockTime(String.valueOf(minute));

            // Minute views flip only at second 59, and the tens view joins when the ones digit is
            // 9. So minute 9 or 19 flips both views, while minute 5 flips only the ones view.
            if (second == 59) {
                if (minute == maxDigitMinuteSecond) {
                    fcvMinuteFirst.smoothFlip();
                }
                fcvMinuteSecond.smoothFlip();
            }
        } else {
            String minuteStr = String.valueOf(minute);
            fcvMinuteFirst.setClockTime(String.valueOf(minuteStr.charAt(0) - '0'));
            fcvMinuteSecond.setClockTime(String.valueOf(minuteStr.charAt(1) - '0'));

            if (second == 59) {
                if (minuteStr.charAt(1) - '0' == maxDigitMinuteSecond) {
                    fcvMinuteFirst.smoothFlip();
                }
                fcvMinuteSecond.smoothFlip();
            }
        }

        // 秒
        if (GlobalConfigManager.getInstance().showSecond()) {
            // Visibility is changed only when it differs from the config, so repeated ticks with
            // the same setting touch nothing.
            if (secondContainer.getVisibility() == View.GONE) {
                secondContainer.setVisibility(View.VISIBLE);
            }

            if (second < 10) {
                fcvSecondFirst.setClockTime(String.valueOf(0));
                fcvSecondSecond.setClockTime(String.valueOf(second));

                // While seconds show, the ones view flips on every call, and the tens view also
                // flips when the ones digit is 9, as at second 9, 19 or 29.
                if (second == maxDigitSecondSecond) {
                    fcvSecondFirst.smoothFlip();
                }
                fcvSecondSecond.smoothFlip();
            } else {
                String secondStr = String.valueOf(second);
                fcvSecondFirst.setClockTime(String.valueOf(secondStr.charAt(0) - '0'));
                fcvSecondSecond.setClockTime(String.valueOf(secondStr.charAt(1) - '0'));

                if (secondStr.charAt(1) - '0' == maxDigitSecondSecond) {
                    fcvSecondFirst.smoothFlip();
                }
                fcvSecondSecond.smoothFlip();
            }
        } else {
            if (secondContainer.getVisibility() == View.VISIBLE) {
                secondContainer.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
    }

    @Override
    protected void configureGradientText() {
        super.configureGradientText();
        // After the base gradient setup, ColorfulUtil configures every digit view, including the
        // seconds pair whether it is shown or not.
        ColorfulUtil.flipClockTextViewConfig(mContext, fcvHourFirst);
        ColorfulUtil.flipClockTextViewConfig(mContext, fcvHourSecond);
        ColorfulUtil.flipClockTextViewConfig(mContext, fcvMinuteFirst);
        ColorfulUtil.flipClockTextViewConfig(mContext, fcvMinuteSecond);
        ColorfulUtil.flipClockTextViewConfig(mContext, fcvSecondFirst);
        ColorfulUtil.flipClockTextViewConfig(mContext, fcvSecondSecond);
    }
}
