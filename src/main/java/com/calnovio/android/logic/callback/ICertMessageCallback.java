/*
 * Receives the cert messages as a String list, or a failure message.
 */
package com.calnovio.android.logic.callback;

import java.util.List;

public interface ICertMessageCallback extends IBaseAppCallBack {
	public void getMessageSuccess(List<String> text);

	public void getMessageFail(String message);
}
