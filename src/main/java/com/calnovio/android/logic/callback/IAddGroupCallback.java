package com.calnovio.android.logic.callback;

/**
 * Success gives the new group's id. Failure gives an error string.
 */
public interface IAddGroupCallback extends IBaseAppCallBack {
	public void onAddGroupCalluccess(String groupId);

	public void onAddGroupCallFailed(String error);
}
