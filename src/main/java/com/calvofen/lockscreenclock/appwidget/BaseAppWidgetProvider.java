package com.calvofen.lockscreenclock.appwidget;

import android.appwidget.AppWidgetProvider;

/**
 * Root of the app's widget providers; tag is the log tag, the concrete provider's simple name.
 */
public class BaseAppWidgetProvider extends AppWidgetProvider {

    protected String tag = getClass().getSimpleName();
}
