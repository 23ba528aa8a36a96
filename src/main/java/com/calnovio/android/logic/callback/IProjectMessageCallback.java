/*
 * Success and failure each deliver one message string.
 */
package com.calnovio.android.logic.callback;

/**
 * 功能：更新项目,修改关注动态
 */

public interface IProjectMessageCallback extends IBaseAppCallBack{

    void onProjectMessageCallSuccess(String msg);

    void onProjectMessageCallFailed(String msg);

}
