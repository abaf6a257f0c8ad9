/*
 * Shows the time as text in one gradient text view, with an optional faint backdrop of 8 digits
 * behind it, and sizes that text from the width reported for the observer view. Layout choice,
 * text sizes, the seconds suffix and the backdrop all branch on GlobalConfigManager's show-second,
 * italic and shadow settings. initViews registers both time views in the base class's gradient
 * list before the base setup runs, refreshTime redraws the backdrop before the base refresh, and
 * updateClockHands writes hour and minute, with the seconds at half size.
 */
package com.calvofen.lockscreenclock.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;

import butterknife.BindView;

import com.cybemex.android.gradientcolor.view.GradientColorTextView;
import com.calvofen.lockscreenclock.R;
import com.calvofen.lockscreenclock.manager.GlobalConfigManager;
import com.calvofen.lockscreenclock.utils.ColorfulUtil;
import com.calvofen.lockscreenclock.utils.LocationUtil;
import com.obtara.android.framework.util.DensityUtils;
import com.obtara.android.framework.util.StatusBarUtils;

import java.util.Locale;

public class DigitalClockFragment extends BaseClockFragment {
    @BindView(R.id.tvHourAndMinuteBg)
    GradientColorTextView tvHourAndMinuteBg;
    @BindView(R.id.tvHourAndMinuteTime)
    GradientColorTextView tvHourAndMinuteTime;

    @Override
    protected int getLayoutId() {
        // One layout has a seconds area and one does not; the choice follows the show-second
        // setting at the moment this is called.
        return GlobalConfigManager.getInstance().showSecond() ? R.layout.fragment_clock_digital : R.layout.fragment_clock_digital_no_second;
    }

