/*
 * Wraps the current user's group list together with two counts that are delivered alongside it.
 * The counts are stored independently of groupInfoList and are not derived from its size, so they
 * can differ from the number of entries in the list.
 */
package com.calnovio.android.modle;

import java.io.Serializable;
import java.util.List;

/**
 * Desc: 我的小组
 */

public class GroupMine implements Serializable {

    /**
     * createListSize : 2
     * joinListSize : 4
     */

    private int createListSize; //我提交的小组的数量（包括待审核、未通过审核等各种状态）
    private int joinListSize; //我加入的小组的数量
    /**
     * Null until setGroupInfoList is called or the field is filled; the setter stores the list by
     * reference as given.
     */
    private List<GroupInfo> groupInfoList;

    public int getCreateListSize() {
        return createListSize;
    }

    public void setCreateListSize(int createListSize) {
        this.createListSize = createListSize;
    }

    public int getJoinListSize() {
        return joinListSize;
    }

    public void setJoinListSize(int joinListSize) {
        this.joinListSize = joinListSize;
    }

    public List<GroupInfo> getGroupInfoList() {
        return groupInfoList;
    }

    public void setGroupInfoList(List<GroupInfo> groupInfoList) {
        this.groupInfoList = groupInfoList;
    }
}
