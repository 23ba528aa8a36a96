/*
 * Parses the avatar count reply into a list of MessageCountData, giving an empty list for an
 * empty, null or false body.
 */
package com.calnovio.android.network.common;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class NewMessageWithAvatarResponse extends MessageCountResponse {
    /**
     * Hides the inherited field of the same name, so the inherited getMessageCountDatas never sees
     * this list; read it through getMessageCountDataList.
     */
    ArrayList<MessageCountData> mMessageCountDatas;

    @Override
    public void parseJsonData(String jsonData) {
        try {
            if (!TextUtils.isEmpty(jsonData)) {
                if ("false".equals(jsonData)) {
                    mMessageCountDatas = new ArrayList<MessageCountData>();
                    return;
                }
                mMessageCountDatas = mGson.fromJson(jsonData, new TypeToken<List<MessageCountData>>() {
                }.getType());
            } else {
                mMessageCountDatas = new ArrayList<MessageCountData>();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ArrayList<MessageCountData> getMessageCountDataList() {
        return mMessageCountDatas;
    }
}
