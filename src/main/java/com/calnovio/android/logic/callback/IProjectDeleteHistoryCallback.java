/*
 * Success and failure each hand over one message string and nothing else.
 */
package com.calnovio.android.logic.callback;

/**
 * 功能：删除运营事件
 */

public interface IProjectDeleteHistoryCallback extends IBaseAppCallBack{

    void onProjectDeleteHistoryCallSuccess(String msg);

    void onProjectDeleteHistoryCallFailed(String msg);

}
