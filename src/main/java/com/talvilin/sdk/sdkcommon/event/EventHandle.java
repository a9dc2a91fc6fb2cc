/*
 * Keeps the callbacks registered for one event name in insertion order; run calls each in that
 * order with the same arguments.
 */
package com.talvilin.sdk.sdkcommon.event;

import com.talvilin.sdk.sdkcommon.util.SDKLog;

import java.util.ArrayList;
import java.util.List;

public class EventHandle {
    /**
     * Duplicates are allowed, so one object and method added twice runs twice.
     */
    private List<Event> objects;

    public EventHandle() {
        objects = new ArrayList<Event>();
    }

    public void addEvent(Object object, String method, Object... args) {
        objects.add(new Event(object, method, args));
    }

    /**
     * Removes only the first entry with the same object reference and an equal method name, with
     * null matching null; the break stops iteration right after the list changes.
     */
    public void removeEvent(Object object, String method) {
        for (Event event : objects) {
            String eventMethod = event.getMethodName();
            if (event.getObject() == object && (method == null ? eventMethod == null : method.equals(eventMethod))) {
                objects.remove(event);
                break;
            }
        }
    }

    /**
     * If any invocation throws, the exception leaves run and the remaining callbacks are skipped.
     */
    public void run(Object[] args) throws Exception {
        SDKLog.e("回调数量：" + objects.size());
        for (Event event : objects) {
            event.invoke(args);
        }
    }
}
