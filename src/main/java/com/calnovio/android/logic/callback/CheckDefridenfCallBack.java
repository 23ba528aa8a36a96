package com.calnovio.android.logic.callback;

/**
 * Reports the check's result message, or the error text on failure.
 */
public interface CheckDefridenfCallBack extends IBaseAppCallBack {
	public void onCheckfriendSuccess(String msg);

	public void onCheckfriendFailed(String error);
}
