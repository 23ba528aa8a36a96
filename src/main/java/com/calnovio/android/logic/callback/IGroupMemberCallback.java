/*
 * Success delivers one GroupMember object; failure delivers a message string.
 */
package com.calnovio.android.logic.callback;

import com.calnovio.android.modle.GroupMember;

/**
 * 功能：返回我的群成员信息
 */

public interface IGroupMemberCallback extends IBaseAppCallBack{

    void onGroupMemberCallSuccess(GroupMember groupMember);

    void onGroupMemberCallFailed(String msg);

}