    public static DigitalClockFragment newInstance(boolean fromKeyGuard) {
        DigitalClockFragment fragment = new DigitalClockFragment();
        Bundle args = new Bundle();
        // Arguments survive fragment re-creation, unlike constructor parameters, so the keyguard
        // flag goes into the Bundle under "from".
        args.putBoolean("from", fromKeyGuard);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViews(Bundle args) {
        super.initViews(args);
    }

    @Override
    protected void initViews() {
        // Added before super.initViews() so both views are already in the shared gradientTextViews
        // list when the base setup runs.
        this.gradientTextViews.add(this.tvHourAndMinuteBg);
        this.gradientTextViews.add(this.tvHourAndMinuteTime);
        super.initViews();
    }

    @Override
    protected void configureGradientText() {
        super.configureGradientText();
        ColorfulUtil.gradientAnimatorTextViewConfig(this.tvHourAndMinuteBg, this.mContext);
        ColorfulUtil.gradientAnimatorTextViewConfig(this.tvHourAndMinuteTime, this.mContext);
        ColorfulUtil.gradientAnimatorTextViewConfig(this.tvTimeUnit, this.mContext);
    }

    @Override
    protected void onObserverWidthChanged(int width) {
        if (getContext() == null) {
            return;
        }
        // The divisor turns the width in dp into a text size in sp: for example, 1080 px at
        // density 3 gives 360 dp, which with seconds and an upright face becomes 360 / 3.1 ≈ 116
        // sp. Italic divisors are slightly smaller and give slightly larger text, they also differ
        // by orientation, and without seconds every divisor is smaller, so the shorter string gets
        // larger digits.
        float widthDp = DensityUtils.px2dp(getContext(), width);
        float fontSize = widthDp;
        if (GlobalConfigManager.getInstance().showSecond()) {
            if (GlobalConfigManager.getInstance().isItalicTypeface()) {
                fontSize /= StatusBarUtils.isPortrait() ? 2.99f : 2.97f;
            } else {
                fontSize /= 3.1f;
            }
        } else if (GlobalConfigManager.getInstance().isItalicTypeface()) {
            fontSize /= StatusBarUtils.isPortrait() ? 2.51f : 2.48f;
        } else {
            fontSize /= 2.6f;
        }
        // Unit 2 is TypedValue.COMPLEX_UNIT_SP; the backdrop gets the same size so its digits line
        // up with the time digits.
        this.tvHourAndMinuteTime.setTextSize(2, fontSize);
        this.tvHourAndMinuteBg.setTextSize(2, fontSize);
        // When isZh is false, the unit view keeps its typeface and gets 18 sp, or width / 20 with
        // seconds (18 sp at 360 dp); otherwise it also gets an italic or default typeface and
        // width / 29 with seconds (about 12.4 sp at 360 dp).
        if (!LocationUtil.isZh(getContext())) {
            float fontSize2 = 18.0f;
            if (GlobalConfigManager.getInstance().showSecond()) {
                fontSize2 = widthDp / 20.0f;
            }
            this.tvTimeUnit.setTextSize(2, fontSize2);
            return;
        }
        Typeface typeface = Typeface.DEFAULT;
        if (GlobalConfigManager.getInstance().isItalicTypeface()) {
            // Style 2 is Typeface.ITALIC, used to match the italic clock face.
            typeface = Typeface.defaultFromStyle(2);
        }
        this.tvTimeUnit.setTypeface(typeface);
        float fontSize3 = 18.0f;
        if (GlobalConfigManager.getInstance().showSecond()) {
            fontSize3 = widthDp / 29.0f;
        }
        this.tvTimeUnit.setTextSize(2, fontSize3);
    }

    @Override
    protected void refreshTime() {
        RelativeSizeSpan span = new RelativeSizeSpan(0.5f);
        // A zero radius removes any shadow layer from the time view; the shadow setting is shown
        // only through the backdrop view below.
        this.tvHourAndMinuteTime.setShadowLayer(0.0f, 0.0f, 0.0f, GlobalConfigManager.getInstance().getSkinColor());
        if (GlobalConfigManager.getInstance().hasShadow()) {
            String text = "88:88:88";
            SpannableString result = new SpannableString(text);
            // Flag 18 is Spanned.SPAN_INCLUSIVE_INCLUSIVE; the span halves the last three
            // characters, ":88", to match the live seconds. Without seconds the string is rebuilt
            // as "88:88" with no span.
            result.setSpan(span, result.length() - 3, result.length(), 18);
            if (!GlobalConfigManager.getInstance().showSecond()) {
                text = "88:88";
                result = new SpannableString(text);
            }
            this.tvHourAndMinuteBg.setText(result);
            // At 5% alpha the 8 digits show as a faint mask behind the real time; visibility 0 is
            // VISIBLE and 8 is GONE.
            this.tvHourAndMinuteBg.setAlpha(0.05f);
            this.tvHourAndMinuteBg.setVisibility(0);
        } else {
            this.tvHourAndMinuteBg.setVisibility(8);
        }
        super.refreshTime();
    }


    @Override
    protected void updateClockHands(int hour, int minute, int second) {
        // With isPreview forced to true, both separators below always come out as ":" rather than
        // a space.
        this.isPreview = true;
        int showHour = GlobalConfigManager.getInstance().displayHour(hour);
        // The hour passes through displayHour, then hour and minute are zero padded: 9:05:07 gives
        // "09:05", and with seconds on, "09:05:07" with ":07" at half size.
        String time = String.format(Locale.getDefault(), "%02d", Integer.valueOf(showHour)) + (GlobalConfigManager.getInstance().showSecond() || this.isPreview ? ":" : " ") + String.format(Locale.getDefault(), "%02d", Integer.valueOf(minute));
        if (TextUtils.isEmpty(time)) {
            return;
        }
        if (GlobalConfigManager.getInstance().showSecond()) {
            String time2 = time + (this.isPreview ? ":" : " ") + String.format(Locale.getDefault(), "%02d", Integer.valueOf(second));
            SpannableString result = new SpannableString(time2);
            result.setSpan(new RelativeSizeSpan(0.5f), result.length() - 3, result.length(), 18);
            this.tvHourAndMinuteTime.setText(result);
            return;
        }
        this.tvHourAndMinuteTime.setText(time);
    }
}
