package com.calnovio.android.logic.callback;

/**
 * Success gives the server message. Failure gives an error string.
 */
public interface IAddGroupCallback extends IBaseAppCallBack {
	public void onAddGroupCalluccess(String msg);

	public void onAddGroupCallFailed(String error);
}
