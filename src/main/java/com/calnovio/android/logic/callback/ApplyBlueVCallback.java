/*
 * Reports a blue V application: applyId and nums, or error text.
 */
package com.calnovio.android.logic.callback;

public interface ApplyBlueVCallback extends IBaseAppCallBack {
	public void postApplyBlueVSuccess(String applyId, String nums);

	public void postApplyBlueVFail(String error);
}
