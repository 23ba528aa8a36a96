/*
 * Receives the pay preparation result: an oid on success, error text otherwise.
 */
package com.calnovio.android.logic.callback;

public interface CertPayCallback extends IBaseAppCallBack {
	public void onPreparePaySuccess(String oid);

	public void onPreparePayFailed(String error);
}
