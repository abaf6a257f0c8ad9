/*
 * Holds four compile-time int handles for the standalone_badge xml entries, read by name; the
 * class cannot be instantiated.
 */
package com.obtara.android.timer;

public final class R$xml {
    public static final int standalone_badge = 2132017165;
    public static final int standalone_badge_gravity_bottom_end = 2132017166;
    public static final int standalone_badge_gravity_bottom_start = 2132017167;
    public static final int standalone_badge_gravity_top_start = 2132017168;

    private R$xml() {
    }
}
