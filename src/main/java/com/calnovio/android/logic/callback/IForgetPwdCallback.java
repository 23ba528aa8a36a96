/*
 * Success carries no data; failure passes a single error string.
 */
package com.calnovio.android.logic.callback;

public interface IForgetPwdCallback extends IBaseAppCallBack{
    void forgetPwdSuccess();
    void forgetPwdFailed(String error);
}
