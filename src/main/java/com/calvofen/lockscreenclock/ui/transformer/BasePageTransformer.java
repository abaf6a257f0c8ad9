/*
 * Sends each ViewPager page to one of three subclass hooks by its offset from the centered page,
 * so subclasses only supply the effect for each range.
 */
package com.calvofen.lockscreenclock.ui.transformer;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public abstract class BasePageTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(@NonNull View view, float position) {
        // Offset 0 is the centered page and ±1 is one page away, so -0.3 goes to
        // transformLeftPage, 0.4 to transformRightPage and 1.5 to hidePage.
        if (position < -1) {
            hidePage(view, position);
        } else if (position <= 0) {
            transformLeftPage(view, position);
        } else if (position <= 1) {
            transformRightPage(view, position);
        } else {
            hidePage(view, position);
        }
    }

    protected abstract void hidePage(View view, float position);

    protected abstract void transformLeftPage(View view, float position);

    protected abstract void transformRightPage(View view, float position);
}
