/*
 * Success and failure each hand over a single message string.
 */
package com.calnovio.android.logic.callback;

/**
 * 功能：移除群成员
 */

public interface IGroupRemoveMemberCallback extends IBaseAppCallBack{

    void onGroupRemoveCallSuccess(String msg);

    void onGroupRemoveCallFailed(String msg);

}
