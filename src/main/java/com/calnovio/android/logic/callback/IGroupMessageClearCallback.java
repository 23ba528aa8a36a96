/*
 * Success and failure each receive one message string; neither carries other data.
 */
package com.calnovio.android.logic.callback;

/**
 * 功能：清除群消息
 */

public interface IGroupMessageClearCallback extends IBaseAppCallBack{

    void onGroupMessageClearCallSuccess(String msg);

    void onGroupMessageClearCallFailed(String msg);

}
