/*
 * Sets whether a group's messages are muted for uid, sending group_id and the int mute as decimal
 * text, such as 1 as "1".
 */
package com.calnovio.android.network.group;

import com.calnovio.android.network.BaseAppRequest;

public class GroupMuteRequest extends BaseAppRequest {

    /**
     * @param uid
     * @param group_id
     * @param mute 设置屏蔽群消息
     */
    public GroupMuteRequest(String uid, String group_id, int mute) {

        addParams("uid", uid);
        addParams("group_id",group_id );
        addParams("mute", mute+"");
    }

    @Override
    public String getApiUrl() {
        return "/api/group/Mute";
    }
}
