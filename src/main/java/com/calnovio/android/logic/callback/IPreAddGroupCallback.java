package com.calnovio.android.logic.callback;

/**
 * 功能：快速添加确认
 */

public interface IPreAddGroupCallback extends IBaseAppCallBack{

    /**
     * Success delivers a single string, not a list; failure has only a message.
     */
    void onPreAddSuccess(String answerList);

    void onPreAddCallFailed(String msg);

}
