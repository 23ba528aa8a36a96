/*
 * Parses the home payload into one GroupNewBean by class. A TypeToken is not needed because the
 * type is not generic.
 */
package com.calnovio.android.network.talk;

import com.calnovio.android.modle.group.GroupNewBean;
import com.calnovio.android.network.BaseAppResponse;

/**【群】获取群组团首页信息*/
public class GroupNewResponse extends BaseAppResponse {
    private GroupNewBean talk;

    @Override
    public void parseJsonData(String data) {
        talk = mGson.fromJson(data, GroupNewBean.class);
    }

    public GroupNewBean getTalk() {
        return talk;
    }
}
