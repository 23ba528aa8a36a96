/*
 * Receives events as a list of Event, or a failure message.
 */
package com.calnovio.android.logic.callback;

import com.calnovio.android.modle.Event;

import java.util.List;

public interface IEvenCallback extends IBaseAppCallBack {

	public void onEventListSuccess(List<Event> listEvents);

	public void onEventListCallFailed(String message);
}
