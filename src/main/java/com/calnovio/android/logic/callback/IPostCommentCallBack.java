/*
 * Success passes a result string; failure passes a message string.
 */
package com.calnovio.android.logic.callback;

public interface IPostCommentCallBack extends IBaseAppCallBack {
    void commentSuccess(String result);
    void commentFailed(String msg);
}
