/*
 * Receives the event check outcome as a message string either way.
 */
package com.calnovio.android.logic.callback;

public interface ICheckEventCallback extends IBaseAppCallBack {

	public void checkEventSuccess(String msg);

	public void checkEventFailed(String message);

}
