/*
 * Mutable event delivered to the bus subscribers of BaseFragment and BasePresenter, carrying an
 * int code and an untyped payload.
 */
package com.cybemex.android.baseclocktool.event;

public class EventMessage implements MessageEvent {
    private Object payload;
    private int code;

    public Object getPayload() {
        return payload;
    }

    public int getCode() {
        return code;
    }

    public void setPayload(Object payload) {
        this.payload = payload;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
