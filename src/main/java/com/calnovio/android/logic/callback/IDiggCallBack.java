/*
 * Reports a praise: no data on success, a message on failure.
 */
package com.calnovio.android.logic.callback;

public interface IDiggCallBack extends IBaseAppCallBack {
	public void praiseEventSuccess();

	public void praiseEventError(String message);

}
