/*
 * Both the success and failure hooks pass a single message string.
 */
package com.calnovio.android.logic.callback;

/**
 * 功能：申请加群
 */

public interface IGroupJoinCallback extends IBaseAppCallBack{

    void onGroupJoinCallSuccess(String msg);

    void onGroupJoinCallFailed(String msg);

}
