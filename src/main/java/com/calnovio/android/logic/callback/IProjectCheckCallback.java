/*
 * Success and failure each pass one message string.
 */
package com.calnovio.android.logic.callback;

/**
 * 功能：验证
 */

public interface IProjectCheckCallback extends IBaseAppCallBack{

    void onProjectCheckCallSuccess(String msg);

    void onProjectCheckCallFailed(String msg);

}
