/*
 * Success and failure each deliver a single message string.
 */
package com.calnovio.android.logic.callback;

/**
 * 功能：更新群信息
 */

public interface IGroupUpdateCallback extends IBaseAppCallBack{

    void onGroupUpdateCallSuccess(String msg);

    void onGroupUpdateCallFailed(String msg);
}
