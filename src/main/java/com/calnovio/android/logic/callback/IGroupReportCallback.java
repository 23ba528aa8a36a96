/*
 * Success and failure each take one message string.
 */
package com.calnovio.android.logic.callback;

/**
 * 功能：举报群
 */

public interface IGroupReportCallback extends IBaseAppCallBack{

    void onGroupReportCallSuccess(String msg);

    void onGroupReportCallFailed(String msg);

}
