/*
 * On success receives two strings, account and account_real; on failure, a message.
 */
package com.calnovio.android.logic.callback;

public interface GetAliPayAccountCallBack extends IBaseAppCallBack {
	public void onGetAliPayAccountSuccess(String account, String account_real);
	public void onGetAliPayAccountFailed(String message);
}
