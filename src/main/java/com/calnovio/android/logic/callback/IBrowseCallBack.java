/*
 * Receives the browse count as an int, or a failure message.
 */
package com.calnovio.android.logic.callback;

public interface IBrowseCallBack extends IBaseAppCallBack {
	public void browseSuccess(int nums);

	public void browseFailed(String message);
}
