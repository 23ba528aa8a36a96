/*
 * Both the success hook and the failure hook take one message string.
 */
package com.calnovio.android.logic.callback;

/**
 * 功能：屏蔽群信息或解除信息屏蔽
 */

public interface IGroupRemoveReportCallback extends IBaseAppCallBack{

    void onGroupRemoveReportCallSuccess(String msg);

    void onGroupRemoveReportCallFailed(String msg);

}
