/*
 * Lets the lucky panel turn one cell's highlight on or off.
 */
package com.android.reward.ui.luck;

public interface LuckyFocusable {
    void setFocus(boolean focus);
}
