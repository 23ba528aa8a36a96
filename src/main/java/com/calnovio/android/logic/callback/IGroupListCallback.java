/*
 * Success delivers a list of GroupInfo; failure delivers a message string.
 */
package com.calnovio.android.logic.callback;

import com.calnovio.android.modle.GroupInfo;

import java.util.List;

public interface IGroupListCallback extends IBaseAppCallBack{

    void onGroupListSuccess(List<GroupInfo> groupList);

    void onGroupListCallFailed(String msg);

}
