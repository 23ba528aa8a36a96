/*
 * Receives the outcome of posting a talk; only failure carries a message.
 */
package com.calnovio.android.logic.callback;

public interface IPostTalkCallBack extends IBaseAppCallBack {

    void postTalkSuccess();

    void postTalkFailed(String msg);
}
