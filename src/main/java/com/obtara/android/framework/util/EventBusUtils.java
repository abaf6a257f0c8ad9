package com.obtara.android.framework.util;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's event bus: every method works on EventBus.getDefault().
 */
public class EventBusUtils {

    public static void register2(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister2(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public static void post2(Object event) {
        EventBus.getDefault().post(event);
    }

    public static void postSticky2(Object event) {
        EventBus.getDefault().postSticky(event);
    }

    public static <T> T getStickyEvent2(Class<T> eventType) {
        return EventBus.getDefault().getStickyEvent(eventType);
    }

    public static void removeStickyEvent2(Object event) {
        EventBus.getDefault().removeStickyEvent(event);
    }
}
