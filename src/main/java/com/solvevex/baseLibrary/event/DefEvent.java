/*
 * Immutable event record carried by RxBus; subscribers are chosen by exact equality of type and
 * tag, and eventData is passed on unchanged.
 */
package com.solvevex.baseLibrary.event;

/**
 * RxBus 传递的事件: 类型 + 标签 + 数据
 */
public class DefEvent {

    private final String type;

    private final String tag;

    /**
     * Not checked for null; subscribers get exactly the object that was posted.
     */
    private final EventData eventData;

    public DefEvent(String type, String tag, EventData eventData) {
        this.type = type;
        this.tag = tag;
        this.eventData = eventData;
    }

    public String getType() {
        return type;
    }

    public String getTag() {
        return tag;
    }

    public EventData getEventData() {
        return eventData;
    }
}
