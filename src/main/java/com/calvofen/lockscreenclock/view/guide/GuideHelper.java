/*
 * Builds a NewUserGuide over an activity's decor view for the given step keys, and shows it unless
 * every key is already recorded as shown. No guide is built when ActivityStateHelper rejects the
 * activity or when the decor view is not a ViewGroup.
 */
package com.calvofen.lockscreenclock.view.guide;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.obtara.android.framework.util.ActivityStateHelper;

import java.util.Arrays;

public class GuideHelper {

    private static final String TAG = "GuideHelper";

    /**
     * 创建新手引导类
     */
    private static NewUserGuide createNewUserGuide(Activity activity, String... viewKey) {
        if (!ActivityStateHelper.isContextValid(activity)) {
            return null;
        }

        View rootView = activity.getWindow().getDecorView();
        if (rootView == null || !(rootView instanceof ViewGroup)) {
            return null;
        }

        // The keys become the step list exactly as given. A call with no keys therefore gives an
        // empty list, which counts as complete and shows nothing.
        return new NewUserGuide((ViewGroup) rootView, Arrays.asList(viewKey));
    }

    public static void handleNewGuide(final Activity activity, final String... viewKey) {
        handleNewGuide(activity, null, viewKey);
    }

    /**
     * 统一处理新手引导：未全部展示过时显示引导
     */
    public static void handleNewGuide(final Activity activity,
                                      final IGuideCallback guideCallback, final String... viewKey) {
        NewUserGuide guide = createNewUserGuide(activity, viewKey);
        if (guide == null) {
            return;
        }
        if (guide.hasCompleteShowGuide()) {
            return;
        }
        guide.removeViewsWithNoCallback();
        guide.setGuideCallback(guideCallback);
        guide.showGuide();

    }

}
