/*
 * Event carrying a system message type code with the group and chat user it concerns. All three
 * values are fixed by the constructor with no setters, and no type codes are defined here.
 */
package com.calnovio.android.event;

public class GroupSystemEvent {

    private int systemMessageType;

    private String groupId;

    private String chatUserId;

    public String getGroupId() {
        return groupId;
    }

    public GroupSystemEvent(int systemMessageType, String groupId, String chatUserId) {
        this.systemMessageType = systemMessageType;
        this.groupId = groupId;
        this.chatUserId = chatUserId;
    }

    public int getSystemMessageType() {
        return systemMessageType;
    }

    public String getChatUserId() {
        return chatUserId;
    }
}
