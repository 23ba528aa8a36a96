/*
 * Receives a UserInfo list on success, or a message on failure.
 */
package com.calnovio.android.logic.callback;

import com.calnovio.android.modle.UserInfo;

import java.util.List;

public interface IDiggUserCallback extends IBaseAppCallBack {
	public void onGetDiggUserSuccess(List<UserInfo> listUsers);

	public void onGetDiggUserError(String message);

}
