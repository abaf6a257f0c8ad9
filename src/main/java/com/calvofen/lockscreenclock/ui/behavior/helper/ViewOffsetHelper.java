/*
 * Moves a view by pixel offsets relative to where it was last laid out. saveLayout records that
 * position, the setters store a new offset, and applyOffsets shifts the view by whatever
 * difference remains. Each setter returns true only when the offset actually changed.
 */
package com.calvofen.lockscreenclock.ui.behavior.helper;

import android.os.Build;
import android.view.View;
import android.view.ViewParent;

import androidx.core.view.ViewCompat;

public class ViewOffsetHelper {
    private final View view;
    private int layoutTop;
    private int layoutLeft;
    private int offsetTop;
    private int offsetLeft;

    public ViewOffsetHelper(View view) {
        this.view = view;
    }

    /**
     * Sets translationY one pixel off and back, leaving the value unchanged; below API 23 this
     * runs for the view and for a View parent.
     */
    private static void refreshTranslation(View view) {
        float translation = ViewCompat.getTranslationY(view);
        ViewCompat.setTranslationY(view, translation + 1.0F);
        ViewCompat.setTranslationY(view, translation);
    }

    private void applyOffsets() {
        // The move is the wanted offset minus the displacement already present, e.g. layoutTop
        // 100, current top 120 and offsetTop 50 give a move of 30, ending at 150.
        ViewCompat.offsetTopAndBottom(this.view, this.offsetTop - (this.view.getTop() - this.layoutTop));
        ViewCompat.offsetLeftAndRight(this.view, this.offsetLeft - (this.view.getLeft() - this.layoutLeft));
        if (Build.VERSION.SDK_INT < 23) {
            refreshTranslation(this.view);
            ViewParent parent = this.view.getParent();
            if (parent instanceof View) {
                refreshTranslation((View) parent);
            }

        }
    }

    public void saveLayout() {
        this.layoutTop = this.view.getTop();
        this.layoutLeft = this.view.getLeft();
        this.applyOffsets();
    }

    public boolean setLeftAndRightOffset(int i) {
        if (this.offsetLeft != i) {
            this.offsetLeft = i;
            this.applyOffsets();
            return true;
        } else {
            return false;
        }
    }

    public boolean setTopAndBottomOffset(int i) {
        if (this.offsetTop != i) {
            this.offsetTop = i;
            this.applyOffsets();
            return true;
        } else {
            return false;
        }
    }
}
