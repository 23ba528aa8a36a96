/*
 * Decodes the reply with Gson into msg as a list of strings, which callers read through getMsg or
 * the public field.
 */
package com.calnovio.android.network.account;

import com.google.gson.reflect.TypeToken;
import com.calnovio.android.network.BaseAppResponse;

import java.util.List;

/**
 * 查看认证信息
 */

public class CertVMessageResponse extends BaseAppResponse {


    public List<String> msg;

    @Override
    public void parseJsonData(String data) {
        msg = mGson.fromJson(data, new TypeToken<List<String>>() {
        }.getType());
    }

    public List<String> getMsg() {
        return msg;
    }
}
