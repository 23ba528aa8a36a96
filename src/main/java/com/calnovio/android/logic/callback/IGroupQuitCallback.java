/*
 * Success and failure each pass just one message string.
 */
package com.calnovio.android.logic.callback;

/**
 * 功能：退群
 */

public interface IGroupQuitCallback extends IBaseAppCallBack{

    void onGroupQuitCallSuccess(String msg);

    void onGroupQuitCallFailed(String msg);

}
