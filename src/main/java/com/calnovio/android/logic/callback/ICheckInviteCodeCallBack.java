/*
 * Receives the invite code check message, or error text through onError.
 */
package com.calnovio.android.logic.callback;

public interface ICheckInviteCodeCallBack extends IBaseAppCallBack {
	public void onCheckInViteCodeSuccess(String msg);

	public void onError(String msg);
}
