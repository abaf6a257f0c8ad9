/*
 * Supplies the host view that GuideStepSecond positions its hint against.
 */
package com.calvofen.lockscreenclock.view.guide;

import android.view.View;

public interface IViewProvider {

    View getRewardTaskView();

}
