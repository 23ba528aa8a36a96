/*
 * Receives the event deletion outcome as a message either way.
 */
package com.calnovio.android.logic.callback;

public interface IDeleteEventCallback extends IBaseAppCallBack {

	public void deleteEventSuccess(String msg);

	public void deleteEventFailded(String message);

}
