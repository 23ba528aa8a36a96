/*
 * Callback for fetching the user's published events: success passes a List of Event, failure an
 * error message.
 */
package com.calnovio.android.logic.callback;

import com.calnovio.android.modle.Event;

import java.util.List;

public interface MyPublishEventListCallBack extends IBaseAppCallBack {
    public void onGetPublishEventListSuccess(List<Event> eventList);

    public void onGetPublishEventListFailed(String errorMsg);
}
