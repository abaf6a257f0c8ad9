package com.android.reward.event;

import org.greenrobot.eventbus.EventBus;

/**
 * Posts ValueHolder messages on the app's one bus (EventBus.getDefault(), the bus EventBusUtils
 * uses). Registering an object that is already registered does nothing.
 */
public class EventPoster {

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

    public static void post(int type) {
        EventBus.getDefault().post(new ValueHolder<>(type));
    }

    public static void post(int type, Object payload) {
        EventBus.getDefault().post(new ValueHolder<>(type, payload));
    }

    public static void sendEvent(int type) {
        post(type);
    }

    public static void sendEventWithData(int type, Object payload) {
        post(type, payload);
    }
}
