/*
 * Parses the unread-count reply into one LongNetWorkBean.BadgeBean that callers read or replace
 * through the getter and setter.
 */
package com.calnovio.android.network.common;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.calnovio.android.modle.LongNetWorkBean;
import com.calnovio.android.network.BaseAppResponse;

/**
 * 新消息数
 * 首页 未读消息的红点
 */
public class MessageCountResponse extends BaseAppResponse {
    /**
     * NewMessageWithAvatarResponse declares its own field of the same name, which hides this one.
     */
    LongNetWorkBean.BadgeBean mMessageCountDatas;
    @Override
    public void parseJsonData(String jsonData) {
        // An empty or null body leaves mMessageCountDatas untouched.
        if (!TextUtils.isEmpty(jsonData)) {
            mMessageCountDatas =  mGson.fromJson(jsonData,
                    new TypeToken<LongNetWorkBean.BadgeBean>() {
                    }.getType());
        }
    }

    public LongNetWorkBean.BadgeBean getMessageCountDatas() {
        return mMessageCountDatas;
    }

    public void setMessageCountDatas(LongNetWorkBean.BadgeBean messageCountDatas) {
        mMessageCountDatas = messageCountDatas;
    }
}
