/*
 * Receives a VersionEntity on a successful version check, or a message.
 */
package com.calnovio.android.logic.callback;

import com.calnovio.android.modle.VersionEntity;

public interface ICheckVersionCallBack extends IBaseAppCallBack {
	public void onCheckVersionSuccess(VersionEntity version);

	public void onCheckVersionFailed(String message);
}
