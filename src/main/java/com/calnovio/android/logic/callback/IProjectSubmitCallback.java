/*
 * Success and failure each pass one message string.
 */
package com.calnovio.android.logic.callback;

/**
 * 功能：发表项目状态修改
 */

public interface IProjectSubmitCallback extends IBaseAppCallBack{

    void onProjectSubmitSuccess(String msg);

    void onProjectSubmitCallFailed(String msg);

}
