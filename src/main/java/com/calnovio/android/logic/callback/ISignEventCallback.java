/*
 * Success passes a message; failure passes an error plus an int status.
 */
package com.calnovio.android.logic.callback;

public interface ISignEventCallback extends IBaseAppCallBack{
    void signEventSuccess(String message);
    void signEventFailed(String error, int status);
}
