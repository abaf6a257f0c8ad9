/*
 * Holds one int identifier for a plural string resource, read statically.
 */
package com.cybemex.android.alarmclock;

public final class R$plurals {
    public static final int mtrl_badge_content_description = 2131689472;

    private R$plurals() {
    }
}
