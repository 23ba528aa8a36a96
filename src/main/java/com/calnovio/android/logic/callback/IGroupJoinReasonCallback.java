/*
 * Success delivers one GroupReason object; failure delivers a message string.
 */
package com.calnovio.android.logic.callback;

import com.calnovio.android.modle.GroupReason;

/**
 * 功能：申加群理由
 */

public interface IGroupJoinReasonCallback extends IBaseAppCallBack{

    void onGroupReasonCallSuccess(GroupReason groupReason);

    void onGroupReasonCallFailed(String msg);

}
