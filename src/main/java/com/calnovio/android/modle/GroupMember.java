package com.calnovio.android.modle;

import java.io.Serializable;
import java.util.List;

/**
 * The member list of a chat group as GroupMemberResponse assembles it: creator, admins and members
 * in one sorted list.
 */
public class GroupMember implements Serializable {
    private List<MemberInfo> memberList;
    private int managerListSize;
    private int memberListSize;
    /**
     * groupuser_status of the login user in the group.
     */
    private int groupUserState;

    public List<MemberInfo> getMemberList() {
        return memberList;
    }

    public void setMemberList(List<MemberInfo> memberList) {
        this.memberList = memberList;
    }

    public int getManagerListSize() {
        return managerListSize;
    }

    public void setManagerListSize(int managerListSize) {
        this.managerListSize = managerListSize;
    }

    public int getMemberListSize() {
        return memberListSize;
    }

    public void setMemberListSize(int memberListSize) {
        this.memberListSize = memberListSize;
    }

    public int getGroupUserState() {
        return groupUserState;
    }

    public void setGroupUserState(int groupUserState) {
        this.groupUserState = groupUserState;
    }
}
