package com.cybemex.android.alarmclock;

/**
 * Uses the same 0x7F packing. For example, 2132017164 is 0x7F14000C: type 0x14, entry 12.
 */
public final class R$xml {
    public static final int preferences;
    public static final int standalone_badge = 2132017165;
    public static final int standalone_badge_gravity_bottom_end = 2132017166;
    public static final int standalone_badge_gravity_bottom_start = 2132017167;
    public static final int standalone_badge_gravity_top_start = 2132017168;

    // Assigned at class initialization so this id is not a compile-time constant.
    static {
        preferences = 2132017164;
    }

    private R$xml() {
    }
}
