/*
 * Pairs a countdown phase code with the milliseconds left at that moment; both are mutable, and
 * the constructor takes them in that order.
 */
package com.calvofen.lockscreenclock.event;

public class CountDownEvent {

    /**
     * Phase codes 1 to 4; type is an unchecked int, so other values pass through.
     */
    public static final int TYPE_START = 1;
    public static final int TYPE_TICK = 2;
    public static final int TYPE_FINISH = 3;
    public static final int TYPE_STOP = 4;

    private int type;
    private long millisUntilFinished;

    public CountDownEvent(int type, long time) {
        this.type = type;
        this.millisUntilFinished = time;
    }

    public long getMillisUntilFinished() {
        return millisUntilFinished;
    }

    public int getType() {
        return type;
    }

    public void setMillisUntilFinished(long millisUntilFinished) {
        this.millisUntilFinished = millisUntilFinished;
    }

    public void setType(int type) {
        this.type = type;
    }
}
