/*
 * Result callback for sending the account: success and failure each pass one string.
 */
package com.calnovio.android.logic.callback;

public interface SendAliPayAccountCallBack extends IBaseAppCallBack{
    void onSendAliPayAccountSuccess(String msg);
    void onSendAliPayAccountFailed(String errorMsg);
}
