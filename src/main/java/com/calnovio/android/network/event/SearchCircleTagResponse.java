package com.calnovio.android.network.event;

import com.google.gson.reflect.TypeToken;
import com.calnovio.android.modle.CircleTag;
import com.calnovio.android.network.BaseAppResponse;

import java.util.ArrayList;
import java.util.List;

public class SearchCircleTagResponse extends BaseAppResponse {
    private List<CircleTag> circleTagList;

    public List<CircleTag> getCircleTagList() {
        if (circleTagList == null) {
            circleTagList = new ArrayList<>();
        }
        return circleTagList;
    }

    @Override
    public void parseJsonData(String jsonData) {
        circleTagList = mGson.fromJson(jsonData, new TypeToken<List<CircleTag>>() {
        }.getType());
    }
}
