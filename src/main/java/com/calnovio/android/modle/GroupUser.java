/*
 * Carries a chat group's id, name and avatar as three strings. Dropping Serializable would make
 * Java serialization of any object holding one throw NotSerializableException.
 */
package com.calnovio.android.modle;

import java.io.Serializable;

/**
 * The chat group a message belongs to. Held by ChatModelWrapper, which is Serializable.
 */
public class GroupUser implements Serializable {

    private String groupId;
    private String groupName;
    private String groupAvatar;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupAvatar() {
        return groupAvatar;
    }

    public void setGroupAvatar(String groupAvatar) {
        this.groupAvatar = groupAvatar;
    }
}
