/*
 * Password update result callback: both success and failure deliver only a message string.
 */
package com.calnovio.android.logic.callback;

public interface IUpdatePwdCallback extends IBaseAppCallBack {

    void updatePwdSuccess(String message);

    void updatePwdFailed(String message);

}
