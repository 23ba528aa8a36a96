/*
 * Success delivers an ArrayList of Message, not a plain List; failure delivers a message string.
 */
package com.calnovio.android.logic.callback;

import com.calnovio.android.modle.Message;

import java.util.ArrayList;

public interface IMessageListCallBack extends IBaseAppCallBack {
    void onRequestListSuccess(ArrayList<Message> messageList);

    void onRequestListFailed(String msg);
}
