/*
 * Parses the group search reply as a list of GroupTypeListBean. getTalkCategoryData exposes it,
 * and it is null until parseJsonData has run or when the body is empty.
 */
package com.calnovio.android.network.talk;

import com.google.gson.reflect.TypeToken;
import com.calnovio.android.modle.group.GroupTypeListBean;
import com.calnovio.android.network.BaseAppResponse;

import java.util.List;

public class SquareSearchResponse extends BaseAppResponse {

    private List<GroupTypeListBean> categoryModel;

    @Override
    public void parseJsonData(String json) {
        categoryModel = mGson.fromJson(json,new TypeToken<List<GroupTypeListBean>>(){}.getType());
    }

    public List<GroupTypeListBean> getTalkCategoryData() {
        return categoryModel;
    }
}
