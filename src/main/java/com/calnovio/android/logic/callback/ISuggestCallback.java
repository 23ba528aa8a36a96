/*
 * Success has no payload; failure passes an error string.
 */
package com.calnovio.android.logic.callback;

public interface ISuggestCallback extends IBaseAppCallBack{
    void suggestSuccess();
    void suggestFail(String error);
}
