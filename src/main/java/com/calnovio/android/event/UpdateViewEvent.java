/*
 * Generic event wrapping one payload of any type, set once and read through getT().
 */
package com.calnovio.android.event;

/**
 * 更新聊天列表item
 */
public class UpdateViewEvent<T> {

    private T t;

    public UpdateViewEvent(T t) {
        this.t = t;
    }

    public T getT() {
        return t;
    }
}
