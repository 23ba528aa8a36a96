/*
 * Reports an order cancellation: a message on success, error text on failure.
 */
package com.calnovio.android.logic.callback;

public interface CancelOrderCallback extends IBaseAppCallBack {
	public void onCancelOrderSuccess(String msg);

	public void onCancelOrderFailed(String error);
}
