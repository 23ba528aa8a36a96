/*
 * Receives the defriend user list as UserInfo objects, or an error string on failure.
 */
package com.calnovio.android.logic.callback;

import com.calnovio.android.modle.UserInfo;

import java.util.List;

public interface DefridenfListCallBack extends IBaseAppCallBack {
	public void onDefridenfListSuccess(List<UserInfo> listUsers);

	public void onDefridenfListCallFailed(String error);
}
