/*
 * Parses the payload into one GroupContentDetail object, and getTalk returns null until
 * parseJsonData has run. The TypeToken here gives the same result as passing
 * GroupContentDetail.class, which is what GroupNewResponse does.
 */
package com.calnovio.android.network.talk;

import com.google.gson.reflect.TypeToken;
import com.calnovio.android.modle.group.GroupContentDetail;
import com.calnovio.android.network.BaseAppResponse;

/**
 * api/groupteam/ContentDetail
 * 帖子详情
 */
public class GroupContentDetailResponse extends BaseAppResponse {
    private GroupContentDetail talk;

    @Override
    public void parseJsonData(String data) {
        talk = mGson.fromJson(data.toString(), new TypeToken<GroupContentDetail>() {
        }.getType());
    }

    public GroupContentDetail getTalk() {
        return talk;
    }
}
