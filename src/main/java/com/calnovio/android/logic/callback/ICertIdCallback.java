/*
 * Receives a UserInfo when the cert post succeeds, or a message.
 */
package com.calnovio.android.logic.callback;

import com.calnovio.android.modle.UserInfo;

public interface ICertIdCallback extends IBaseAppCallBack {
	public void postCertSuccess(UserInfo userInfo);

	public void postCertFail(String message);
}
