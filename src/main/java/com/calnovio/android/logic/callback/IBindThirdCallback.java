/*
 * Receives the UserInfo after a successful third-party bind, or a message.
 */
package com.calnovio.android.logic.callback;

import com.calnovio.android.modle.UserInfo;

public interface IBindThirdCallback extends IBaseAppCallBack {
	public void bindSuccess(UserInfo userInfo);

	public void bindFailed(String message);
}
