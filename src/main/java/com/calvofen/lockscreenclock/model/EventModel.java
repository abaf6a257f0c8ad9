/*
 * Carries one event: a title, a target time held as a long, and a color string.
 */
package com.calvofen.lockscreenclock.model;

public class EventModel {

    private String color;
    private String eventTitle;
    private long targetTime;

    /**
     * Arguments come in the order title, time, color, which differs from the field order, so
     * callers must not swap title and color.
     */
    public EventModel(String eventTitle, long targetTime, String color) {
        this.eventTitle = eventTitle;
        this.targetTime = targetTime;
        this.color = color;
    }

    public String getColor() {
        return color;
    }

    public String getEventTitle() {
        return eventTitle;
    }

    public long getTargetTime() {
        return targetTime;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setEventTitle(String eventTitle) {
        this.eventTitle = eventTitle;
    }

    public void setTargetTime(long targetTime) {
        this.targetTime = targetTime;
    }
}
