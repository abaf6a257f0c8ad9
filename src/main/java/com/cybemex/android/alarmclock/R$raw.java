/*
 * Holds three raw resource identifiers; cuckoo_three is 2131755010 and cuckoo_two 2131755011, so
 * values follow alphabetical name order.
 */
package com.cybemex.android.alarmclock;

public final class R$raw {
    public static final int cuckoo_one = 2131755009;
    public static final int cuckoo_three = 2131755010;
    public static final int cuckoo_two = 2131755011;

    private R$raw() {
    }
}
