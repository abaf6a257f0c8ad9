/*
 * Fills the digital clock widget: date and weekday from the current calendar, an optional weather
 * icon and temperature, the time as HH:MM over a constant background text, and a signature line.
 * It plugs into the base provider through updateViews, which runs each time a widget is rebuilt,
 * and supplies its layout and the root view that opens the app on tap. Weather shows only when the
 * stored model has a realtime part with both a weather id and a temperature; otherwise both
 * weather views are hidden.
 */
package com.calvofen.lockscreenclock.appwidget;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.cybemex.android.host.util.ResourceUtil;
import com.calvofen.lockscreenclock.R;
import com.calvofen.lockscreenclock.clock.data.ClockDisplay;
import com.calvofen.lockscreenclock.manager.GlobalConfigManager;
import com.calvofen.lockscreenclock.model.SignatureModel;
import com.calvofen.lockscreenclock.model.WeatherModel;
import com.obtara.android.framework.util.GlideUtils;
import com.obtara.android.framework.util.TimeUtils;

import java.util.Calendar;
import java.util.Locale;

public class AppWidgetDigitalClockProvider extends AbsAppWidgetProvider {


    @Override
    protected void updateViews(Context context, RemoteViews views) {
        if (context == null || views == null) {
            return;
        }
        // yyyy-MM-dd gives a zero-padded year-month-day; EEEE gives the full weekday name in the
        // default locale.
        views.setTextViewText(R.id.tv_date, TimeUtils.formatCalendar(Calendar.getInstance(), "yyyy-MM-dd"));
        views.setTextViewText(R.id.tv_week, TimeUtils.formatCalendar(Calendar.getInstance(), "EEEE"));

        WeatherModel weatherModel = GlobalConfigManager.getInstance().getWeatherModel();
        if (weatherModel == null
                || weatherModel.getRealtime() == null
                || TextUtils.isEmpty(weatherModel.getRealtime().getWid())
                || TextUtils.isEmpty(weatherModel.getRealtime().getTemperature())) {

            views.setViewVisibility(R.id.iv_weather, View.GONE);
            views.setViewVisibility(R.id.tv_weather, View.GONE);
        } else {
            views.setViewVisibility(R.id.iv_weather, View.VISIBLE);
            views.setViewVisibility(R.id.tv_weather, View.VISIBLE);

            // The icon name is built from the weather id: an id "01" would look up the mipmap
            // "ic_01".
            String weatherResourceName = "ic" + "_" + weatherModel.getRealtime().getWid();
            int resourceId = ResourceUtil.getMipmapResourceId(context, weatherResourceName);
            // The icon is set directly so it is part of the views pushed by updateAppWidget.
            views.setImageViewResource(R.id.iv_weather, resourceId);
            // color_background serves as both placeholder and error image for this load.
            GlideUtils.loadResourceIntoTarget(context, resourceId,
                    GlideUtils.options(R.mipmap.color_background, R.mipmap.color_background),
                    new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    if (resource != null && !resource.isRecycled() && views != null){
                        views.setImageViewBitmap(R.id.iv_weather, resource);
                    }
                }
            });
            // The temperature string is inserted into the weather format resource.
            views.setTextViewText(R.id.tv_weather, context.getString(R.string.weather, weatherModel.getRealtime().getTemperature()));
        }


        // Constant text for the background time view; unlike tv_time it never changes with the
        // clock.
        views.setTextViewText(R.id.tv_time_background, new SpannableString("88:88"));
        // The time is read from the saved clock settings, not from the calendar used for the date.
        updateTime(ClockDisplay.loadFromSettings(), views);

        SignatureModel signatureModel = GlobalConfigManager.getInstance().getCurrentSignature();
        // Without a current signature, a fixed default prompt text is shown.
        views.setTextViewText(R.id.tv_signature, signatureModel != null ? signatureModel.getName()
                : "+可自定义设置签名；已设置后可根据设置签名变化");
    }

    protected void updateTime(ClockDisplay clockDisplay, RemoteViews views) {
        // Digits are joined as tens * 10 + ones: hour digits 1 and 9 give 19.
        int currentHour = clockDisplay.getHourTens() * 10 + clockDisplay.getHourOnes();
        int currentMinute = clockDisplay.getMinuteTens() * 10 + clockDisplay.getMinuteOnes();

        // The hour goes through displayHour before formatting; %02d then pads both parts, so hour
        // 7 and minute 5 become "07:05".
        currentHour = GlobalConfigManager.getInstance().displayHour(currentHour);

        views.setTextViewText(R.id.tv_time, String.format(Locale.getDefault(), "%02d", currentHour)
                + ":" + String.format(Locale.getDefault(), "%02d", currentMinute));
    }

    @Override
    protected int getClickViewId(Context context) {
        return R.id.rl_root;
    }

    @Override
    protected int getLayoutResId(Context context) {
        return R.layout.widget_digital_clock;
    }
}
