package com.belvelio.baselibrary.util;

import org.greenrobot.eventbus.EventBus;

/**
 * 事件总线入口。返回 EventBus 的默认实例，与直接用 EventBus.getDefault() 的旧代码共用一条总线
 */
public class EventBusUtil {

    private EventBusUtil() {
    }

    public static EventBus getDefault() {
        return EventBus.getDefault();
    }
}
