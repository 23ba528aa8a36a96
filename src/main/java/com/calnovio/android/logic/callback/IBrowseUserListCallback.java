package com.calnovio.android.logic.callback;

import com.calnovio.android.modle.UserInfo;

import java.util.List;

/**
 * Success delivers two lists, all users and the followed users, in that order.
 */
public interface IBrowseUserListCallback extends IBaseAppCallBack {
	public void onBrowseUserListSuccess(List<UserInfo> listUsers,
			List<UserInfo> followedUsers);

	public void onBrowseUserListCallFailed(String error);
}
