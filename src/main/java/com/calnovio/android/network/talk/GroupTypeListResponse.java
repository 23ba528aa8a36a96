/*
 * Parses the type list, a JSON array, into GroupTypeListBean items that getTalk returns; the field
 * is null until parsing and after empty input.
 */
package com.calnovio.android.network.talk;

import com.google.gson.reflect.TypeToken;
import com.calnovio.android.modle.group.GroupTypeListBean;
import com.calnovio.android.network.BaseAppResponse;

import java.util.List;

public class GroupTypeListResponse extends BaseAppResponse {

    private List<GroupTypeListBean> talk;

    @Override
    public void parseJsonData(String jsonData) {
        talk = mGson.fromJson(jsonData.toString(), new TypeToken<List<GroupTypeListBean>>(){}.getType());
    }

    public List<GroupTypeListBean> getTalk() {
        return talk;
    }
}
