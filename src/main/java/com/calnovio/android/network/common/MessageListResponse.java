/*
 * Parses the message list reply into an ArrayList, mapping a body of false to an empty list.
 */
package com.calnovio.android.network.common;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.calnovio.android.modle.Message;
import com.calnovio.android.network.BaseAppResponse;

import java.util.ArrayList;
import java.util.List;

public class MessageListResponse extends BaseAppResponse {
    private ArrayList<Message> mMessageList;
    
    @Override
    public void parseJsonData(String jsonData) {
        // An empty or null body leaves mMessageList as it was, null on a fresh instance.
        if (!TextUtils.isEmpty(jsonData)) {
            // A body that is exactly false gives an empty list without going to Gson.
            if ("false".equals(jsonData)) {
                mMessageList = new ArrayList<Message>();
                return;
            }
            mMessageList = mGson.fromJson(jsonData, new TypeToken<List<Message>>() {
            }.getType());
        }
    }
    
    public ArrayList<Message> getMessageList() {
        return mMessageList;
    }
    
}
