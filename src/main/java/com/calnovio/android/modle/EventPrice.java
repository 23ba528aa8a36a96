/*
 * Holds one ticket type as a mutable bean whose six fields are all strings, so price and join
 * count are stored unparsed and any numeric conversion falls to the caller. Being Serializable, a
 * filled instance can be handed between components as one object.
 */
package com.calnovio.android.modle;

import java.io.Serializable;

/**
 * One ticket type being edited while posting an event. Times are seconds as strings.
 */
public class EventPrice implements Serializable {
    private String eventType;
    /**
     * Kept as text, so an empty or non-numeric entry stays as given; nothing here validates it.
     */
    private String eventPrice;
    private String joinCount;
    private String eventDes;
    /**
     * Start of the buying window; nothing here checks that it comes before buyEndTime.
     */
    private String buyStartTime;
    private String buyEndTime;

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public String getEventPrice() {
        return eventPrice;
    }

    public void setEventPrice(String eventPrice) {
        this.eventPrice = eventPrice;
    }

    public String getJoinCount() {
        return joinCount;
    }

    public void setJoinCount(String joinCount) {
        this.joinCount = joinCount;
    }

    public String getEventDes() {
        return eventDes;
    }

    public void setEventDes(String eventDes) {
        this.eventDes = eventDes;
    }

    public String getBuyStartTime() {
        return buyStartTime;
    }

    public void setBuyStartTime(String buyStartTime) {
        this.buyStartTime = buyStartTime;
    }

    public String getBuyEndTime() {
        return buyEndTime;
    }

    public void setBuyEndTime(String buyEndTime) {
        this.buyEndTime = buyEndTime;
    }
}
