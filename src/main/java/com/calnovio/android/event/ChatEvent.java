/*
 * Event that carries a single group id, set once by the constructor and read-only afterwards.
 */
package com.calnovio.android.event;

public class ChatEvent {

    private String groupId;

    public ChatEvent(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupId() {
        return groupId;
    }
}
