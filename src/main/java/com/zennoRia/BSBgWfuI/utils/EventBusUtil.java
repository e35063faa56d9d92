/*
 * Posts a MessageEvent to subscribers on EventBus's default bus.
 */
package com.zennoRia.BSBgWfuI.utils;

import org.greenrobot.eventbus.EventBus;

public class EventBusUtil {
    public static void sendEvent(MessageEvent event) {
        EventBus.getDefault().post(event);
    }
}
