/*
 * Parses the detail payload, a single JSON object, into GroupTeamDetail for getTalk; the TypeToken
 * here is equivalent to passing GroupTeamDetail.class.
 */
package com.calnovio.android.network.talk;

import com.google.gson.reflect.TypeToken;
import com.calnovio.android.modle.group.GroupTeamDetail;
import com.calnovio.android.network.BaseAppResponse;

public class GroupTeamDetailResponse extends BaseAppResponse {

    private GroupTeamDetail talk;

    @Override
    public void parseJsonData(String jsonData) {
        talk = mGson.fromJson(jsonData.toString(), new TypeToken<GroupTeamDetail>(){}.getType());
    }

    public GroupTeamDetail getTalk() {
        return talk;
    }
}
