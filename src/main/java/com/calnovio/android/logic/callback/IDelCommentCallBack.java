/*
 * Success carries no data; failure passes error text.
 */
package com.calnovio.android.logic.callback;

public interface IDelCommentCallBack extends IBaseAppCallBack {
	public void delCommentSuccess();

	public void delCommentFailed(String error);
}
