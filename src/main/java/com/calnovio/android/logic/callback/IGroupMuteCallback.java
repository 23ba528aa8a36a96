/*
 * Success and failure each pass a single message string.
 */
package com.calnovio.android.logic.callback;

/**
 * 功能：设置群全员禁言
 */

public interface IGroupMuteCallback extends IBaseAppCallBack{

    void onGroupMuteCallSuccess(String msg);

    void onGroupMuteCallFailed(String msg);

}
