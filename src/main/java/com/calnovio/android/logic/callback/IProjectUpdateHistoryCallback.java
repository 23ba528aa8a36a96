/*
 * Success and failure each hand over one message string, and nothing else.
 */
package com.calnovio.android.logic.callback;

/**
 * 功能：编辑运营事件
 */

public interface IProjectUpdateHistoryCallback extends IBaseAppCallBack{

    void onProjectUpdateHistoryCallSuccess(String msg);

    void onProjectUpdateHistoryCallFailed(String msg);

}
