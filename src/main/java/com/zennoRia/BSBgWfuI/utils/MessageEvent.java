/*
 * EventBus event carrying only an int code, e.g. ShowRepeatAd.
 */
package com.zennoRia.BSBgWfuI.utils;

public class MessageEvent<T> {
    public final int code;

    public MessageEvent(int code) {
        this.code = code;
    }
}
