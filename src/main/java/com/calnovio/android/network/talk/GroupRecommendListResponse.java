/*
 * Parses the recommend payload, a JSON array, into SquareTypeListBean items that
 * getTalkCategoryData returns; the list is null before parsing.
 */
package com.calnovio.android.network.talk;

import com.google.gson.reflect.TypeToken;
import com.calnovio.android.modle.group.SquareTypeListBean;
import com.calnovio.android.network.BaseAppResponse;

import java.util.List;

public class GroupRecommendListResponse extends BaseAppResponse {

    private List<SquareTypeListBean> categoryModel;

    @Override
    public void parseJsonData(String jsonData) {

        // The anonymous TypeToken subclass keeps the generic List type that erasure would
        // otherwise drop.
        categoryModel = mGson.fromJson(jsonData, new TypeToken<List<SquareTypeListBean>>(){}.getType());
    }

    public List<SquareTypeListBean> getTalkCategoryData() {
        return categoryModel;
    }
}
