/*
 * Registration ID result callback: both success and error carry no arguments.
 */
package com.calnovio.android.logic.callback;

public interface SendRegistrationIDCallback extends IBaseAppCallBack {
    public void onSuccess();

    public void onError();
}
