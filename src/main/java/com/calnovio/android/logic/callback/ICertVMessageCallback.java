/*
 * Receives the V cert messages as a String list, or a failure message.
 */
package com.calnovio.android.logic.callback;

import java.util.List;

public interface ICertVMessageCallback extends IBaseAppCallBack {
	public void getVMessageSuccess(List<String> text);

	public void getVMessageFail(String Message);
}
