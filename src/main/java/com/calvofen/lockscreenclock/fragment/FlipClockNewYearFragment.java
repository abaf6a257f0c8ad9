/*
 * Shows a flip clock whose six digit views, for hours, minutes and seconds, all use the
 * clock_bg_new_year background, the clock_day_text color and text size 60, with no theme lookup.
 * initViews styles the views first, then lets the base class finish setup, then adjusts the top
 * padding or the date row for the orientation. updateClockHands splits each time field into digits
 * and starts flips at roll-over ticks. It shows the seconds pair only when the global config says
 * so. Width changes are ignored, so cell sizes come from the layout.
 */
package com.calvofen.lockscreenclock.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.calvofen.lockscreenclock.R;
import com.calvofen.lockscreenclock.manager.GlobalConfigManager;
import com.calvofen.lockscreenclock.utils.ColorfulUtil;
import com.calvofen.lockscreenclock.view.FlipClockView;
import com.obtara.android.framework.util.DensityUtils;
import com.obtara.android.framework.util.StatusBarUtil;
import com.obtara.android.framework.util.StatusBarUtils;

/**
 * description: 包含秒的翻页表
 */
public class FlipClockNewYearFragment extends BaseClockFragment {


    /**
     * Builds the fragment and stores the alarm-clock flag in its arguments under the key "from";
     * nothing in this class reads it back.
     */
    public static FlipClockNewYearFragment newInstance(boolean fromAlarmClock) {
        FlipClockNewYearFragment fragment = new FlipClockNewYearFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("from", fromAlarmClock);
        fragment.setArguments(bundle);
        return fragment;
    }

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
    @BindView(R.id.container_flip_second)
    View secondContainer;
    @BindView(R.id.fcv_second_first)
    FlipClockView fcvSecondFirst;
    @BindView(R.id.fcv_second_second)
    FlipClockView fcvSecondSecond;

    /**
     * Limits passed to setMaxDigit, for example 2 and 5 as the tens digits of 23 and 59. Only the
     * ones-digit limits are compared in updateClockHands to decide when a tens view flips.
     */
    private int maxDigitHourFirst = 2;
    private int maxDigitHourSecond = 9;
    private int maxDigitMinuteFirst = 5;
    private int maxDigitMinuteSecond = 9;
    private int maxDigitSecondFirst = 5;
    private int maxDigitSecondSecond = 9;

