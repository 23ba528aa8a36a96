/*
 * Receives the followed users as a UserInfo list, or an error string on failure.
 */
package com.calnovio.android.logic.callback;

import com.calnovio.android.modle.UserInfo;

import java.util.List;

public interface FollowUserListCallback extends IBaseAppCallBack {
	public void onFollowUserListSuccess(List<UserInfo> listUsers);

	public void onFollowUserListCallFailed(String error);
}
