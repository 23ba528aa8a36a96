/*
 * Decodes the payload with Gson as a JSON array of uid strings into blackUidList.
 */
package com.calnovio.android.network.account;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.calnovio.android.network.BaseAppResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 检测uid是否已被拉黑
 */
public class DefriendResponse extends BaseAppResponse {

    public List<String> blackUidList = new ArrayList<>();

    @Override
    public void parseJsonData(String data) {
        // A null or empty payload skips Gson, leaving blackUidList as the initial empty list so
        // callers can still iterate it.
        if (!TextUtils.isEmpty(data)){
            blackUidList = mGson.fromJson(data, new TypeToken<List<String>>() {
            }.getType());
        }
    }

    public List<String> getBlackUidList() {
        return blackUidList;
    }
}
