/*
 * Success and failure both carry an EVENT_LIST_TYPE, so one listener can tell which list each
 * result belongs to.
 */
package com.calnovio.android.logic.callback;

import com.calnovio.android.logic.IEventManager;
import com.calnovio.android.modle.Event;

import java.util.List;

public interface IEventListCallback extends IBaseAppCallBack{

    void onEventListSuccess(List<Event> eventList, IEventManager.EVENT_LIST_TYPE eventListType);
    void onEventListCallFailed(String error, int code, IEventManager.EVENT_LIST_TYPE eventListType);
}
