/*
 * One listener covers both requesting and checking an auth code, each with its own success and
 * failure method.
 */
package com.calnovio.android.logic.callback;

public interface IAuthCodeCallback extends IBaseAppCallBack {
	public void onRequestAuthCodeSuccess();

	public void onRequestAuthCodeFailed(String message);

	public void onCheckAuthCodeSuccess();

	public void onCheckAuthCodeFailed(String message);
}
