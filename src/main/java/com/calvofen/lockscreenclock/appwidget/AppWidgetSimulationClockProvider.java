/*
 * Fills the RemoteViews of an analog-clock home-screen widget with today's date and weekday, a
 * small weather icon and temperature, a clock face, three hands turned to the time read from
 * ClockDisplay, and a signature line. updateViews writes the text parts directly and passes the
 * images to Glide, whose callbacks may write into the same RemoteViews after updateViews has
 * returned. The four image fields keep decoded bitmaps between updates on this provider instance,
 * so later updates reuse them instead of loading them again.
 */
package com.calvofen.lockscreenclock.appwidget;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.cybemex.android.host.util.BitmapUtil;
import com.cybemex.android.host.util.ResourceUtil;
import com.calvofen.lockscreenclock.R;
import com.calvofen.lockscreenclock.clock.data.ClockDisplay;
import com.calvofen.lockscreenclock.manager.GlobalConfigManager;
import com.calvofen.lockscreenclock.manager.ThemeManager;
import com.calvofen.lockscreenclock.model.SignatureModel;
import com.calvofen.lockscreenclock.model.ThemeModel;
import com.calvofen.lockscreenclock.model.WeatherModel;
import com.obtara.android.framework.util.GlideUtils;
import com.obtara.android.framework.util.TimeUtils;

import java.util.Calendar;

public class AppWidgetSimulationClockProvider extends AbsAppWidgetProvider {
    /**
     * Cached decoded images, each filled by the first successful Glide load and reused until it is
     * found null or recycled. The hands are kept upright and are turned anew on each update.
     */
    private Bitmap faceBitmap;
    private Bitmap hourHandBitmap;
    private Bitmap minuteHandBitmap;
    private Bitmap secondHandBitmap;

    @Override
    protected int getLayoutResId(Context context) {
        return R.layout.appwidget_simulation_clock;
    }

    @Override
    protected int getClickViewId(Context context) {
        return R.id.clock;
    }

    @Override
    protected void updateViews(final Context context, final RemoteViews remoteViews) {
        // Both are needed to write views; if either is null, nothing is changed.
        if (context == null || remoteViews == null) {
            return;
        }

        // Each line reads the current time separately: yyyy-MM-dd gives the numeric date, and EEEE
        // gives the full weekday name in the default locale.
        remoteViews.setTextViewText(R.id.tv_date_short, TimeUtils.formatCalendar(Calendar.getInstance(), "yyyy-MM-dd"));
        remoteViews.setTextViewText(R.id.tv_date_long, TimeUtils.formatCalendar(Calendar.getInstance(), "EEEE"));

        WeatherModel weatherModel = GlobalConfigManager.getInstance().getWeatherModel();
        // The weather row is shown only when a realtime entry exists with both a non-empty
        // condition id and a non-empty temperature. Otherwise the icon and text are hidden
        // together, so a half-filled row never appears.
        if (weatherModel == null || weatherModel.getRealtime() == null ||
            TextUtils.isEmpty(weatherModel.getRealtime().getWid()) || TextUtils.isEmpty(weatherModel.getRealtime().getTemperature())) {
            remoteViews.setViewVisibility(R.id.iv_small_weather, View.GONE);
            remoteViews.setViewVisibility(R.id.tv_small_weather, View.GONE);
        } else {
            remoteViews.setViewVisibility(R.id.iv_small_weather, View.VISIBLE);
            remoteViews.setViewVisibility(R.id.tv_small_weather, View.VISIBLE);

            // The icon is looked up by resource name, so a condition id of 7 selects the mipmap
            // named ic_7.
            String weatherIcon = "ic_" + weatherModel.getRealtime().getWid();
            // The same default mipmap serves as both placeholder and error image for the Glide
            // load.
            com.bumptech.glide.request.RequestOptions options = GlideUtils.options(R.mipmap.ic_default_culture_qq, R.mipmap.ic_default_culture_qq);
            // The icon is set directly so it is part of the views pushed by updateAppWidget. The
            // load may finish after this method returns. The callback then writes into the
            // same RemoteViews instance.
            remoteViews.setImageViewResource(R.id.iv_small_weather, ResourceUtil.getMipmapResourceId(context, weatherIcon));
            GlideUtils.loadResourceIntoTarget(context, ResourceUtil.getMipmapResourceId(context, weatherIcon), options,
                    new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                            // A bitmap delivered already recycled is skipped, which keeps the
                            // resource id set above.
                            if (bitmap != null && !bitmap.isRecycled() && remoteViews != null) {
                                remoteViews.setImageViewBitmap(R.id.iv_small_weather, bitmap);
                            }
                        }
                    });

