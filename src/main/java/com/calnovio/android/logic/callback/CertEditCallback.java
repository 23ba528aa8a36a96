/*
 * Receives the outcome of a cert edit, as a message string either way.
 */
package com.calnovio.android.logic.callback;

public interface CertEditCallback extends IBaseAppCallBack {
	public void onCertEditSuccess(String msg);

	public void onCertEditFailed(String message);
}
