package com.calnovio.android.logic.callback;

/**
 * Reports the defriend type the check returns, or the error text on failure.
 */
public interface CheckDefridenfCallBack extends IBaseAppCallBack {
	public void onCheckfriendSuccess(String defriendType);

	public void onCheckfriendFailed(String error);
}
