/*
 * Receives the new talk messages as an ArrayList, or an error message on failure.
 */
package com.calnovio.android.logic.callback;

import com.calnovio.android.modle.TalkNewMessage;

import java.util.ArrayList;

public interface ITalkNewMessageCallBack extends IBaseAppCallBack {

    void callTalkNewMessageSuccess(ArrayList<TalkNewMessage> list);

    void callTalkNewMessageFailed(String msg);
}
