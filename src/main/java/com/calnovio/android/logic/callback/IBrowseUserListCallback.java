package com.calnovio.android.logic.callback;

import com.calnovio.android.modle.UserInfo;

import java.util.List;

/**
 * Success delivers two lists, the fresh users and the old users, in that order.
 */
public interface IBrowseUserListCallback extends IBaseAppCallBack {
	public void onBrowseUserListSuccess(List<UserInfo> listUsers,
			List<UserInfo> oldUsers);

	public void onBrowseUserListCallFailed(String error);
}
