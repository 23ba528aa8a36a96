/*
 * Success delivers one GroupMine object; failure delivers a message string.
 */
package com.calnovio.android.logic.callback;

import com.calnovio.android.modle.GroupMine;

public interface IGroupMineCallback extends IBaseAppCallBack{

    void onGroupMineCallSuccess(GroupMine groupMine);

    void onGroupMineCallFailed(String msg);

}
