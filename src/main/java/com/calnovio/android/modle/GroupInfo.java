package com.calnovio.android.modle;

import java.io.Serializable;
import java.util.Comparator;

/**
 * A chat group in a list (group list, search, recommendations, my groups).
 */
public class GroupInfo implements Serializable {
    private String group_id;
    private String name;
    private AvatarEntity avatar;
    private String notice;
    private String user_count;
    private String distance;
    /**
     * Set locally by GroupMineResponse: 101 for a group the user created, 102 for one joined.
     */
    private int groupType;

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public AvatarEntity getAvatar() {
        return avatar;
    }

    public void setAvatar(AvatarEntity avatar) {
        this.avatar = avatar;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public String getUser_count() {
        return user_count;
    }

    public void setUser_count(String user_count) {
        this.user_count = user_count;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public int getGroupType() {
        return groupType;
    }

    public void setGroupType(int groupType) {
        this.groupType = groupType;
    }

    /**
     * Orders by groupType, so created groups (101) come before joined ones (102).
     */
    public static class ComparatorGroupInfo implements Comparator<GroupInfo> {

        @Override
        public int compare(GroupInfo lhs, GroupInfo rhs) {
            return lhs.getGroupType() - rhs.getGroupType();
        }
    }
}
