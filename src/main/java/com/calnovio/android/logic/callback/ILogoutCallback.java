/*
 * Success carries no data; failure delivers a message string.
 */
package com.calnovio.android.logic.callback;

public interface ILogoutCallback extends IBaseAppCallBack {
    void onLogoutSuccess();

    void onLogoutFailed(String msg);
}
