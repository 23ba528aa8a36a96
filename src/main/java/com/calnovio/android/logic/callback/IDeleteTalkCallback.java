/*
 * Success carries no data; a failed delete passes a message.
 */
package com.calnovio.android.logic.callback;

public interface IDeleteTalkCallback extends IBaseAppCallBack {
    public void onDeleteError(String message);

    public void onDeleteSuccess();

}
