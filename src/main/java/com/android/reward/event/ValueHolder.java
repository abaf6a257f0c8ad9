/*
 * Pairs an int type with an optional payload of any type T; the one-argument constructor leaves
 * the payload null until setPayload is called.
 */
package com.android.reward.event;

/**
 * 事件消息
 */
public class ValueHolder<T> {
    private T payload;

    private int type;

    public ValueHolder(int type) {
        this.type = type;
    }

    public ValueHolder(int type, T t) {
        this.type = type;
        this.payload = t;
    }

    public T getPayload() {
        return payload;
    }

    public int getType() {
        return type;
    }

    public void setPayload(T t) {
        this.payload = t;
    }

    public void setType(int type) {
        this.type = type;
    }
}
