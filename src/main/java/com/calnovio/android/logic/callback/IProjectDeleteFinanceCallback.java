/*
 * Success and failure each receive one message string, with no other data.
 */
package com.calnovio.android.logic.callback;

/**
 * 功能：删除融资事件
 */

public interface IProjectDeleteFinanceCallback extends IBaseAppCallBack{

    void onProjectDeleteFinanceCallSuccess(String msg);

    void onProjectDeleteFinanceCallFailed(String msg);

}
