/*
 * Success delivers an ArrayList of MessageCountData from the network common package; failure
 * delivers a message string.
 */
package com.calnovio.android.logic.callback;

import com.calnovio.android.network.common.MessageCountData;

import java.util.ArrayList;

public interface INewMessageWithAvatarCallBack extends IBaseAppCallBack{
    public void onRequestSuccess(ArrayList<MessageCountData> list);
    public void onRequestFailed(String msg);
}
