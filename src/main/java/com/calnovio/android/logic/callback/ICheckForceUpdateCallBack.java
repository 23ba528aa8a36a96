/*
 * Carries no data: signals either a needed forced update or a failed check.
 */
package com.calnovio.android.logic.callback;

public interface ICheckForceUpdateCallBack extends IBaseAppCallBack {
	public void onNeedForceUpdate();
	public void onCheckForceUpdateError();
}
