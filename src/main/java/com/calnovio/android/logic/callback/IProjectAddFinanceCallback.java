/*
 * Success and failure each deliver one message string, with no other data.
 */
package com.calnovio.android.logic.callback;

/**
 * 功能：新增融资事件
 */

public interface IProjectAddFinanceCallback extends IBaseAppCallBack{

    void onProjectAddFinanceCallSuccess(String msg);

    void onProjectAddFinanceCallFailed(String msg);

}
