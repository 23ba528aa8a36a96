/*
 * Success and failure each receive one message string, and nothing else.
 */
package com.calnovio.android.logic.callback;

/**
 * 功能：编辑融资事件
 */

public interface IProjectUpdateFinanceCallback extends IBaseAppCallBack{

    void onProjectUpdateFinanceCallSuccess(String msg);

    void onProjectUpdateFinanceCallFailed(String msg);

}
