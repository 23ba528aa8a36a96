package com.calnovio.android.logic.callback;

import java.util.List;

/**
 * On success, passes back the list of ustate codes for the deletion.
 */
public interface DefridenfCallBack extends IBaseAppCallBack {
	public void onDeleteFriendSuccess(List<String> ustateCodeList);

	public void onDeleteFriendFailed(String error);
}
