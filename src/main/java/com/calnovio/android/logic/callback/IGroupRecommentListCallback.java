/*
 * Success delivers a list of GroupInfo; failure passes only a message string.
 */
package com.calnovio.android.logic.callback;

import com.calnovio.android.modle.GroupInfo;

import java.util.List;

public interface IGroupRecommentListCallback extends IBaseAppCallBack{

    void onGroupRecommentListCallSuccess(List<GroupInfo> groupList);

    void onGroupRecommentListCallFailed(String msg);

}