    @Override
    protected void initViews() {
        // Each view gets its own drawable instance from resources. Styling runs before
        // super.initViews, and text size 60 stays in force because onObserverWidthChanged does
        // nothing here.
        fcvHourFirst.setClockBackground(getResources().getDrawable(R.drawable.clock_bg_new_year));
        fcvHourFirst.setClockTime("0");
        fcvHourFirst.setClockTextColor(getResources().getColor(R.color.clock_day_text));
        fcvHourFirst.setClockTextSize(60);
        fcvHourFirst.setMaxDigit(maxDigitHourFirst);

        fcvHourSecond.setClockBackground(getResources().getDrawable(R.drawable.clock_bg_new_year));
        fcvHourSecond.setClockTime("0");
        fcvHourSecond.setClockTextColor(getResources().getColor(R.color.clock_day_text));
        fcvHourSecond.setClockTextSize(60);
        fcvHourSecond.setMaxDigit(maxDigitHourSecond);

        fcvMinuteFirst.setClockBackground(getResources().getDrawable(R.drawable.clock_bg_new_year));
        fcvMinuteFirst.setClockTime("0");
        fcvMinuteFirst.setClockTextColor(getResources().getColor(R.color.clock_day_text));
        fcvMinuteFirst.setClockTextSize(60);
        fcvMinuteFirst.setMaxDigit(maxDigitMinuteFirst);

        fcvMinuteSecond.setClockBackground(getResources().getDrawable(R.drawable.clock_bg_new_year));
        fcvMinuteSecond.setClockTime("0");
        fcvMinuteSecond.setClockTextColor(getResources().getColor(R.color.clock_day_text));
        fcvMinuteSecond.setClockTextSize(60);
        fcvMinuteSecond.setMaxDigit(maxDigitMinuteSecond);

        fcvSecondFirst.setClockBackground(getResources().getDrawable(R.drawable.clock_bg_new_year));
        fcvSecondFirst.setClockTime("0");
        fcvSecondFirst.setClockTextColor(getResources().getColor(R.color.clock_day_text));
        fcvSecondFirst.setClockTextSize(60);
        fcvSecondFirst.setMaxDigit(maxDigitSecondFirst);

        fcvSecondSecond.setClockBackground(getResources().getDrawable(R.drawable.clock_bg_new_year));
        fcvSecondSecond.setClockTime("0");
        fcvSecondSecond.setClockTextColor(getResources().getColor(R.color.clock_day_text));
        fcvSecondSecond.setClockTextSize(60);
        fcvSecondSecond.setMaxDigit(maxDigitSecondSecond);

        super.initViews();
        
        // In portrait with immersion support, the top container is padded down by the status bar
        // height plus 5 dp.
        if (StatusBarUtils.isPortrait()) {
            if (StatusBarUtils.isImmersionSupported(getActivity())) {
                digitalTopContainer.setPadding(0, StatusBarUtil.getStatusBarHeight(getActivity()) + DensityUtils.dp2px(mContext, 5), 0, 0);
            }
        } else {
            // In landscape, the positions are read after layout. The week text then starts at the
            // hour tens view's x, and the date container's margin spans from the week text's right
            // edge to the minute tens view's x.
            fcvHourFirst.post(new Runnable() {
                @Override
                public void run() {
                    if (fcvHourFirst == null
                            || tvCurrentWeek == null
                            || fcvMinuteFirst == null
                            || currentDateContainer == null) {
                        return;
                    }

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
        return R.layout.fragment_flip_clock_new_year;
    }

    /**
     * Empty body, so resizing neither changes cell sizes nor replaces the text size of 60.
     */
    @Override
    protected void onObserverWidthChanged(int width) {

    }

    /**
     * The hour first goes through displayHour. Each field under 10 gets a leading "0". Otherwise
     * its two characters become digits, so 37 yields "3" and "7". Flips follow the roll-over
     * rules: hours at minute 59 and second 59, minutes at second 59, and seconds on every call. In
     * each case the tens view also flips when the ones digit is 9.
     */
    @Override
    protected void updateClockHands(int hour, int minute, int second) {
        hour = GlobalConfigManager.getInstance().displayHour(hour);

        // 小时
        if (hour < 10) {
            fcvHourFirst.setClockTime(String.valueOf(0));
            fcvHourSecond.setClockTime(String.valueOf(hour));

            // At 19:59:59 both hour views flip; at 13:59:59 only the ones view does.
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

            // At second 59, minute 29 flips both minute views, while minute 24 flips only the ones
            // view.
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
            // The container's visibility changes only when it differs from the show-seconds
            // setting.
            if (secondContainer.getVisibility() == View.GONE) {
                secondContainer.setVisibility(View.VISIBLE);
            }

            if (second < 10) {
                fcvSecondFirst.setClockTime(String.valueOf(0));
                fcvSecondSecond.setClockTime(String.valueOf(second));

                // While seconds show, the ones view flips on every tick, and the tens view joins
                // at seconds ending in 9.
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
        // After the base gradient setup, ColorfulUtil configures each of the six digit views,
        // including the seconds pair even while hidden.
        super.configureGradientText();
        ColorfulUtil.flipClockTextViewConfig(mContext, fcvHourFirst);
        ColorfulUtil.flipClockTextViewConfig(mContext, fcvHourSecond);
        ColorfulUtil.flipClockTextViewConfig(mContext, fcvMinuteFirst);
        ColorfulUtil.flipClockTextViewConfig(mContext, fcvMinuteSecond);
        ColorfulUtil.flipClockTextViewConfig(mContext, fcvSecondFirst);
        ColorfulUtil.flipClockTextViewConfig(mContext, fcvSecondSecond);
    }

}
