/*
 * Builds everything in the constructor: a vertical card with a white 关闭 text aligned to the end,
 * above a grey rounded placeholder. The card is widthDp wide and the placeholder is 16:9. The
 * close text calls closeAd, which goes to the controller. Attaching to a window logs the ad as
 * shown, and release logs it as closed.
 */
package com.calvofen.lockscreenclock.ad;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obtara.android.framework.util.DensityUtils;

import common.logging.core.AppLogger;

/**
 * 信息流广告位（广告 SDK 不在本工程内）：显示一块空白占位广告和关闭按钮，展示与关闭记入日志。
 */
public class NewsFeedAdView extends AbstractAdView {

    private final String mAdKey;

    public NewsFeedAdView(Activity activity, String adKey) {
        // The public constructor uses a default width of 300 dp.
        this(activity, adKey, 300);
    }

    NewsFeedAdView(Activity activity, String adKey, int widthDp) {
        super(activity);
        this.mAdKey = adKey;
        // widthDp is converted to pixels once and sizes both the card and the placeholder.
        int width = DensityUtils.dp2px(activity, widthDp);

        LinearLayout card = new LinearLayout(activity);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setGravity(Gravity.CENTER_HORIZONTAL);

        TextView close = new TextView(activity);
        close.setText("关闭");
        close.setTextColor(Color.WHITE);
        close.setTextSize(14);
        close.setPadding(0, 0, 0, DensityUtils.dp2px(activity, 8));
        // Goes through the controller, so after release tapping close does nothing.
        close.setOnClickListener(v -> closeAd());
        LinearLayout.LayoutParams closeParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        closeParams.gravity = Gravity.END;
        card.addView(close, closeParams);

        TextView placeholder = new TextView(activity);
        placeholder.setText("广告");
        placeholder.setTextColor(Color.DKGRAY);
        placeholder.setGravity(Gravity.CENTER);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xFFEEEEEE);
        bg.setCornerRadius(DensityUtils.dp2px(activity, 8));
        placeholder.setBackground(bg);
        // The height is 9/16 of the width with integer division; for example, width 600 px gives
        // 600*9/16 = 337 px (337.5 truncated).
        card.addView(placeholder, new LinearLayout.LayoutParams(width, width * 9 / 16));

        // The card is centred in this FrameLayout, which may be larger than the card.
        addView(card, new FrameLayout.LayoutParams(width, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Logged on each attach, so an ad attached again is logged again.
        AppLogger.tag("NewsFeedAdView").info("ad shown: " + mAdKey);
    }

    @Override
    public void release() {
        super.release();
        // Logged after super.release has cleared the controller.
        AppLogger.tag("NewsFeedAdView").info("ad closed: " + mAdKey);
    }
}
