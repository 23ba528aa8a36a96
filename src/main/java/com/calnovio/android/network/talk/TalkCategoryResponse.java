/*
 * Deserializes the response payload into a single TalkCategory object with Gson and exposes it
 * through a getter.
 */
package com.calnovio.android.network.talk;

import com.google.gson.reflect.TypeToken;
import com.calnovio.android.modle.TalkCategory;
import com.calnovio.android.network.BaseAppResponse;

public class TalkCategoryResponse extends BaseAppResponse {
    private TalkCategory categoryModel;
    @Override
    public void parseJsonData(String dataJson) {
        // Replaces any earlier value; Gson gives null for a null or empty payload, so the getter
        // may then return null.
        categoryModel = mGson.fromJson(
                dataJson,
                new TypeToken<TalkCategory>() {
                }.getType());
    }
    public TalkCategory getTalkCategoryData() {
        return categoryModel;
    }
}
