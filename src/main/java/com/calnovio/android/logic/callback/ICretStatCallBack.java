/*
 * Receives the cert stat as an int, or a failure message.
 */
package com.calnovio.android.logic.callback;

public interface ICretStatCallBack extends IBaseAppCallBack {
	public void getStatSuccess(int stat);

	public void getStatFail(String message);
}
