/*
 * Connects a BaseClockFragment to the views of its inflated layout by looking each one up by id in
 * the source view and storing it in the fragment's fields, and routes clicks on the Lottie task
 * view to onLavTaskClick. The constructor does every lookup at once, so the layout must hold every
 * required id when binding happens, and unbind clears the fields and the click listener again.
 * Subclass bindings call this constructor first and this unbind last, so the shared fields are
 * filled before their own fields and cleared after them.
 */
package com.calvofen.lockscreenclock.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.cybemex.android.gradientcolor.view.GradientColorImageView;
import com.cybemex.android.gradientcolor.view.GradientColorTextView;
import com.calvofen.lockscreenclock.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Implements Unbinder so the owner can drop every view reference through a single unbind call,
 * which may be made only once.
 */
public class BaseClockFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound; unbind sets it to null, and that null is what marks the binding as
     * already cleared.
     */
    private BaseClockFragment target;
    /**
     * Kept apart from target.lavTask so unbind can still detach the click listener after the
     * fragment's own field has been nulled.
     */
    private View lavTaskView;

    /**
     * Must run on the UI thread; each required lookup throws when its id is missing from source or
     * the view has another class, and the message names the field.
     */
    @UiThread
    public BaseClockFragment_ViewBinding(final BaseClockFragment target, View source) {
        this.target = target;
        target.clockFragmentContainer = Utils.findRequiredView(source, R.id.clockFragmentContainer, "field 'clockFragmentContainer'");
        target.digitalTopContainer = Utils.findRequiredView(source, R.id.digitalTopContainer, "field 'digitalTopContainer'");
        target.currentDateContainer = Utils.findRequiredViewAsType(source, R.id.currentDateContainer, "field 'currentDateContainer'", LinearLayout.class);
        target.ivCurrentDate = Utils.findRequiredViewAsType(source, R.id.ivCurrentDate, "field 'ivCurrentDate'", GradientColorImageView.class);
        target.tvCurrentDate = Utils.findRequiredViewAsType(source, R.id.tvCurrentDate, "field 'tvCurrentDate'", GradientColorTextView.class);
        target.weatherContainer = Utils.findRequiredViewAsType(source, R.id.weatherContainer, "field 'weatherContainer'", LinearLayout.class);
        target.ivWeather = Utils.findRequiredViewAsType(source, R.id.ivWeather, "field 'ivWeather'", GradientColorImageView.class);
        target.tvWeatherTemperature = Utils.findRequiredViewAsType(source, R.id.tvWeatherTemperature, "field 'tvWeatherTemperature'", GradientColorTextView.class);
        target.powerContainer = Utils.findRequiredView(source, R.id.powerContainer, "field 'powerContainer'");
        target.ivPowerIcon = Utils.findRequiredViewAsType(source, R.id.ivPowerIcon, "field 'ivPowerIcon'", GradientColorImageView.class);
        target.tvPowerText = Utils.findRequiredViewAsType(source, R.id.tvPowerText, "field 'tvPowerText'", GradientColorTextView.class);
        target.tvCurrentWeek = Utils.findRequiredViewAsType(source, R.id.tvCurrentWeek, "field 'tvCurrentWeek'", GradientColorTextView.class);
        // Optional lookups leave the field null when the layout lacks the id, so layouts without
        // these views still bind; code that uses these fields must allow for null.
        target.llCountdownDayContainer = Utils.findOptionalViewAsType(source, R.id.llCountdownDayContainer, "field 'llCountdownDayContainer'", LinearLayout.class);
        target.tvCountdownDayPrefix = Utils.findOptionalViewAsType(source, R.id.tvCountdownDayPrefix, "field 'tvCountdownDayPrefix'", TextView.class);
        target.tvCountdownDays = Utils.findOptionalViewAsType(source, R.id.tvCountdownDays, "field 'tvCountdownDays'", TextView.class);
        target.tvDay = Utils.findOptionalViewAsType(source, R.id.tvDay, "field 'tvDay'", TextView.class);
        // A plain findViewById, which, like the optional lookups, yields null instead of throwing
        // when the id is absent.
        target.recommendVideoContainer = source.findViewById(R.id.recommendVideoContainer);
        target.tvRecommendVideoName = Utils.findOptionalViewAsType(source, R.id.tvRecommendVideoName, "field 'tvRecommendVideoName'", TextView.class);
        target.ivClose = Utils.findOptionalViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
        target.ivNoiseCd = Utils.findRequiredViewAsType(source, R.id.ivNoiseCd, "field 'ivNoiseCd'", ImageView.class);
        // Looked up once as a plain View so the same object serves both as the typed lavTask field
        // and as the click source.
        View view = Utils.findRequiredView(source, R.id.lavTask, "field 'lavTask' and method 'onLavTaskClick'");
        target.lavTask = Utils.castView(view, R.id.lavTask, "field 'lavTask'", LottieAnimationView.class);
        this.lavTaskView = view;
        // The debouncing listener ignores repeat clicks delivered before it re-enables itself on
        // the main thread, so a rapid double tap calls onLavTaskClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLavTaskClick();
            }
        });
        target.mObserverView = Utils.findRequiredViewAsType(source, R.id.observer, "field 'mObserverView'", ViewGroup.class);
        target.tvTimeUnit = Utils.findOptionalViewAsType(source, R.id.tvTimeUnit, "field 'tvTimeUnit'", GradientColorTextView.class);
        target.ivReminder = Utils.findOptionalViewAsType(source, R.id.ivReminder, "field 'ivReminder'", GradientColorImageView.class);
        target.signatureContainer = Utils.findOptionalViewAsType(source, R.id.signatureContainer, "field 'signatureContainer'", ViewGroup.class);
        target.tvSignature = Utils.findOptionalViewAsType(source, R.id.tvSignature, "field 'tvSignature'", TextView.class);
        target.digitalBottomContainer = Utils.findRequiredViewAsType(source, R.id.digitalBottomContainer, "field 'digitalBottomContainer'", ViewGroup.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    }

    /**
     * Clears every bound field so the fragment no longer holds the view tree; a second call throws
     * IllegalStateException.
     */
    @Override
    @CallSuper
    public void unbind() {
        BaseClockFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Target is cleared before the fields, so the binding counts as spent from this point on.
        this.target = null;
        target.clockFragmentContainer = null;
        target.digitalTopContainer = null;
        target.currentDateContainer = null;
        target.ivCurrentDate = null;
        target.tvCurrentDate = null;
        target.weatherContainer = null;
        target.ivWeather = null;
        target.tvWeatherTemperature = null;
        target.powerContainer = null;
        target.ivPowerIcon = null;
        target.tvPowerText = null;
        target.tvCurrentWeek = null;
        target.llCountdownDayContainer = null;
        target.tvCountdownDayPrefix = null;
        target.tvCountdownDays = null;
        target.tvDay = null;
        target.recommendVideoContainer = null;
        target.tvRecommendVideoName = null;
        target.ivClose = null;
        target.ivNoiseCd = null;
        target.lavTask = null;
        target.mObserverView = null;
        target.tvTimeUnit = null;
        target.ivReminder = null;
        target.signatureContainer = null;
        target.tvSignature = null;
        target.digitalBottomContainer = null;
        target.mTabLayout = null;
        // The anonymous listener holds the fragment, so removing it keeps the fragment from
        // staying reachable through the view.
        this.lavTaskView.setOnClickListener(null);
        this.lavTaskView = null;
    }
}
