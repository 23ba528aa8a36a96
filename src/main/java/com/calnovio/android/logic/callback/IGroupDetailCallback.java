/*
 * Success hands over one GroupDetail; failure hands over a message string.
 */
package com.calnovio.android.logic.callback;

import com.calnovio.android.modle.GroupDetail;

/**
 * 功能：群详情
 */

public interface IGroupDetailCallback extends IBaseAppCallBack{

    void onGroupDetailCallSuccess(GroupDetail groupInfo);

    void onGroupDetailCallFailed(String msg);

}
