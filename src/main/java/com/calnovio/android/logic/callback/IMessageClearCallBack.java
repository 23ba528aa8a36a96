/*
 * Success has no arguments; failure passes a message string.
 */
package com.calnovio.android.logic.callback;

public interface IMessageClearCallBack extends IBaseAppCallBack {
    void onClearMessageSuccess();

    void onClearMessageFailed(String msg);
}
