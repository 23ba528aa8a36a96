/*
 * Requests a group's album by uid and group_id, using BaseAppRequest's default request type
 * because none is overridden.
 */
package com.calnovio.android.network.group;

import com.calnovio.android.network.BaseAppRequest;

public class GroupAlbumGetRequest extends BaseAppRequest{

    public GroupAlbumGetRequest(String uid, String group_id) {

        addParams("uid", uid);
        addParams("group_id", group_id);
    }

    @Override
    public String getApiUrl() {
        return "/api/group/AlbumGet";
    }

}
