package com.android.reward.base;

import com.android.reward.event.EventPoster;

/**
 * Registers screens on the app's one event bus; the same registration as EventPoster's, so a
 * screen registered by both is registered once.
 */
public class EventBusRegistry {

    public static void register(Object subscriber) {
        EventPoster.register(subscriber);
    }

    public static void unregister(Object subscriber) {
        EventPoster.unregister(subscriber);
    }
}
