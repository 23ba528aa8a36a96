/*
 * Success has no arguments; failure passes an int code, then a message.
 */
package com.calnovio.android.logic.callback;

public interface IFollowCallBack extends IBaseAppCallBack {
    void followSuccess();

    void followFailed(int code, String msg);
}
