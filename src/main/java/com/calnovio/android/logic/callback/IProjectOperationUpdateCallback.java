/*
 * Success passes a result string; failure passes a message string.
 */
package com.calnovio.android.logic.callback;

/**
 * 功能：修改项目运营标签
 */

public interface IProjectOperationUpdateCallback extends IBaseAppCallBack{

    void onProjectOperationUpdateCallSuccess(String result);

    void onProjectOperationUpdateCallFailed(String msg);

}
