/*
 * Process-wide static store of the header's current offset and its limit, read by the header and
 * content behaviors.
 */
package com.calvofen.lockscreenclock.ui.behavior.helper;

public class HeaderOffsets {
    private static int offset = 0;
    private static int maxOffset = 0;

    public HeaderOffsets() {
    }

    public static int getOffset() {
        return offset;
    }

    public static int getMaxOffset() {
        return maxOffset;
    }

    public static void setOffset(int newOffset) {
        offset = newOffset;
    }

    /**
     * Keeps the limit non-positive: setMaxOffset(300) and setMaxOffset(-300) both store -300.
     */
    public static void setMaxOffset(int newMax) {
        if (newMax > 0) {
            maxOffset = -newMax;
        } else {
            maxOffset = newMax;
        }

    }
}
