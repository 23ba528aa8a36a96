/*
 * Success has no payload; failure hands over one error string.
 */
package com.calnovio.android.logic.callback;

public interface IFriendSmsCallback extends IBaseAppCallBack{
    void smsSuccess();
    void smsFail(String error);
}
