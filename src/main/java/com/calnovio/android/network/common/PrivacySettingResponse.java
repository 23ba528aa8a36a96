package com.calnovio.android.network.common;

import com.google.gson.reflect.TypeToken;
import com.calnovio.android.modle.PrivacySettingBean;
import com.calnovio.android.network.BaseAppResponse;

import java.util.List;

/**
 * 隐私设置项列表
 */
public class PrivacySettingResponse extends BaseAppResponse {

    /**
     * Holds privacy setting items despite the name, and stays null until parsed from a JSON array.
     */
    private List<PrivacySettingBean> mLikeUserList;


    @Override
    public void parseJsonData(String jsonData) {
        mLikeUserList = mGson.fromJson(jsonData, new TypeToken<List<PrivacySettingBean>>() {
        }.getType());
    }

    public List<PrivacySettingBean> getmLikeUserList() {
        return mLikeUserList;
    }
}
