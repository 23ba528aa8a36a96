/*
 * Receives the outcome of deleting a talk; only failure carries a message.
 */
package com.calnovio.android.logic.callback;

public interface ITalkDeleteCallBack extends IBaseAppCallBack {

    void callTalkDeleteSuccess();

    void callTalkDeleteFailed(String msg);
}
