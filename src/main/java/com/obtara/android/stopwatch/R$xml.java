/*
 * Holds the int identifiers of four XML resources as constants in a class that cannot be
 * instantiated, valued 2132017165 through 2132017168.
 */
package com.obtara.android.stopwatch;

/**
 * Resource Utility Class: XML
 */
public final class R$xml {

    private R$xml() { }

    public static final int standalone_badge=2132017165;

    public static final int standalone_badge_gravity_bottom_end=2132017166;

    public static final int standalone_badge_gravity_bottom_start=2132017167;

    public static final int standalone_badge_gravity_top_start=2132017168;
}
