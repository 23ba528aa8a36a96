package com.calnovio.android.logic.callback;

/**
 * Success passes the check result string. Failure passes a message.
 */
public interface ICheckTicketCallback extends IBaseAppCallBack {
	public void onCheckTicketSuccess(String result);

	public void onCheckTicketSuccessFailed(String message);
}
