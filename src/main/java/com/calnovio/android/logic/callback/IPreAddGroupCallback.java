package com.calnovio.android.logic.callback;

/**
 * 功能：快速添加确认
 */

public interface IPreAddGroupCallback extends IBaseAppCallBack{

    /**
     * Success delivers the group number as a single string; failure has only a message.
     */
    void onPreAddSuccess(String groupNum);

    void onPreAddCallFailed(String msg);

}