            // The temperature string is inserted into the format_small_weather template.
            remoteViews.setTextViewText(R.id.tv_small_weather, context.getString(R.string.format_small_weather, weatherModel.getRealtime().getTemperature()));
        }

        ClockDisplay clockDisplay = ClockDisplay.loadFromSettings();
        // The hands follow the stored clock digits, not the Calendar used for the date lines.
        updateClockHands(context, clockDisplay, remoteViews);

        SignatureModel signatureModel = GlobalConfigManager.getInstance().getCurrentSignature();
        // Without a current signature, a fixed prompt text is shown in its place.
        remoteViews.setTextViewText(R.id.tv_signature, signatureModel != null ? signatureModel.getName() : "+可自定义设置签名；已设置后可根据设置签名变化");
    }

    /**
     * Reads the default simulation theme for the image names; with no theme it returns and leaves
     * the face and hands as they were. The angles are computed once here and captured by the Glide
     * callbacks, so a late load still shows the time of this call.
     */
    protected void updateClockHands(final Context context, ClockDisplay analogClockDisplay, final RemoteViews remoteViews) {
        ThemeModel theme = ThemeManager.getInstance().getWidgetSimulationThemeDefault();
        if (theme == null) {
            return;
        }
        // Digits are joined into numbers, so hour tens 1 and ones 4 give 14.
        int hour = analogClockDisplay.getHourTens() * 10 + analogClockDisplay.getHourOnes();
        int minute = analogClockDisplay.getMinuteTens() * 10 + analogClockDisplay.getMinuteOnes();
        int second = analogClockDisplay.getSecondTens() * 10 + analogClockDisplay.getSecondOnes();
        // the hour hand advances one 6-degree step every 12 minutes
        final float hourTurns = 30.0f * hour + minute / 12 * 6.0f;
        // Minute and second hands move 6 degrees per unit, so 35 minutes gives 210 degrees.
        final float minuteTurns = 6.0f * minute;
        final float secondTurns = 6.0f * second;
        // The face is loaded only when no usable cached copy exists, and it is set without
        // rotation.
        if (faceBitmap == null || faceBitmap.isRecycled()) {
            GlideUtils.loadBitmapIntoTarget(context, ResourceUtil.getMipmapResourceId(context, theme.getClockImage()),
                    new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                            if (bitmap != null && !bitmap.isRecycled()) {
                                // Caching here lets the next update take the else branch and skip
                                // the load.
                                faceBitmap = bitmap;
                                if (remoteViews != null) {
                                    remoteViews.setImageViewBitmap(R.id.iv_clock_face, bitmap);
                                }
                            }
                        }
                    });
        } else {
            if (remoteViews != null) {
                remoteViews.setImageViewBitmap(R.id.iv_clock_face, faceBitmap);
            }
        }

        if (hourHandBitmap == null || hourHandBitmap.isRecycled()) {
            GlideUtils.loadBitmapIntoTarget(context, ResourceUtil.getMipmapResourceId(context, theme.getClockHour()),
                    new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                            if (bitmap != null && !bitmap.isRecycled()) {
                                hourHandBitmap = bitmap;
                                if (remoteViews != null) {
                                    // The freshly loaded hand is turned by the angle captured from
                                    // this call, while the field keeps the upright bitmap.
                                    remoteViews.setImageViewBitmap(R.id.iv_clock_hour, BitmapUtil.rotateBitmap(bitmap, hourTurns));
                                }
                            }
                        }
                    });
        } else {
            if (remoteViews != null) {
                // Each update turns the upright cached hand starting from zero, so angles never
                // add up across updates.
                remoteViews.setImageViewBitmap(R.id.iv_clock_hour, BitmapUtil.rotateBitmap(hourHandBitmap, hourTurns));
            }
        }

        // Same load-or-reuse pattern as the hour hand, turned by the minute angle.
        if (minuteHandBitmap == null || minuteHandBitmap.isRecycled()) {
            GlideUtils.loadBitmapIntoTarget(context, ResourceUtil.getMipmapResourceId(context, theme.getClockMinute()),
                    new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                            if (bitmap != null && !bitmap.isRecycled()) {
                                minuteHandBitmap = bitmap;
                                if (remoteViews != null) {
                                    remoteViews.setImageViewBitmap(R.id.iv_clock_minute, BitmapUtil.rotateBitmap(bitmap, minuteTurns));
                                }
                            }
                        }
                    });
        } else {
            if (remoteViews != null) {
                remoteViews.setImageViewBitmap(R.id.iv_clock_minute, BitmapUtil.rotateBitmap(minuteHandBitmap, minuteTurns));
            }
        }

        // Same load-or-reuse pattern again, turned by the second angle.
        if (secondHandBitmap == null || secondHandBitmap.isRecycled()) {
            GlideUtils.loadBitmapIntoTarget(context, ResourceUtil.getMipmapResourceId(context, theme.getClockSecond()),
                    new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                            if (bitmap != null && !bitmap.isRecycled()) {
                                secondHandBitmap = bitmap;
                                if (remoteViews != null) {
                                    remoteViews.setImageViewBitmap(R.id.iv_clock_second, BitmapUtil.rotateBitmap(bitmap, secondTurns));
                                }
                            }
                        }
                    });
        } else {
            if (remoteViews != null) {
                remoteViews.setImageViewBitmap(R.id.iv_clock_second, BitmapUtil.rotateBitmap(secondHandBitmap, secondTurns));
            }
        }

    }
}
