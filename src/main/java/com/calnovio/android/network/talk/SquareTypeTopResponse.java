/*
 * Parses the theme list reply as a list of SquareTypeBean, which getTalkCategoryData returns. It
 * is null until parseJsonData runs or when the body is empty.
 */
package com.calnovio.android.network.talk;

import com.google.gson.reflect.TypeToken;
import com.calnovio.android.modle.group.SquareTypeBean;
import com.calnovio.android.network.BaseAppResponse;

import java.util.List;

public class SquareTypeTopResponse extends BaseAppResponse {

    private List<SquareTypeBean> categoryModel;

    @Override
    public void parseJsonData(String json) {
        categoryModel = mGson.fromJson(json,new TypeToken<List<SquareTypeBean>>(){}.getType());
    }

    public List<SquareTypeBean> getTalkCategoryData() {
        return categoryModel;
    }
}
