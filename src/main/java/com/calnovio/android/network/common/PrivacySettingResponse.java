/*
 * Turns the privacy fields reply, a JSON array, into a list of PrivacySettingBean via Gson for
 * getPrivacySettingList.
 */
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
     * Stays null until parsed from a JSON array.
     */
    private List<PrivacySettingBean> mPrivacySettingList;


    @Override
    public void parseJsonData(String jsonData) {
        // Gson throws if the body is not a list of these beans, and the field then keeps its old
        // value.
        mPrivacySettingList = mGson.fromJson(jsonData, new TypeToken<List<PrivacySettingBean>>() {
        }.getType());
    }

    public List<PrivacySettingBean> getPrivacySettingList() {
        return mPrivacySettingList;
    }
}
