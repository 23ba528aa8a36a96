/*
 * Success hands over one Event; failure passes an error string and an int code.
 */
package com.calnovio.android.logic.callback;

import com.calnovio.android.modle.Event;

public interface IEventDetailCallback extends IBaseAppCallBack{
    void callEventDetailError(String error, int code);
    void callEventDetailSuccess(Event event);
}
