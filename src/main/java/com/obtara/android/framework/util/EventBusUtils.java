/*
 * Wraps the default EventBus so every caller shares one bus; register and unregister first check
 * the current state, which makes repeated calls do nothing.
 */
package com.obtara.android.framework.util;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's event bus: every method works on EventBus.getDefault().
 */
public class EventBusUtils {

    /**
     * The default bus throws when an object is registered twice, so the check makes a second
     * register call do nothing.
     */
    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }

    /**
     * Sticky events stay on the bus, so later subscribers get them until removeStickyEvent takes
     * them off.
     */
    public static void postSticky(Object event) {
        EventBus.getDefault().postSticky(event);
    }

    public static <T> T getStickyEvent(Class<T> eventType) {
        return EventBus.getDefault().getStickyEvent(eventType);
    }

    public static void removeStickyEvent(Object event) {
        EventBus.getDefault().removeStickyEvent(event);
    }
}
