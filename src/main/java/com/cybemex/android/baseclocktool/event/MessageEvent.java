package com.cybemex.android.baseclocktool.event;

/**
 * The name some receivers use for EventMessage, which implements it.
 */
public interface MessageEvent {

    int getCode();

    Object getPayload();
}
