/*
 * Receives the outcome of a talk top request; only failure carries a message.
 */
package com.calnovio.android.logic.callback;

public interface ITalkTopCallBack extends IBaseAppCallBack {

    void callTalkTopSuccess();

    void callTalkTopFailed(String msg);
}
