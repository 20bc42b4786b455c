/*
 * A generic event message that carries an int eventId, two free strings, a typed data value, a raw
 * list and a string-keyed map. The class only stores and returns these values; senders and
 * receivers decide which fields a given eventId uses.
 */
package com.obdatec.zhujianyun.lib.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * EventBus 消息, eventId 区分事件.
 */
public class EventBusBean<T> implements Serializable {

    /**
     * An int, so a message with no id set reads 0.
     */
    private int eventId;
    private String eventContent;
    private String eventContent1;
    /**
     * Typed by T. Serializing the message succeeds only if the object stored here at run time is
     * Serializable.
     */
    private T data;
    /**
     * A raw List with no element type, so reading elements needs casts and the compiler does not
     * check what goes in.
     */
    private List dataList;
    /**
     * Null until set. Values are plain Object, so readers must cast them.
     */
    private Map<String, Object> map;

    public int getEventId() {
        return eventId;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public String getEventContent() {
        return eventContent;
    }

    public void setEventContent(String eventContent) {
        this.eventContent = eventContent;
    }

    public String getEventContent1() {
        return eventContent1;
    }

    public void setEventContent1(String eventContent1) {
        this.eventContent1 = eventContent1;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public List getDataList() {
        return dataList;
    }

    public void setDataList(List dataList) {
        this.dataList = dataList;
    }

    public Map<String, Object> getMap() {
        return map;
    }

    public void setMap(Map<String, Object> map) {
        this.map = map;
    }
}
