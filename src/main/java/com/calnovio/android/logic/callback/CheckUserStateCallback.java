/*
 * Receives a UserStateModel when the user state check succeeds, or else a message.
 */
package com.calnovio.android.logic.callback;

import com.calnovio.android.modle.UserStateModel;

public interface CheckUserStateCallback extends IBaseAppCallBack {
	public void onCheckUserStateSuccess(UserStateModel userStateModel);

	public void onCheckUserStateError(String message);
}
