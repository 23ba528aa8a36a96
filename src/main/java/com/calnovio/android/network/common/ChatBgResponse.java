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
     * Holds chat backgrounds despite the name, and stays null until parseJsonData runs.
     */
    private List<ChatBgBean> mLikeUserList;


    @Override
    public void parseJsonData(String jsonData) {
        // The body must be a JSON array of ChatBgBean.
        mLikeUserList = mGson.fromJson(jsonData, new TypeToken<List<ChatBgBean>>() {
        }.getType());
    }

    public List<ChatBgBean> getmLikeUserList() {
        return mLikeUserList;
    }
}
