/*
 * Maps the join reason body to a GroupReason with Gson.
 */
package com.calnovio.android.network.group;

import com.google.gson.reflect.TypeToken;
import com.calnovio.android.modle.GroupReason;
import com.calnovio.android.network.BaseAppResponse;

public class GroupReasonResponse extends BaseAppResponse {

    private GroupReason groupMessage;

    @Override
    public void parseJsonData(String jsonData) {
        // A literal "false" body means no reason, leaving groupMessage null or at its value from
        // an earlier parse.
        if ("false".equals(jsonData))
            return;

        groupMessage = mGson.fromJson(jsonData,
                new TypeToken<GroupReason>() {}.getType());
    }

    public GroupReason getGroupMessage() {
        return groupMessage;
    }
}
