/*
 * Parses the content search reply as a list of FreshContentListBean, which getTalkCategoryData
 * returns. The list is null until parseJsonData has run.
 */
package com.calnovio.android.network.talk;

import com.google.gson.reflect.TypeToken;
import com.calnovio.android.modle.group.FreshContentListBean;
import com.calnovio.android.network.BaseAppResponse;

import java.util.List;

public class SquareContentSearchResponse extends BaseAppResponse {

    private List<FreshContentListBean> categoryModel;

    @Override
    public void parseJsonData(String json) {
        categoryModel = mGson.fromJson(json,new TypeToken<List<FreshContentListBean>>(){}.getType());
    }

    public List<FreshContentListBean> getTalkCategoryData() {
        return categoryModel;
    }
}
