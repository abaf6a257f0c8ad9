/*
 * Takes four consecutive ids from the inherited IdAllocator counter in declaration order, then
 * advances it once more to reserve a fifth.
 */
package com.calvofen.lockscreenclock.constant;

import com.cybemex.android.adapter.IdAllocator;

public class TimeUnitIds extends IdAllocator {
    public static final int ID_FIRST = nextId++;

    public static final int ID_SECOND = nextId++;

    public static final int ID_THIRD = nextId++;

    public static final int ID_FOURTH = nextId++;

    static {
        // 额外占用一个 id
        nextId++;
    }
}
