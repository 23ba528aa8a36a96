/*
 * Turns the reply body, a JSON array, into a list of chat background beans via Gson.
 */
package com.calnovio.android.network.common;

import com.google.gson.reflect.TypeToken;
import com.calnovio.android.modle.ChatBgBean;
import com.calnovio.android.network.BaseAppResponse;

import java.util.List;

/**
 * 聊天背景列表
 */
public class ChatBgResponse extends BaseAppResponse {

    /**
     * Stays null until parseJsonData runs.
     */
    private List<ChatBgBean> mChatBgList;


    @Override
    public void parseJsonData(String jsonData) {
        // Gson throws if the body does not match a list of ChatBgBean, and the field then keeps
        // its old value.
        mChatBgList = mGson.fromJson(jsonData, new TypeToken<List<ChatBgBean>>() {
        }.getType());
    }

    public List<ChatBgBean> getChatBgList() {
        return mChatBgList;
    }
}
