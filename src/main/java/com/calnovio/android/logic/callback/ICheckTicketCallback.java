package com.calnovio.android.logic.callback;

/**
 * Success passes the ticket string. Failure passes a message.
 */
public interface ICheckTicketCallback extends IBaseAppCallBack {
	public void onCheckTicketSuccess(String ticket);

	public void onCheckTicketSuccessFailed(String message);
}
