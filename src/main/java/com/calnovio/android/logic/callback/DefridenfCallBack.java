package com.calnovio.android.logic.callback;

import java.util.List;

/**
 * On success, passes back the list of blacklisted uids.
 */
public interface DefridenfCallBack extends IBaseAppCallBack {
	public void onDeleteFriendSuccess(List<String> blackUidList);

	public void onDeleteFriendFailed(String error);
}
