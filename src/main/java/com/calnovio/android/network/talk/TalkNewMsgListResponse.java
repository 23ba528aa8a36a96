/*
 * Parses a JSON array body into an ArrayList of TalkNewMessage held in msgList.
 */
package com.calnovio.android.network.talk;

import com.google.gson.reflect.TypeToken;
import com.calnovio.android.modle.TalkNewMessage;
import com.calnovio.android.network.BaseAppResponse;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class TalkNewMsgListResponse extends BaseAppResponse {

    private ArrayList<TalkNewMessage> msgList;

    @Override
    public void parseJsonData(String json) {


        // The anonymous TypeToken subclass keeps the element type that erasure drops, so Gson
        // builds TalkNewMessage objects rather than generic maps.
        Type messageListType = new TypeToken<ArrayList<TalkNewMessage>>() {
        }.getType();

       msgList = mGson.fromJson(json.toString(), messageListType);

    }

    public ArrayList<TalkNewMessage> getMsgList() {
        return msgList;
    }

    public void setMsgList(ArrayList<TalkNewMessage> msgList) {
        this.msgList = msgList;
    }
}
