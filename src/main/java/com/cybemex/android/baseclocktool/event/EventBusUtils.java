package com.cybemex.android.baseclocktool.event;

import org.greenrobot.eventbus.EventBus;

/**
 * Posts EventMessages on the default EventBus; receivers tell them apart by code.
 */
public class EventBusUtils {

    /**
     * A subscriber that is already registered is left as it is.
     */
    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public static void sendEvent(int code, Object payload) {
        EventMessage message = new EventMessage();
        message.setCode(code);
        message.setPayload(payload);
        EventBus.getDefault().post(message);
    }

    /**
     * Same as sendEvent.
     */
    public static void post(int code, Object payload) {
        sendEvent(code, payload);
    }

    /**
     * An event without payload.
     */
    public static void postEvent(int code) {
        sendEvent(code, null);
    }
}
