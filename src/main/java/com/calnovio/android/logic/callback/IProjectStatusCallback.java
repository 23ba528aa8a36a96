/*
 * Success and failure each deliver one message string.
 */
package com.calnovio.android.logic.callback;

/**
 * 功能：更新状态
 */

public interface IProjectStatusCallback extends IBaseAppCallBack{
    void onProjectStatusUpdateCallSuccess(String msg);
    void onProjectStatusUpdateCallFailed(String msg);
}
